/*
 * Starts the game when Android launches this Activity. onCreate makes the World and a
 * VibrationManager with haptics switched on, and the pause and resume callbacks are passed to that
 * manager. onDestroy releases both before the platform teardown. Back opens a YesNoDialog whose
 * answer comes back as a Message on the main looper.
 */
package com.zalretra.deadlychambershd;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The launcher Activity: it makes the World and the haptics, and asks before quitting on Back.
 */
public class GameActivity extends Activity {
	private World world;
	private VibrationManager vibrationManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		world = new World();
		vibrationManager = new VibrationManager(this);
		vibrationManager.setEnabled(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		vibrationManager.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		vibrationManager.onResume();
	}

	@Override
	protected void onDestroy() {
		// The haptics are freed first, then the World, and only then does the base class tear
		// down.
		vibrationManager.release();
		world.release();
		super.onDestroy();
	}

	/**
	 * Yes finishes the Activity; No and cancel keep it.
	 */
	@Override
	public void onBackPressed() {
		YesNoDialog dialog = new YesNoDialog(this, getString(R.string.quit_title), getString(R.string.quit_message));
		dialog.setHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message m) {
				// The result is read from the Message's data Bundle. Comparing against the
				// constant first means that a missing result is simply false, not an exception.
				if (YesNoDialog.DIALOG_RESULT_YES.equals(m.getData().getString(YesNoDialog.KEY_DIALOG_RESULT))) {
					finish();
				}
			}
		});
		dialog.show();
	}
}
