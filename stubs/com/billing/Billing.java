package com.billing;

/**
 * Stand-in for the billing service, which can't be had: it answers unpaid, unless a test has
 * called setPaid.
 */
public class Billing {
	public interface Callback {
		void onResult(boolean paid);
	}

	private static boolean paid;

	public static void setPaid(boolean value) {
		paid = value;
	}

	public static void buy(Callback callback) {
		callback.onResult(paid);
	}
}
