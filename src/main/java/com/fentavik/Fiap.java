/*
 * Maps the SIM's operator code to a small carrier number and runs purchase and activation through
 * Billing. The game is credited or activated only when the Billing callback reports payment;
 * otherwise a failure toast is posted to the UI thread. Redeem only sends an empty message 0 to
 * owHandler.
 */
package com.fentavik;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.billing.Billing;

//iap
public class Fiap extends Fow {
	/**
	 * 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 for no SIM or any other operator.
	 */
	public int android_operator() {
		// getSimOperator gives the MCC+MNC string, for example "46007", which gives 1; the empty
		// string, as with no SIM, or any unlisted code falls to default.
		String op = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		switch (op) {
		case "46000": case "46002": case "46007":
			return 1;
		case "46001": case "46006":
			return 2;
		case "46003": case "46005": case "46011":
			return 3;
		default:
			return 0;
		}
	}
	public void android_pay(int type, final int price) {
		Billing.buy(new Billing.Callback() {
			public void onResult(boolean paid) {
				// price is final so the callback can pass it to pay, and only on a paid result.
				if (paid) pay(price); else tell("支付失败");
			}
		});
	}
	public void android_active() {
		Billing.buy(new Billing.Callback() {
			public void onResult(boolean paid) {
				if (paid) active(); else tell("激活失败");
			}
		});
	}
	public void android_redeem() {
		owHandler.sendEmptyMessage(0);
	}
	private void tell(final String text) {
		// tell is reached from Billing callbacks, so it posts the toast with runOnUiThread rather
		// than relying on the caller's thread.
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(Fiap.this, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
