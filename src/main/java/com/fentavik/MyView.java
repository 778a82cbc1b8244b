/*
 * Subclasses the Dianle offer activity unchanged, under the name that Fow registers with
 * setCustomActivity.
 */
package com.fentavik;

import com.dalletro.DianleOfferActivity;

public class MyView extends DianleOfferActivity{
}
