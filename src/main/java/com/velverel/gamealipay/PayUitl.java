/*
 * Holds static payment settings and session state shared by the activities: endpoint lists,
 * product arrays indexed by list position, and the user and server ids that MainActivity fills in.
 * paymoney opens DioalogActivity for the chosen position, and buildCCParam pads the server id for
 * contentString.
 */
package com.velverel.gamealipay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PayUitl {
	
	/**
	 * Set by paymoney to the application context, which outlives the activity that made the call.
	 */
	public static Context context;
	
	
	public static final String APPID = "YOUR_APP_ID";
	public static final String APPKEY = "YOUR_APP_KEY";
	/**
	 * 智慧宝签名链接
	 */
	public static String zhihubaosignUrl = "http://203.0.113.10:81/game/RSASign";
	public static String[] zhihubaosignUrls ={"http://gate.game.example:81/game/CheckSign",
		"http://203.0.113.10:81/game/RSASign","http://203.0.113.20:8080/game/RSASign"};
	/**
	 * 智慧宝验证链接
	 */
	public static String[] zhihubaobuyUrls = {"http://gate.game.example:81/game/CheckSign","http://203.0.113.10:81/game/CheckSign","http://203.0.113.20:8080/game/CheckSign"};
	
	/**
	 * 智慧宝接收链接
	 */
	public static String zhihubaoNotifyUrl="http://203.0.113.10:81/game/Notify";
	/**
	 * 接Mo9
	 */
	//接口地址
	public static String[] mo9signUrls = {"http://203.0.113.10:81/game/mo9/Mo9Sign"};
	public static String mo9callbackUrl = "http://203.0.113.10:81/game/mo9/Mo9Confirm";
	
	
	/**计费接口
	 */
	public static String mmpaysginUrl="http://203.0.113.10:81/game/mmplatform/MMPaySignServlet";
	public static String[] mmpaymmPayChecks = {"http://gate.game.example:81/game/mmplatform/queryRestriction","http://203.0.113.10:81/game/mmplatform/queryRestriction","http://203.0.113.20:8080/game/mmplatform/queryRestriction"};
	
////////////////////////////////计费点参数
	
	public static String[] paycodes={"YOUR_PAYCODE_1","YOUR_PAYCODE_2","YOUR_PAYCODE_3","YOUR_PAYCODE_4","YOUR_PAYCODE_5"};
	
	
	/**
	 * price, beforeprice and diamond are parallel arrays indexed by row position; at index 5 a row
	 * shows 50, originally 57.5, for 5750 diamonds.
	 */
	public static float[] price = new float[]{5,10,15,20,30,50,100,300,500,1000,2000};  //显示金额的值               //
	
	public static float[] beforeprice = new float[]{5,10,15,21,33,57.5f,120,375,650,1350,2800};////原价格
	
	public static float[] diamond = new float[]{500,1000,1500,2100,3300,5750,12000,37500,65000,135000,280000};////钻石数量
	
	public static String[] names = new String[]{"二战前线","红警二战","二战指挥官","dafsd","33df","req","211","sa","ds"};
	
	//计费点点语句
	public static String contentString ="";
	public static String contentyinglianString ="";
	
	
	public static String userId = "";   //获取用户id

	public static String channelId = "2";    	//渠道id
	public static String serverId = "";  //区服编号
	/**
	 * Stays null until MainActivity reads it from its intent; it holds the decimal id, while
	 * serverId holds its hex form.
	 */
	public static String myserverId = null;
	
	
	// convertor: left-pads s with zeros to length d
		public static String buildCCParam(String s, int d) {  
			// For s "1a" and d 3 this returns "01a"; if s is longer than d, or d exceeds s's
			// length by more than 10, the substring bounds are out of range and it throws.
			return "0000000000".substring(0,(d-s.length())) + s;
		}  
	
	/**
	 * 支付
	 */
	public static void paymoney(Context context,int position){
		// The chosen row index travels in the extras under the key "buyposition".
		Intent intent = new Intent(context,DioalogActivity.class);
		PayUitl.context=context.getApplicationContext();
		Bundle b=new Bundle();
		b.putInt("buyposition", position);
		intent.putExtras(b);
		context.startActivity(intent); 
	}
	
	
}
