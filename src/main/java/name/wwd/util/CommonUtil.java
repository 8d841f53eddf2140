/*
 * Holds the welfare page address and the currency label for the pay screens. openWebView shows
 * that page in a dialog with JavaScript enabled.
 */
package name.wwd.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.velverel.gamealipay.PayUitl;

public class CommonUtil {
	/**
	 * 福利页面
	 */
	public static String fuliUrl = "http://203.0.113.10:81/game/welfare";

	/**
	 * 金额单位
	 */
	public static String getpayname(Context context) {
		return "元";
	}

	/**
	 * 福利
	 */
	public static void openWebView(Activity activity) {
		WebView webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		// The ids are read when this is called, so PayUitl must already hold them. For user u1001
		// on server 12 this gives "?userId=u1001&serverId=12".
		webView.loadUrl(fuliUrl+"?userId="+Uri.encode(PayUitl.userId)+"&serverId="+Uri.encode(PayUitl.myserverId));
		new AlertDialog.Builder(activity).setView(webView).show();
	}
}
