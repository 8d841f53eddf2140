/*
 * Copies userId and serverId from the launching intent into PayUitl's static fields, then fetches
 * the price, original-price and diamond lists on a background thread while a loading dialog shows.
 * When the fetch ends, the thread messages myHandler, which builds the product list on the main
 * thread and closes the dialog. Tapping a row or its buy button passes the position to
 * PayUitl.paymoney.
 */
package com.velverel.gamealipay;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import name.wwd.util.CommonUtil;
import name.wwd.util.HTTPWaiGua;
import name.wwd.util.LhzUtil;

/**
 * Lists the purchasable products and starts the payment for the chosen one.
 * 
 */
public class MainActivity extends Activity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{

	public String totalfee="";
	ListView mproductListView = null;
	ProductListAdapter m_listViewAdapter = null;
	TextView kefuTextView;

	/**
	 * Created with the activity on the main thread, so handleMessage runs there and builds the
	 * list only after all three arrays are settled.
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			initProductList();
			LhzUtil.closeDialog();
		};
	};
	/**
	 * on Create activity
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			PayUitl.userId = getIntent().getExtras().getString("userId");
			PayUitl.myserverId = getIntent().getExtras().getString("serverId");
			// Converts the decimal id to hex, e.g. "26" becomes "1a"; a missing or non-numeric
			// extra throws and ends in the toast below.
			PayUitl.serverId = Integer.toHexString(Integer.parseInt(PayUitl.myserverId));
			LhzUtil.createDialog(this, "加载中...");
			// Joins channel, padded hex server id and user id with colons, e.g. channel 2, server
			// 26 and user u1 give "2:01a:u1".
			PayUitl.contentString = PayUitl.channelId+":"+PayUitl.buildCCParam(PayUitl.serverId,3)+":"+PayUitl.userId;
			// Clearing the cache makes every creation of this activity fetch again instead of
			// reusing an older response.
			GetJsonValue.jsonString = null;
			new Thread(new Runnable() {				
				@Override
				public void run() {
					// Only the first call hits the network; the next two parse the cached
					// jsonString.
					float[] baseprice = GetJsonValue.getJsonList("price");
					float[] basebeforeprice = GetJsonValue.getJsonList("beforeprice");
					float[] basediamond = GetJsonValue.getJsonList("diamond");
					// Each default array in PayUitl is replaced only when its own parse returned a
					// result.
					if (baseprice!=null) {
						PayUitl.price = baseprice;
					}
					if (basebeforeprice!=null) {
						PayUitl.beforeprice = basebeforeprice;
					}
					if (basediamond!=null) {
						PayUitl.diamond = basediamond;
					}
					myHandler.sendMessage(new Message());
				}
			}).start();
			// The handler message is handled only after onCreate returns, so this layout is in
			// place before initProductList looks up its views.
			setContentView(R.layout.lhz_remote_service_binding);
			
			kefuTextView=(TextView) findViewById(R.id.kefutextview);
			kefuTextView.setText("充值问题反馈热线："+HTTPWaiGua.getInstance().kefuphone);
		} catch (Exception e) {
			Toast.makeText(this, "获取支付信息失败，请联系官方客服", Toast.LENGTH_LONG).show();
		}
	}

	void initProductList() {
		// UI handle
		mproductListView = (ListView) findViewById(R.id.list);
		m_listViewAdapter = new ProductListAdapter(this);
		mproductListView.setAdapter(m_listViewAdapter);
		mproductListView.setOnItemClickListener(this);
		mproductListView.setOnItemLongClickListener(this);
		Button btn_fuli = (Button)findViewById(R.id.btn_fuli);
		btn_fuli.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CommonUtil.openWebView(MainActivity.this);				
			}
		});
		Button btn_back=(Button)findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PayUitl.paymoney(this, position);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Returning false leaves the long press unconsumed.
		return false;
	}

	/**
	 * this is the listener.
	 */
	public static class AlixOnCancelListener implements DialogInterface.OnCancelListener {
		Activity mcontext;

		public AlixOnCancelListener(Activity context) {
			mcontext = context;
		}

		public void onCancel(DialogInterface dialog) {
			mcontext.finish();
		}
	}
}
