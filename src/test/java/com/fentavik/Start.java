/*
 * Runs the app under Robolectric as an interactive console. Each stdin line is one of three
 * things: ok, which clicks the latest dialog's positive button; points N, which sets the wall
 * balance; or a c2d_ method name with its arguments, called by reflection. After each line the
 * main looper is drained, then any new dialog, new toast or started activity is printed. main runs
 * this single test through JUnitCore, prints failure traces and sets the exit code from the
 * result.
 */
package com.fentavik;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.dalletro.Dianle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The start: launches the app under Robolectric as Android does, then takes the engine's part (README.md). */
@RunWith(RobolectricTestRunner.class)
public class Start {
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure f : result.getFailures()) {
			System.out.println(f.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1); // Robolectric leaves threads that would keep exec:java waiting
	}

	@Test
	public void run() throws Exception {
		// Sends android.util.Log output to stdout, so the app's logs appear between commands.
		ShadowLog.stream = System.out;
		Fentavik activity = Robolectric.buildActivity(Fentavik.class).setup().get();
		AlertDialog dialog = null;
		Toast toast = null;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			// Words are split on runs of spaces; an empty line gives one empty word and so reaches
			// call, which looks up a method named just c2d_.
			String[] w = line.trim().split(" +");
			if (w[0].equals("ok")) {
				// ok acts on the last dialog printed, so a dialog must already have appeared.
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			} else if (w[0].equals("points")) {
				Dianle.setTotalMoney(Long.parseLong(w[1]), activity);
			} else {
				call(w);
			}
			shadowOf(Looper.getMainLooper()).idle();
			// Comparing by identity prints each dialog once, when a newer one becomes the latest.
			if (ShadowAlertDialog.getLatestAlertDialog() != dialog) {
				dialog = ShadowAlertDialog.getLatestAlertDialog();
				System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
			}
			if (ShadowToast.getLatestToast() != toast) {
				toast = ShadowToast.getLatestToast();
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
			// Drains every activity started since the previous line, so each start is printed
			// once.
			for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null;) {
				System.out.println("started: " + i.getComponent().getClassName());
			}
		}
	}

	private static void call(String[] w) throws Exception {
		for (Method m : Fentavik.class.getMethods()) {
			if (m.getName().equals("c2d_" + w[0])) {
				Class<?>[] types = m.getParameterTypes();
				Object[] args = new Object[types.length];
				for (int i = 0; i < types.length; i++) {
					// int parameters are parsed from the following words in order, and all other
					// parameters get the raw word; so "pay 1 30" passes 1 and 30, and too few
					// words throw.
					args[i] = types[i] == int.class ? (Object) Integer.valueOf(w[i + 1]) : w[i + 1];
				}
				// The receiver is null because the c2d_ methods are called statically.
				Object result = m.invoke(null, args);
				System.out.println("c2d_" + w[0] + (m.getReturnType() == void.class ? "" : " returned " + result));
				return;
			}
		}
		System.out.println("no method c2d_" + w[0]);
	}
}
