/*
 * Subclasses the Dianle offer helper service unchanged, under the name that Fow registers with
 * setCustomService.
 */
package com.fentavik;

import com.dalletro.DianleOfferHelpService;

public class MyService extends DianleOfferHelpService {
}
