/*
 * Launches GameActivity through the package's launch intent and walks the quit dialog twice: No
 * leaves the Activity running and Yes makes it finish. The dialog's result is delivered as a
 * Handler message, so each click is followed by idling the main looper before the check.
 */
package com.zalretra.deadlychambershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start: the launcher Activity as Android would create it, with VIBRATE granted as an
 * install grants it and the app's log lines on stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/**
	 * Presses Back and returns the dialog it opened, taken as the newest dialog Robolectric has
	 * recorded. It fails unless that dialog is showing.
	 */
	private static YesNoDialog pressBack(GameActivity activity) {
		activity.onBackPressed();
		YesNoDialog dialog = (YesNoDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void startsAsksOnBackAndQuitsOnlyOnYes() {
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.VIBRATE);
		// Resolving the launch intent also checks that the manifest names GameActivity as the
		// launcher.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(GameActivity.class.getName(), launch.getComponent().getClassName());
		// setup runs create, start and resume, so the activity is built as the platform would
		// build it.
		GameActivity activity = Robolectric.buildActivity(GameActivity.class, launch).setup().get();

		YesNoDialog dialog = pressBack(activity);
		assertEquals("Quit?", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		assertEquals("Leave the game?", ((TextView) dialog.findViewById(R.id.message_text)).getText().toString());
		dialog.findViewById(R.id.no_button).performClick();
		// Without idling, the Handler message would still be queued and finishing would not yet be
		// decided.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());

		pressBack(activity).findViewById(R.id.yes_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
