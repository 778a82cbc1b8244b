package com.dalletro;

/** Stand-in for the offer-wall SDK's listener, with the callbacks that Fow overrides. */
public interface GetTotalMoneyListener {
	void getTotalMoneySuccessed(String name, long total);

	void getTotalMoneyFailed(String error);
}
