/*
 * Tracks one progress dialog shared by every caller: createDialog shows it, and closeDialog
 * dismisses and forgets it.
 */
package name.wwd.util;

import android.app.ProgressDialog;
import android.content.Context;

public class LhzUtil {
	private static ProgressDialog dialog;

	public static void createDialog(Context context, String message) {
		dialog = ProgressDialog.show(context, null, message);
	}

	public static void closeDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
