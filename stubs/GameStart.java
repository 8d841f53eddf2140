/*
 * The start, not a test: plays the game's part under Robolectric as the host. Starts the store
 * stand-in on a free port, points GetJsonValue.netUrl at it, launches MainActivity with the extras
 * userId and serverId (-DuserId=... -DserverId=...), lets the load finish and prints what the pay
 * screen shows, or the toast.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velverel.gamealipay.GetJsonValue;
import com.velverel.gamealipay.MainActivity;
import com.velverel.gamealipay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameStart {
	/**
	 * launches MainActivity as the game does and lets the price list load
	 */
	public static MainActivity launch(String userId, String serverId) throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		intent.putExtra("userId", userId);
		intent.putExtra("serverId", serverId);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.list);
		for (int i = 0; i < 200 && list != null && list.getAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	@Test
	public void start() throws Exception {
		StoreServer store = new StoreServer("stubs/store.json");
		GetJsonValue.netUrl = store.url();
		MainActivity activity = launch(System.getProperty("userId"), System.getProperty("serverId"));
		store.stop();
		ListView list = (ListView) activity.findViewById(R.id.list);
		if (list == null) {
			System.out.println(ShadowToast.getTextOfLatestToast());
			return;
		}
		System.out.println(((TextView) activity.findViewById(R.id.kefutextview)).getText());
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			String line = "";
			for (int id : new int[]{R.id.text1, R.id.text2, R.id.text3, R.id.ItemCloseWin}) {
				TextView text = (TextView) row.findViewById(id);
				line += text.getVisibility() == View.VISIBLE ? "["+text.getText()+"] " : "";
			}
			System.out.println(line);
		}
	}
}
