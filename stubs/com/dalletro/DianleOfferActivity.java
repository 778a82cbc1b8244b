package com.dalletro;

import android.app.Activity;

/** Stand-in for the offer-wall SDK's offer list activity, which MyView extends. */
public class DianleOfferActivity extends Activity {
}
