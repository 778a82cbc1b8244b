/*
 * Adds ad open and close hooks that only log, and passes activity creation straight to the parent
 * class.
 */
package com.fentavik;

import android.os.Bundle;
import android.util.Log;

//ad
public class Fad extends Fiap {
	public void android_open_ad() {
		Log.i("fentavik", "android_open_ad");
	}
	public void android_close_ad() {
		Log.i("fentavik", "android_close_ad");
	}
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
