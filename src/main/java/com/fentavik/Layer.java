package com.fentavik;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Layer extends Cocos2dxActivity{
	/**
	 * Set in Fentavik.onCreate and used by the static forwarders.
	 */
	static Fentavik C = null;
	public static void active(){
		cactive();
	}
	static native int cpay(int price);
	public static void pay(int price) {
		cpay(price);
	}
	static native void cactive();
}
