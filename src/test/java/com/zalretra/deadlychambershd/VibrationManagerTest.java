/*
 * Exercises VibrationManager against Robolectric's shadow vibrator. Game events play named effects
 * whose durations show up as vibration lengths, and nothing plays while disabled or for unknown
 * names. Stopping a shot or pausing cancels the vibration. A matching IVT file at the external
 * storage root takes the place of the packaged one.
 */
package com.zalretra.deadlychambershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Vibrator;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class VibrationManagerTest {
	private Application app;
	private ShadowVibrator vibrator;

	/**
	 * Each test gets VIBRATE granted first, because opening the haptic device fails without it.
	 */
	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.VIBRATE);
		vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
	}

	/**
	 * A new manager plays nothing until it is enabled, so tests that expect output switch it on
	 * here.
	 */
	private VibrationManager enabled() {
		VibrationManager manager = new VibrationManager(app);
		manager.setEnabled(true);
		return manager;
	}

	@Test
	public void gameEventsPlayTheirEffectsOnTheVibrator() {
		VibrationManager manager = enabled();
		manager.biteHurt();
		assertTrue(vibrator.isVibrating());
		assertEquals(200, vibrator.getMilliseconds());
		manager.uiClick();
		// Each call replaces the last vibration, so getMilliseconds shows only the newest length.
		assertEquals(30, vibrator.getMilliseconds());
		manager.oneShot("Bazooka");
		assertEquals(150, vibrator.getMilliseconds());
		manager.release();
	}

	@Test
	public void disabledOrUnknownEffectsPlayNothing() {
		VibrationManager manager = new VibrationManager(app);
		manager.biteHurt();
		manager.uiClick();
		assertFalse(vibrator.isVibrating());
		manager.setEnabled(true);
		manager.oneShot("no such effect");
		assertFalse(vibrator.isVibrating());
		manager.release();
	}

	@Test
	public void stopShootAndPauseStopTheVibrator() {
		VibrationManager manager = enabled();
		manager.startShoot("Mini_Gun");
		assertEquals(20, vibrator.getMilliseconds());
		manager.stopShoot();
		assertTrue(vibrator.isCancelled());

		manager.startShoot("Uzi");
		assertEquals(25, vibrator.getMilliseconds());
		manager.onPause();
		assertFalse(vibrator.isVibrating());
		// A fresh startShoot after a pause still vibrates, so pausing stops playback without
		// disabling the manager.
		manager.startShoot("Uzi");
		assertTrue(vibrator.isVibrating());
		manager.release();
	}

	@Test
	public void aFileAtTheExternalStorageRootReplacesTheAsset() throws Exception {
		File ivt = new File(Environment.getExternalStorageDirectory(), "DeadlyChambersGalaxyS.ivt");
		FileOutputStream out = new FileOutputStream(ivt);
		// The file uses the same name=milliseconds text form. Reading 77 ms for the contact-damage
		// effect shows the file was used rather than the asset.
		out.write("Menu=5\nenemy contact damage=77\n".getBytes("UTF-8"));
		out.close();
		VibrationManager manager = enabled();
		manager.biteHurt();
		assertEquals(77, vibrator.getMilliseconds());
		manager.release();
	}
}
