package com.dalletro;

/** Stand-in for the offer-wall SDK's listener, with the callbacks that Fow overrides. */
public interface SpendMoneyListener {
	void spendMoneySuccess(long total);

	void spendMoneyFailed(String error);
}
