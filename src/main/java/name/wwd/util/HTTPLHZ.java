/*
 * Sends GET requests through one lazily created shared instance. The params map is appended as a
 * URL-encoded query, and the whole response body is read as UTF-8 text. Failures come back in the
 * two-slot result rather than as exceptions.
 */
package name.wwd.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * HTTP requests
 * 
 */
public class HTTPLHZ {
	private static HTTPLHZ instance;

	public static HTTPLHZ getInstance() {
		if (instance == null) {
			instance = new HTTPLHZ();
		}
		return instance;
	}

	/**
	 * GET url with params as the query: [0] the response code, [1] the body ("" when the request fails)
	 */
	public Object[] GET(String url, HashMap<String, String> params) {
		// These defaults stay on IOException, so -1 means no status arrived, while a real code
		// with "" means the body read failed.
		Object[] result = new Object[]{-1, ""};
		try {
			String query = "";
			for (Map.Entry<String, String> param : params.entrySet()) {
				// HashMap iteration order sets the parameter order, and URLEncoder turns spaces
				// into '+'. For example {b=x y} gives "?b=x+y".
				query += (query.length() == 0 ? "?" : "&") + URLEncoder.encode(param.getKey(), "UTF-8") + "=" + URLEncoder.encode(param.getValue(), "UTF-8");
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url + query).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// The code is stored before the body is read, so an error status that makes
			// getInputStream throw still leaves its code in result[0].
			result[0] = conn.getResponseCode();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			result[1] = out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
}
