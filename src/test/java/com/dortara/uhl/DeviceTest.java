/*
 * Drives the Device wrapper end to end against Robolectric's shadow vibrator. Opening a device
 * needs the VIBRATE permission, and named effects are looked up in a text IVT buffer and played as
 * one-shot vibrations. Closed handles, bad indexes, unknown capabilities and unknown names raise
 * RuntimeException. A second test destroys the emulator singleton and checks that ImmVibe builds a
 * fresh one on the next open.
 */
package com.dortara.uhl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import com.dortara.uhl.emulator.internal.ImmEmulator;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
	@Test
	public void devicesOpenPlayByNameStopAndClose() {
		Application app = RuntimeEnvironment.getApplication();
		// Without the permission the first open fails with SecurityException, which is why the
		// grant comes after this check.
		assertThrows(SecurityException.class, () -> Device.newDevice(app));
		shadowOf(app).grantPermissions(Manifest.permission.VIBRATE);
		ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
		// The CRLF and the blank line check that line ends are trimmed and that empty lines take
		// no index. This leaves tap at index 0 for 15 ms and rumble at index 1 for 120 ms.
		IVTBuffer ivt = new IVTBuffer("tap=15\r\n\nrumble=120\n".getBytes(StandardCharsets.UTF_8));

		Device device = Device.newDevice(app);
		// Capability 3 is the actuator type, and the emulated composite device reports ERM.
		assertEquals(EffectSet.ACTUATOR_ERM, device.getCapabilityInt32(3));
		assertEquals(1, ivt.getEffectIndexFromName("rumble"));
		device.playIVTEffect(ivt, ivt.getEffectIndexFromName("rumble"));
		assertEquals(120, vibrator.getMilliseconds());
		device.stopAllPlayingEffects();
		assertTrue(vibrator.isCancelled());

		Device single = Device.newDevice(app, 0);
		single.playIVTEffect(ivt, 0);
		assertEquals(15, vibrator.getMilliseconds());
		single.close();
		device.close();

		// Once closed, the handle is no longer valid, so playing on it throws.
		assertThrows(RuntimeException.class, () -> single.playIVTEffect(ivt, 0));
		// Index 1 is outside the devices that the emulator offers.
		assertThrows(RuntimeException.class, () -> Device.newDevice(app, 1));
		assertThrows(RuntimeException.class, () -> Device.newDevice(app, 0).getCapabilityInt32(7));
		// Effect index 2 is past the two effects in the buffer.
		assertThrows(RuntimeException.class, () -> Device.newDevice(app).playIVTEffect(ivt, 2));
		// Names must match whole, so a prefix finds nothing.
		assertThrows(RuntimeException.class, () -> ivt.getEffectIndexFromName("rum"));
	}

	@Test
	public void aDestroyedEmulatorIsMadeAnewForTheNextDevice() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.VIBRATE);
		ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
		ImmEmulator.getInstance().destroy();

		Device device = Device.newDevice(app);
		device.playIVTEffect(new IVTBuffer("tap=15".getBytes(StandardCharsets.UTF_8)), 0);
		assertEquals(15, vibrator.getMilliseconds());
		// The second play after a collection shows that the open device still works once
		// unreferenced objects are finalized.
		System.gc();
		System.runFinalization();
		device.playIVTEffect(new IVTBuffer("tap=16".getBytes(StandardCharsets.UTF_8)), 0);
		assertEquals(16, vibrator.getMilliseconds());
		device.close();
	}
}
