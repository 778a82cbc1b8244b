package com.dalletro;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for the offer-wall SDK's helper service, which MyService extends. */
public class DianleOfferHelpService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
