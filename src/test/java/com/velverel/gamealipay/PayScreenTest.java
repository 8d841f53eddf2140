/*
 * Robolectric tests of the pay flow. MainActivity loads a per-server pack list from a local HTTP
 * server fed by stubs/store.json and shows each pack's prices and discount. A tap opens
 * DioalogActivity, whose recharge-card button leads to Pay19Activity's card page. Each test starts
 * a new server and points GetJsonValue.netUrl at it. It also puts PayUitl's built-in price tables
 * back, because a loaded list can replace them. GameStart.launch opens MainActivity with user and
 * server ids and waits until the list appears.
 */
package com.velverel.gamealipay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import name.wwd.util.CommonUtil;
import name.wwd.util.HTTPWaiGua;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.GameStart;
import stubs.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class PayScreenTest {
	/**
	 * Holds the built-in arrays from class initialization so that setUp can restore them after a
	 * test replaces them.
	 */
	static final float[][] builtIn = {PayUitl.price, PayUitl.beforeprice, PayUitl.diamond};
	StoreServer store;

	@Before
	public void setUp() throws Exception {
		store = new StoreServer("stubs/store.json");
		GetJsonValue.netUrl = store.url();
		PayUitl.price = builtIn[0];
		PayUitl.beforeprice = builtIn[1];
		PayUitl.diamond = builtIn[2];
	}

	@After
	public void tearDown() {
		store.stop();
	}

	String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	View row(MainActivity activity, int position) {
		return activity.m_listViewAdapter.getView(position, null, activity.mproductListView);
	}

	@Test
	public void openListsTheStorePacksOfThatServer() throws Exception {
		MainActivity activity = GameStart.launch("u1001", "12");
		assertEquals("充值问题反馈热线："+HTTPWaiGua.getInstance().kefuphone, text(activity.getWindow().getDecorView(), R.id.kefutextview));
		// Loading user u1001 on server 12 must leave exactly this string.
		assertEquals("2:00c:u1001", PayUitl.contentString);
		assertEquals(3, activity.mproductListView.getAdapter().getCount());
		assertEquals("12800钻石 ", text(row(activity, 2), R.id.text1));
		// The loading dialog must be closed once the list is shown.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Server 7 in the data file has two packs, so the row count follows the server id.
		assertEquals(2, GameStart.launch("u1001", "7").mproductListView.getAdapter().getCount());
	}

	@Test
	public void openWithAServerIdThatIsNoNumberToasts() throws Exception {
		GameStart.launch("u1001", "abc");
		// A server id that is not a number gives this failure toast instead of a list.
		assertEquals("获取支付信息失败，请联系官方客服", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void openKeepsTheBuiltInPricesWithoutAStoreList() throws Exception {
		// Server 99 is absent from the data file, so its answer has no priceList and the 11
		// built-in packs stay. A failed request after stop gives the same result.
		assertEquals(11, GameStart.launch("u1001", "99").mproductListView.getAdapter().getCount());
		store.stop();
		MainActivity activity = GameStart.launch("u1001", "12");
		assertEquals(11, activity.mproductListView.getAdapter().getCount());
		assertEquals("500钻石 ", text(row(activity, 0), R.id.text1));
	}

	@Test
	public void rowShowsPackOriginalPriceDiscountAndBuyButton() throws Exception {
		MainActivity activity = GameStart.launch("u1001", "12");
		View row = row(activity, 1);
		assertEquals("3600钻石 ", text(row, R.id.text1));
		assertEquals("原价 36元", text(row, R.id.text2));
		// The original price must be drawn struck through.
		assertTrue((((TextView) row.findViewById(R.id.text2)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals("优惠20%", text(row, R.id.text3));
		assertEquals("30元", text(row, R.id.ItemCloseWin));
		row = row(activity, 0);
		// Pack 0 has no original price, so both the original price and the discount are hidden.
		assertEquals(View.GONE, row.findViewById(R.id.text2).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.text3).getVisibility());
	}

	@Test
	public void tapOnRowOrBuyButtonOpensThePayDialogForThatPack() throws Exception {
		MainActivity activity = GameStart.launch("u1001", "12");
		// Clicking the list item at position 2 must start the dialog with buyposition 2.
		activity.mproductListView.performItemClick(row(activity, 2), 2, 2);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(DioalogActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra("buyposition", -1));
		// The price button inside a row opens the same dialog for that row's position.
		row(activity, 1).findViewById(R.id.ItemCloseWin).performClick();
		assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("buyposition", -1));
	}

	DioalogActivity payDialog(int position) {
		Intent intent = new Intent().putExtra("buyposition", position);
		// setup runs the lifecycle through resume, so onCreate has already shown the alert dialog.
		return Robolectric.buildActivity(DioalogActivity.class, intent).setup().get();
	}

	@Test
	public void rechargeCardLoadsTheCardPageWithThePackAmount() throws Exception {
		// Launching first puts server 12's list into PayUitl, where pack 1 costs 30.
		GameStart.launch("u1001", "12");
		DioalogActivity dialog = payDialog(1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the click handling posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(dialog).getNextStartedActivity();
		assertEquals("30", started.getStringExtra("amount"));
		assertTrue(dialog.isFinishing());
		Pay19Activity pay = Robolectric.buildActivity(Pay19Activity.class, started).setup().get();
		assertEquals("http://203.0.113.10/game/rechargeCard?amount=30&userId=u1001&serverId=12", shadowOf(pay.myView).getLastLoadedUrl());
	}

	@Test
	public void cancelThePayDialogBacksOut() throws Exception {
		DioalogActivity dialog = payDialog(0);
		// Cancelling runs the cancel listener, which must finish the activity.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void welfareButtonOpensTheWelfarePage() throws Exception {
		MainActivity activity = GameStart.launch("u1001", "12");
		activity.findViewById(R.id.btn_fuli).performClick();
		WebView page = (WebView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		// These ids have no special characters, so their encoded form matches the plain text.
		assertEquals(CommonUtil.fuliUrl+"?userId=u1001&serverId=12", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void backButtonClosesThePayScreen() throws Exception {
		MainActivity activity = GameStart.launch("u1001", "12");
		activity.findViewById(R.id.btn_back).performClick();
		assertTrue(activity.isFinishing());
	}
}
