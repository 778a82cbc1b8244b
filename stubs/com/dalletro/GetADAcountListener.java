package com.dalletro;

/** Stand-in for the offer-wall SDK's listener, with the callbacks that Fow overrides. */
public interface GetADAcountListener {
	void getADAcountSuccessed(String name, long count);

	void getADAcountFailed(String error);
}
