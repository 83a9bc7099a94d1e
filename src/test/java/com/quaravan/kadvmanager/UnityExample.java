/*
 * Robolectric driver that plays the Unity host: it builds kAdvManager from a launcher intent,
 * starts the controller with a tracking id, then invokes, by reflection, the kAdvController static
 * method named by each ;-separated item of the calls property. After startup and after each call,
 * settle drains the main looper, builds the started activities of this package, prints other
 * intents and any showing dialog, and dumps the view tree of the content view's last child.
 */
package com.quaravan.kadvmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Does Unity's part: launches kAdvManager, starts it, then calls the kAdvController methods named
 * in -Dcalls ("name:arg:arg;name"), printing the started intents and the ad layer after each.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UnityExample {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Activity activity = Robolectric.buildActivity(kAdvManager.class, launch).setup().get();
		settle(activity);
		kAdvController.kAdvManagerStart(activity, "UA-00000000-0");
		settle(activity);
		// Without the property, split gives one empty string, skipped below, as is the empty
		// middle item of "a;;b".
		for (String call : System.getProperty("calls", "").split(";")) {
			if (call.isEmpty()) {
				continue;
			}
			String[] parts = call.split(":");
			System.out.println("> " + call);
			for (Method method : kAdvController.class.getMethods()) {
				// Methods are matched by name and by parameter count, with the activity as the
				// first argument: "kAdvManager_ShowAdfurikun:10,20,300,50" has two parts and picks
				// the two-parameter method. Each matching overload is invoked.
				if (method.getName().equals(parts[0]) && method.getParameterCount() == parts.length) {
					Object[] args = new Object[parts.length];
					args[0] = activity;
					for (int i = 1; i < parts.length; i++) {
						Class<?> type = method.getParameterTypes()[i];
						// Only int parameters are converted; every other type gets the raw string,
						// and a non-number for an int throws NumberFormatException.
						args[i] = type == int.class ? (Object)Integer.parseInt(parts[i]) : parts[i];
					}
					method.invoke(null, args);
				}
			}
			settle(activity);
		}
	}

	// Runs the pending work, launches this app's started activities and prints the ad layer.
	private static void settle(Activity activity) throws Exception {
		// The sleep gives background threads time to post to the main looper before idle runs the
		// queued tasks.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent;
		while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
			// Only components of this app are built as activities; views of outside addresses,
			// such as store or tweet pages, are only printed.
			if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(activity.getPackageName())) {
				System.out.println("launch " + intent.getComponent().getClassName());
				Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
			} else {
				System.out.println("intent " + intent.getAction() + " " + intent.getDataString());
			}
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The latest dialog may come from an earlier call, so dismissed ones are skipped.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("dialog \"" + shadowOf(dialog).getMessage() + "\"");
		}
		ViewGroup content = activity.findViewById(android.R.id.content);
		System.out.println("ad layer:");
		// The ad layer is taken as the last child added to the content view.
		print(content.getChildAt(content.getChildCount() - 1), "  ");
	}

	/**
	 * Prints descendants depth-first, each with left, top, width and height in pixels relative to
	 * its parent.
	 */
	private static void print(View view, String indent) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
				View child = ((ViewGroup)view).getChildAt(i);
				System.out.println(indent + child.getClass().getSimpleName() + " " + child.getLeft() + "," + child.getTop() + "," + child.getWidth() + "," + child.getHeight());
				print(child, indent + "  ");
			}
		}
	}
}
