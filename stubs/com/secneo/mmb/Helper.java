package com.secneo.mmb;

import android.app.Application;

/** Stand-in for the SecNeo app-protection shell: nothing is packed here, so install only returns. */
public class Helper {
	public static void install(Application app) {
	}
}
