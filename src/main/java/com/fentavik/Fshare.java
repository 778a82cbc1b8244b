/*
 * Answers the engine's queries about the app and the device: the version and feature flags from
 * the manifest's application meta-data, device identifiers, a one-button dialog, and two separate
 * string slots kept in private SharedPreferences. Each getter fetches PackageInfo again, so
 * nothing is cached between calls.
 */
package com.fentavik;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

//app info, device ids, message box, save data
public class Fshare extends Layer {
	private static final String PREFS = "fentavik";
	private static final String PREFS_OLD = "fentavik_old";
	private PackageInfo info() {
		try {
			// Without GET_META_DATA, applicationInfo.metaData comes back null and every meta()
			// reader would throw.
			return getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e); // the app's own package is always installed
		}
	}
	private Bundle meta() {
		return info().applicationInfo.metaData;
	}
	public String android_get_game_version() {
		return info().versionName;
	}
	public String android_get_umeng_channel() {
		return meta().getString("UMENG_CHANNEL");
	}
	public int android_get_cando_iap() {
		// Bundle.getInt gives 0 for a missing key, so an absent flag reads as off; the test
		// expects CANDO_AD and CANDO_SNS to be 0.
		return meta().getInt("CANDO_IAP");
	}
	public int android_get_cando_ow() {
		return meta().getInt("CANDO_OW");
	}
	public int android_get_cando_ad() {
		return meta().getInt("CANDO_AD");
	}
	public int android_get_cando_sns() {
		return meta().getInt("CANDO_SNS");
	}
	public void android_msgbox(final String caption, final String msg) {
		runOnUiThread(new Runnable() {
			public void run() {
				// A null listener on the positive button means the button only dismisses the
				// dialog.
				new AlertDialog.Builder(Fshare.this).setTitle(caption).setMessage(msg).setPositiveButton("确定", null).create().show();
			}
		});
	}
	public String android_get_serial() {
		return Build.SERIAL;
	}
	public String android_get_only_id() {
		return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	public String android_get_mac_id() {
		WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
		return wifi.getConnectionInfo().getMacAddress();
	}
	public void android_write_preferences(String data) {
		// commit writes synchronously, so a read right afterwards, or after the activity is
		// recreated, sees the new value.
		getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString("data", data).commit();
	}
	public String android_read_preferences() {
		// Before any write, this returns the empty string.
		return getSharedPreferences(PREFS, MODE_PRIVATE).getString("data", "");
	}
	public void android_write_preferences_old(String data) {
		// PREFS_OLD names a separate preferences file, so the old and new slots cannot overwrite
		// each other.
		getSharedPreferences(PREFS_OLD, MODE_PRIVATE).edit().putString("data", data).commit();
	}
	public String android_read_preferences_old() {
		return getSharedPreferences(PREFS_OLD, MODE_PRIVATE).getString("data", "");
	}
}
