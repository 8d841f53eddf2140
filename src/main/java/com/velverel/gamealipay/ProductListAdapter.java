/*
 * Renders one row for each entry in PayUitl.price, showing diamonds, a struck-through original
 * price, the discount percentage and a buy button labelled with the price. getView inflates a new
 * row on every call, stores its views in the shared holder field, then calls textviewshow, which
 * reads that field, so the two must run in this order within one call.
 */
package com.velverel.gamealipay;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import name.wwd.util.CommonUtil;

public class ProductListAdapter extends BaseAdapter {
	
	private LayoutInflater mInflater;
	private buttonViewHolder holder;
	private MainActivity context;
	public ProductListAdapter(MainActivity c) {
		context=c;
		
	}
	public int getCount() {
		// Row count comes from price alone, so beforeprice and diamond are read at the same
		// positions in getView.
		return PayUitl.price.length;
	}
	
	public Object getItem(int position) {
		return null;
	}
	public long getItemId(int position) {
		return position;
	}
	
	public View getView(final int position, View convertView, ViewGroup parent) {
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call instead of reusing convertView, so each row starts
		// with all of its views visible.
		convertView = mInflater.inflate(R.layout.lhz_item_layout, null);
		holder = new buttonViewHolder();
		holder.buttonBuy = (Button) convertView.findViewById(R.id.ItemCloseWin);
		holder.appIcon = (ImageView) convertView.findViewById(R.id.ItemImage);
		holder.text1=(TextView) convertView.findViewById(R.id.text1);
		holder.text2=(TextView) convertView.findViewById(R.id.text2);
		holder.text3=(TextView) convertView.findViewById(R.id.text3);
		holder.souchong=(ImageView) convertView.findViewById(R.id.souchong);
		holder.souchong.setVisibility(View.GONE);
		convertView.setTag(holder);
		// Discount is the markup over the sale price in percent, e.g. index 3 gives (21 - 20) *
		// 100 / 20 = 5; float division means a zero price yields Infinity or NaN instead of
		// throwing.
		textviewshow((int)PayUitl.diamond[position],(PayUitl.beforeprice[position]-PayUitl.price[position])*100/PayUitl.price[position],PayUitl.beforeprice[position],PayUitl.price[position]);
		holder.buttonBuy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The buy button starts the same payment as tapping the row.
				PayUitl.paymoney(context, position);
			}
		});
		return convertView;
	}
	private class buttonViewHolder {
		Button buttonBuy;
		ImageView appIcon;
		TextView text1;TextView text2;TextView text3;
		ImageView souchong;
	}
	
	void textviewshow(int diamond,float discount,float beforeprice,float price){
		// Hides the original-price and discount labels when both prices match, as at index 0 with
		// 5 and 5.
		if (discount==0) {
			holder.text2.setVisibility(View.GONE);
			holder.text3.setVisibility(View.GONE);
		}
		holder.text2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
		holder.text1.setText(diamond+"钻石 ");
		// The cast drops the fraction, so a discount of 14.9 shows as 14%.
		holder.text3.setText("优惠"+(int)discount+"%");
		holder.text2.setText("原价 "+(int)beforeprice+CommonUtil.getpayname(context));
		holder.buttonBuy.setText((int)price+CommonUtil.getpayname(context));
	}
}
