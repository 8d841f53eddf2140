/*
 * Shows a JavaScript-enabled WebView that loads the recharge-card page, passing the intent's
 * amount and PayUitl's user and server ids as URL-encoded query parameters.
 */
package com.velverel.gamealipay;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class Pay19Activity extends Activity {
	WebView myView;
	String urlString = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lhz_19paywebview);
		String amount = this.getIntent().getStringExtra("amount");
		myView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = myView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Sends myserverId, the decimal id, not the hex serverId.
		urlString = "http://203.0.113.10/game/rechargeCard?amount="+Uri.encode(amount)+"&userId="+Uri.encode(PayUitl.userId)+"&serverId="+Uri.encode(PayUitl.myserverId);
		myView.loadUrl(urlString);
	}
    
	
}
