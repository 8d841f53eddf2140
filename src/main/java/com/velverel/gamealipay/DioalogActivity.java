/*
 * Shows a purchase dialog for the pack at the "buyposition" extra, titled with that pack's diamond
 * count and priced from PayUitl at the same index. The recharge-card button starts Pay19Activity
 * with the price as the "amount" string and closes this activity. Cancelling is left to
 * MainActivity.AlixOnCancelListener.
 */
package com.velverel.gamealipay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import name.wwd.util.CommonUtil;

/**
 * 支付对话框
 * 
 */
public class DioalogActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int position = getIntent().getExtras().getInt("buyposition");
		// The int cast drops any fraction, so a price of 30.0 is passed on as "30" and not "30.0".
		final String amount = String.valueOf((int)PayUitl.price[position]);
		new AlertDialog.Builder(this)
			.setTitle("购买"+(int)PayUitl.diamond[position]+"钻石")
			.setMessage("价格："+amount+CommonUtil.getpayname(this))
			.setPositiveButton("充值卡支付", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(DioalogActivity.this, Pay19Activity.class);
					intent.putExtra("amount", amount);
					startActivity(intent);
					// finish removes this dialog activity from the back stack, so leaving the card
					// page does not show the dialog again.
					finish();
				}
			})
			.setOnCancelListener(new MainActivity.AlixOnCancelListener(this))
			.show();
	}
}
