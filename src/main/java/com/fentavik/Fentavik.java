/*
 * Exposes static c2d_ methods, and each one forwards its call to the matching android_ method on
 * the activity instance held in the static field C. onCreate stores this in C, so the forwarders
 * work only after an instance has been created; a call made earlier reaches a null C. Some targets
 * are defined further up this class chain, such as android_open_ad in Fad and android_open_ow in
 * Fow.
 */
package com.fentavik;

import android.os.Bundle;

public class Fentavik extends Fad{
	public static int c2d_operator(){
		return C.android_operator();
	}
	/**
	 * The way argument is not passed on, so every value leads to the same android_active call.
	 */
	public static void c2d_active(int way){
		C.android_active();
	}
	public static String c2d_get_umeng_channel(){
		return C.android_get_umeng_channel();
	}
	public static String c2d_get_game_version(){
		return C.android_get_game_version();
	}
	public static int c2d_get_cando_iap(){
		return C.android_get_cando_iap();
	}
	public static int c2d_get_cando_ow(){
		return C.android_get_cando_ow();
	}
	public static int c2d_get_cando_ad(){
		return C.android_get_cando_ad();
	}
	public static int c2d_get_cando_sns(){
		return C.android_get_cando_sns();
	}
	public static void c2d_msgbox(String caption, String msg){
		C.android_msgbox(caption, msg);
	}
	public static void c2d_open_ad(){
		C.android_open_ad();
	}
	public static void c2d_close_ad(){
		C.android_close_ad();
	}
	/**
	 * Both type and price are passed through unchanged.
	 */
	public static void c2d_pay(int type, int price) {
		C.android_pay(type, price);
	}
	public static void c2d_open_ow() {
		C.android_open_ow();
	}
	public static int c2d_get_integration() {
		return C.android_get_integration();
	}
	public static void c2d_redeem() {
		C.android_redeem();
	}
	public static String c2d_get_serial() {
		return C.android_get_serial();
	}
	public static String c2d_get_only_id() {
		return C.android_get_only_id();
	}
	public static String c2d_get_mac_id() {
		return C.android_get_mac_id();
	}
	public static void c2d_write_preferences_old(String data){
		C.android_write_preferences_old(data);
	}
	public static String c2d_read_preferences_old(){
		return C.android_read_preferences_old();
	}
	public static void c2d_write_preferences(String data){
		C.android_write_preferences(data);
	}
	public static String c2d_read_preferences(){
		return C.android_read_preferences();
	}
	public void onCreate(Bundle savedInstanceState) {
		// Set before the parent onCreate runs, so C is already non-null during that call.
		C = this;
		super.onCreate(savedInstanceState);
    }
}
