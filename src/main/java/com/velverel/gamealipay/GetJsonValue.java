/*
 * Fetches the store response once, caches it in a static string, and pulls one numeric field from
 * every entry of a decrypted price list. getJsonList does the blocking network fetch only while
 * jsonString is null, so callers set it to null to force a fresh fetch.
 */
package com.velverel.gamealipay;

import android.util.Log;

import java.util.HashMap;

import name.wwd.util.HTTPLHZ;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json value from net
 * 
 */
public class GetJsonValue {
	public static String jsonString = null;
	public static String netUrl = "http://203.0.113.10:81/Master/client/store";
	
	static String key = "ENCRYPTION_KEY";
	public static float[] getJsonList(String valueStr){
		
		if (jsonString == null) {
			new GetJsonValue().getJson(netUrl);
		}
		 return parseJsonMulti(jsonString, valueStr);
	}
	
	private void getJson(String urlStr){
		Log.e("urlStr", "urlStr:"+urlStr);
		Log.e("serverId", "serverId:"+PayUitl.myserverId);
		HashMap<String, String> httpParams = new HashMap<String,String>();
		httpParams.put("serverId", PayUitl.myserverId);
		jsonString=(String) HTTPLHZ.getInstance().GET(netUrl,httpParams)[1];
	}
	
	
	/**
	 * Returns null if the response is not valid JSON or lacks priceList, because the JSONException
	 * is caught; a failure partway through the loop returns the array with the remaining slots
	 * still 0.
	 */
	private static float[] parseJsonMulti(String strResult,String vStr) {
		float[] prices = null;
		try {
			
			JSONObject jsonObj0 = new JSONObject(strResult);
			String priceList=jsonObj0.getString("priceList");
			String allStr = EncryptUtil.decrypt(priceList, key);
			JSONArray jsonObjs = new JSONArray(allStr);
			prices = new float[jsonObjs.length()];
			for(int i = 0; i < jsonObjs.length(); i++){
				JSONObject jsonObj = jsonObjs.getJSONObject(i);
					// getInt truncates fractional values, so 57.5 is stored as 57.0.
					prices[i]=jsonObj.getInt(vStr);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return prices;
	}
}
