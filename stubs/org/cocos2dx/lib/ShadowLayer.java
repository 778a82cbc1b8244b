package org.cocos2dx.lib;

import com.fentavik.Layer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for the game's native library behind Layer's natives: a Robolectric shadow that keeps
 * the coins handed to the game and whether it was activated, and prints each call.
 */
@Implements(Layer.class)
public class ShadowLayer extends ShadowActivity {
	public static int coins;
	public static boolean active;

	@Implementation
	protected static int cpay(int price) {
		coins += price;
		System.out.println("cpay " + price + ", the game has " + coins);
		return coins;
	}

	@Implementation
	protected static void cactive() {
		active = true;
		System.out.println("cactive");
	}
}
