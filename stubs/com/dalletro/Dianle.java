/*
 * Holds the balance in a static field from 0, answering each balance call at once through its
 * listener; getTotalMoney fails before initDianleContext.
 */
package com.dalletro;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the offer-wall SDK, whose server can't be had: the balance lives here, starts at
 * 0, and every answer comes through the listener.
 */
public class Dianle {
	private static final String CURRENCY = "积分";
	private static Context context;
	private static String activity;
	private static String service;
	private static long balance;

	public static void initDianleContext(Context c, String appId) {
		context = c;
	}

	public static void setCustomActivity(String name) {
		activity = name;
	}

	public static void setCustomService(String name) {
		service = name;
	}

	public static void showOffers() {
		context.startService(new Intent().setClassName(context, service));
		context.startActivity(new Intent().setClassName(context, activity));
	}

	public static void getTotalMoney(GetTotalMoneyListener listener) {
		if (context == null) {
			listener.getTotalMoneyFailed("initDianleContext has not been called");
		} else {
			listener.getTotalMoneySuccessed(CURRENCY, balance);
		}
	}

	public static void setTotalMoney(long amount, SetTotalMoneyListener listener) {
		balance = amount;
		listener.setTotalMoneySuccessed(CURRENCY, balance);
	}

	public static void spendMoney(long amount, SpendMoneyListener listener) {
		if (amount > balance) {
			listener.spendMoneyFailed("balance " + balance + " is below " + amount);
		} else {
			balance -= amount;
			listener.spendMoneySuccess(balance);
		}
	}
}
