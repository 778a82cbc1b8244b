/*
 * Drives the activity under Robolectric through its static c2d_ entry points and checks the
 * effects on Android shadows and on the stub libraries. It covers operator codes, manifest values,
 * device ids, dialogs, toasts, purchases and the offer-wall credit flow. Each test gets a fresh
 * activity after launch resets the static stub state. shownDialog and idle drain the main looper,
 * so posted UI work lands before the asserts.
 */
package com.fentavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cn.fentavik.tca.MyApplication;
import com.billing.Billing;
import com.dalletro.Dianle;

import org.cocos2dx.lib.ShadowLayer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FentavikTest {
	/**
	 * The controller is kept so tests can pause, resume or recreate the same activity.
	 */
	private ActivityController<Fentavik> controller;
	private Fentavik activity;

	@Before
	public void launch() {
		// The stand-ins' state is static and outlives a test.
		Dianle.initDianleContext(null, null);
		Billing.setPaid(false);
		ShadowLayer.coins = 0;
		ShadowLayer.active = false;
		// setup runs create, start and resume; the first test expects startup to log a failed
		// balance query under tag Total and to show no dialog.
		controller = Robolectric.buildActivity(Fentavik.class).setup();
		activity = controller.get();
		// The activity is the SetTotalMoneyListener here, so zeroing the wall balance also calls
		// back into it.
		Dianle.setTotalMoney(0, activity);
	}

	private static void idle() {
		// Runs all tasks queued on the main looper, such as posted dialogs and handler messages.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog shownDialog() {
		idle();
		// Gives null when no dialog has been shown.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void startHandsTheActivityToTheEngineAndTheWallIsNotReady() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		assertSame(activity, Layer.C);
		assertEquals("得到了错误信息：initDianleContext has not been called", ShadowLog.getLogsForTag("Total").get(0).msg);
		assertNull(shownDialog());
	}

	@Test
	public void operatorCodes() {
		String[] operators = {"", "46000", "46002", "46007", "46001", "46006", "46003", "46005", "46011", "31026"};
		// Each code pairs with the operator string at the same index; both "" and an unlisted code
		// give 0.
		int[] codes = {0, 1, 1, 1, 2, 2, 3, 3, 3, 0};
		for (int i = 0; i < operators.length; i++) {
			shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operators[i]);
			assertEquals(operators[i], codes[i], Fentavik.c2d_operator());
		}
	}

	@Test
	public void appInfoAndFeatureFlagsComeFromTheManifest() {
		assertEquals("1.0", Fentavik.c2d_get_game_version());
		assertEquals("official", Fentavik.c2d_get_umeng_channel());
		assertEquals(1, Fentavik.c2d_get_cando_iap());
		assertEquals(1, Fentavik.c2d_get_cando_ow());
		assertEquals(0, Fentavik.c2d_get_cando_ad());
		assertEquals(0, Fentavik.c2d_get_cando_sns());
	}

	@Test
	public void deviceIds() {
		// Build.SERIAL is a static final field, so it can only be set through reflection.
		ReflectionHelpers.setStaticField(Build.class, "SERIAL", "SN1");
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("11:22:33:44:55:66");
		shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
		assertEquals("SN1", Fentavik.c2d_get_serial());
		assertEquals("a1b2", Fentavik.c2d_get_only_id());
		assertEquals("11:22:33:44:55:66", Fentavik.c2d_get_mac_id());
	}

	@Test
	public void msgboxShowsTitleTextAndOk() {
		Fentavik.c2d_msgbox("Hi", "Hello");
		AlertDialog dialog = shownDialog();
		assertEquals("Hi", shadowOf(dialog).getTitle());
		assertEquals("Hello", shadowOf(dialog).getMessage());
		assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
	}

	@Test
	public void adOnlyLogs() {
		Fentavik.c2d_open_ad();
		Fentavik.c2d_close_ad();
		// The close message must be the second log entry under tag fentavik, right after the one
		// from c2d_open_ad.
		assertEquals("android_close_ad", ShadowLog.getLogsForTag("fentavik").get(1).msg);
	}

	@Test
	public void purchaseCreditsOnlyWhenPaid() {
		// Billing starts unpaid, so the first purchase credits nothing and shows the failure
		// toast; after setPaid, the same call adds 30 through the shadowed cpay.
		Fentavik.c2d_pay(1, 30);
		assertEquals(0, ShadowLayer.coins);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		Billing.setPaid(true);
		Fentavik.c2d_pay(1, 30);
		assertEquals(30, ShadowLayer.coins);
	}

	@Test
	public void activationOnlyWhenPaid() {
		Fentavik.c2d_active(0);
		assertFalse(ShadowLayer.active);
		assertEquals("激活失败", ShadowToast.getTextOfLatestToast());
		Billing.setPaid(true);
		Fentavik.c2d_active(0);
		assertTrue(ShadowLayer.active);
	}

	@Test
	public void offerWallCreditsARiseOnce() {
		Fentavik.c2d_open_ow();
		assertNull(shownDialog());
		// Opening the wall starts MyView at once but shows no dialog until a balance query runs.
		assertEquals(MyView.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		Dianle.setTotalMoney(25, activity);
		// pause and resume trigger a balance query; with 25 on the wall, the dialog announces 25.
		controller.pause().resume();
		AlertDialog dialog = shownDialog();
		assertEquals("恭喜您获得25猫币！", shadowOf(dialog).getMessage());
		Dianle.setTotalMoney(10, activity); // the spend of 25 fails
		// Clicking OK tries to spend 25 against a balance of 10, which fails, so no coins are
		// credited.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(0, ShadowLayer.coins);
		Dianle.setTotalMoney(30, activity);
		controller.pause().resume();
		dialog = shownDialog();
		// The message shows only the rise over the 25 already announced (30 − 25 = 5).
		assertEquals("恭喜您获得5猫币！", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Clicking OK spends and credits the whole 30 balance, not just the announced 5, which
		// empties the wall.
		assertEquals(30, ShadowLayer.coins);
		assertEquals(30, Fentavik.c2d_get_integration());
		Dianle.setTotalMoney(7, activity);
		controller.pause().resume();
		// With the wall at 0 after that spend, a new balance of 7 is announced in full.
		assertEquals("恭喜您获得7猫币！", shadowOf(shownDialog()).getMessage());
	}

	@Test
	public void redeemQueriesTheWallNow() {
		// c2d_open_ow comes first: until then the stub has no context, and every balance query
		// fails.
		Fentavik.c2d_open_ow();
		Dianle.setTotalMoney(7, activity);
		// redeem triggers the query directly, with no pause and resume.
		Fentavik.c2d_redeem();
		assertEquals("恭喜您获得7猫币！", shadowOf(shownDialog()).getMessage());
	}

	@Test
	public void saveDataOldAndNewApartAcrossRestarts() {
		assertEquals("", Fentavik.c2d_read_preferences());
		assertEquals("", Fentavik.c2d_read_preferences_old());
		Fentavik.c2d_write_preferences("new");
		Fentavik.c2d_write_preferences_old("old");
		// recreate builds a new activity, and both slots survive because they live in
		// SharedPreferences.
		controller.recreate();
		assertEquals("new", Fentavik.c2d_read_preferences());
		assertEquals("old", Fentavik.c2d_read_preferences_old());
	}
}
