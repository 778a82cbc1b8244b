package com.dalletro;

/** Stand-in for the offer-wall SDK's listener, with the callbacks that Fow overrides. */
public interface GiveMoneyListener {
	void giveMoneySuccess(long total);

	void giveMoneyFailed(String error);
}
