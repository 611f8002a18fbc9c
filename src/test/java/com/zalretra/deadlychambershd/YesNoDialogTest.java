/*
 * Shows a YesNoDialog three times on a plain Activity and closes it by Yes, by No and by cancel.
 * Each close posts one Message to the main-looper Handler, and the KEY_DIALOG_RESULT string from
 * each is collected in order. The title and message set after construction but before show are
 * what the views display.
 */
package com.zalretra.deadlychambershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YesNoDialogTest {
	/**
	 * Collects results across all three dialogs, so the final list checks both their count and
	 * their order.
	 */
	private final List<String> results = new ArrayList<String>();

	private YesNoDialog show(Activity activity) {
		YesNoDialog dialog = new YesNoDialog(activity, "Title", "Message");
		dialog.setHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message m) {
				results.add(m.getData().getString(YesNoDialog.KEY_DIALOG_RESULT));
			}
		});
		// These replace the texts given to the constructor, and the asserts below read them back
		// from the views.
		dialog.setTitle("Save?");
		dialog.setMessage("Keep this game?");
		dialog.show();
		return dialog;
	}

	@Test
	public void eachCloseReportsOneResultAndTheTextsSetBeforeShowAppear() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		YesNoDialog dialog = show(activity);
		assertEquals("Save?", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		assertEquals("Keep this game?", ((TextView) dialog.findViewById(R.id.message_text)).getText().toString());
		assertEquals("Yes", ((TextView) dialog.findViewById(R.id.yes_button)).getText().toString());
		dialog.findViewById(R.id.yes_button).performClick();
		// The result arrives through the Handler, so the looper is idled before anything is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		show(activity).findViewById(R.id.no_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// Cancelling, with no button pressed, still reports a result of its own.
		show(activity).cancel();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(List.of(YesNoDialog.DIALOG_RESULT_YES, YesNoDialog.DIALOG_RESULT_NO, YesNoDialog.DIALOG_RESULT_CANCEL), results);
	}
}
