/*
 * Lazily created shared holder of the support hotline number shown on the pay screen.
 */
package name.wwd.util;

public class HTTPWaiGua {
	private static HTTPWaiGua instance;
	/**
	 * 充值问题反馈热线
	 */
	public String kefuphone = "YOUR_KEFU_PHONE";

	public static HTTPWaiGua getInstance() {
		if (instance == null) {
			instance = new HTTPWaiGua();
		}
		return instance;
	}
}
