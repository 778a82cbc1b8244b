package com.dalletro;

/** Stand-in for the offer-wall SDK's listener, with the callbacks that Fow overrides. */
public interface SetTotalMoneyListener {
	void setTotalMoneySuccessed(String name, long total);

	void setTotalMoneyFailed(String error);
}
