/*
 * Plays named haptic effects from an IVT effect file through the Device library, and does so only
 * while the enabled flag is set. The constructor opens a device and builds an IVTBuffer from the
 * IVT bytes. Each game-event method passes a fixed effect name to playEffect, which looks up the
 * effect's index by that name and plays it. startShoot and stopShoot use shootId to track whether
 * a shooting effect is running. onPause and stopShoot stop every playing effect, and release
 * closes the device.
 */
package com.zalretra.deadlychambershd;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.dortara.uhl.Device;
import com.dortara.uhl.IVTBuffer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class VibrationManager {
	private static final String TAG = "VibrationManager";
	
	private static final String VIBE_MENU = "Menu";
	private static final String VIBE_NAME_ENEMY_CONTACT_DAMAGE = "enemy contact damage";
	private static final String VIBE_NAME_PROJECTILE_DAMAGE = "projectile damage";
	private static final String VIBE_NAME_EXPLOSION = "explosion";
	private static final String VIBE_NAME_FIREBALL = "fireball";
	private static final String VIBE_ITEM_PICKUP = "item pickup";
	private static final String VIBE_DEATH = "death";
	private static final String[] VIBRATION_NAMES = {VIBE_NAME_ENEMY_CONTACT_DAMAGE, VIBE_NAME_PROJECTILE_DAMAGE, VIBE_MENU};
	
	private static final long HURT_VIBRATION_LENGTH = 200;
	private static final long MENU_VIBRATION_LENGTH = 30;
	private static final long[][] VIBRATION_PATTERNS = {
			{0, HURT_VIBRATION_LENGTH},
			{0, HURT_VIBRATION_LENGTH},
			{0, MENU_VIBRATION_LENGTH}
	};
	private Context context;
	private boolean enabled;
	/**
	 * -1 means no shooting effect is running; any other value means startShoot has played one that
	 * has not been stopped yet.
	 */
	private int shootId = -1;
	
	private Device m_device = null;
    private IVTBuffer m_ivtBuffer = null;
	
	public VibrationManager(Context context) {
		this.context = context;
		try {
			m_device = Device.newDevice(context);
		} catch (Exception e) {
			// Second attempt if the plain factory throws; if this one also fails m_device stays
			// null and every effect call becomes a no-op.
			try {
				m_device = Device.newDevice(context, 0);
			} catch (Exception e1) {
                Log.d(TAG, "Failed to create vibration device");
                m_device = null;
			} 
		}    
		// loadIVT never returns null; when neither source can be read it yields an empty array.
		m_ivtBuffer = new IVTBuffer(loadIVT("DeadlyChambersGalaxyS.ivt"));
	}
	
	private byte[] loadIVT(String ivtName)
	{
		byte[] ivt = null;
		InputStream iStream = null;

		File extIvt =
				new File(Environment.getExternalStorageDirectory()
						.getAbsolutePath()
						+ "/" + ivtName);
		Log.i(TAG, "Checking for presence of " + extIvt);
		// A readable file with this name at the external storage root wins over the bundled asset;
		// if reading it throws, ivt stays null and the asset is used instead.
		if (extIvt.exists() && extIvt.canRead()) {
			Log.i(TAG, "Using IVT From " + extIvt);
			try {
				iStream = new FileInputStream(extIvt);
				ivt = readInputStream(iStream);
			} catch (IOException e) {
				ivt = null; 
			}
		}

		if (ivt == null) {
			try {
				// Load default
				Log.i(TAG, "Using IVT From Assets: " + ivtName);
				iStream = context.getAssets().open(ivtName);
				ivt = readInputStream(iStream);
			} catch (IOException e) {
				// The empty array still lets the IVTBuffer be built, so construction does not fail
				// when the asset is missing.
				ivt = new byte[0];
				Log.e(TAG, "Error loading IVT from assets " + ivtName);
			}
		}

		return ivt;
	}

	/**
	 * Buffer size comes from available(). The stream is closed before returning, also on an error.
	 */
	private byte[] readInputStream(InputStream iStream) throws IOException {
		try {
			int size = iStream.available();
			byte[] ivt = new byte[size];
			iStream.read(ivt);
			return ivt;
		} finally {
			iStream.close();
		}
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public void biteHurt() {
		playEffect(VIBE_NAME_ENEMY_CONTACT_DAMAGE);
	}
	
	public void projectileHurt() {
		playEffect(VIBE_NAME_PROJECTILE_DAMAGE);
	}
	
	public void bigExplosion() {
		playEffect(VIBE_NAME_EXPLOSION);
	}
	
	public void smallExplosion() {
		playEffect(VIBE_NAME_FIREBALL);
	}
	
	public void death() {
		playEffect(VIBE_DEATH);
	}
	
	public void itemPickup() {
		playEffect(VIBE_ITEM_PICKUP);
	}
	
	public void step() {
		
	}
	
	public void startShoot(String vibeName) {
		// Disabled means the call is ignored and shootId is left as it was.
		if (!enabled) return;
		if (shootId == -1) {
			shootId = playEffect(vibeName);
			// The result of playEffect can be 0 on failure, so shootId is forced to 1 to mark
			// "started" whether or not playback worked; this is what lets stopShoot act.
			shootId = 1;
		}
	}
	
	public void stopShoot() {
		if (!enabled) return;
		if (shootId != -1) {
			try {
				if (m_device != null)
					m_device.stopAllPlayingEffects();				
			} catch (Throwable t) {}
			// Reset even if stopping threw, so the next startShoot plays again.
			shootId = -1;
		}
	}
	
	public void oneShot(String vibeName) {
		if (!enabled) return;
		playEffect(vibeName);
	}
	
	public void uiClick() {
		if (!enabled) return;
		playEffect(VIBE_MENU);
	}
	
	private int playEffect(String effectName) {
		// Returns 0 when disabled, when there is no device, or when the name lookup or playback
		// throws; otherwise it returns the looked-up index.
		int effectIndex = 0;
		if (enabled && m_device != null) {
			try {
				effectIndex = m_ivtBuffer.getEffectIndexFromName(effectName);
				m_device.playIVTEffect(m_ivtBuffer, effectIndex);
			} catch (Throwable t) {
				effectIndex = 0;
			}
		}
		return effectIndex;
	}
	
	public void onPause() {
		if (!enabled) return;
		try {
			if (m_device != null)
				m_device.stopAllPlayingEffects();
		} catch (Throwable t) {}
		// Cleared so that a shot held across the pause restarts its effect on the next startShoot.
		shootId = -1;		
	}
	
	public void onResume() {
		
	}
	
	public void release() {
		if (m_device != null)
			m_device.close(); 
		// With m_device null, later playEffect, stopShoot and onPause calls do nothing to the
		// device.
		m_device = null;
		context = null;
	}
}
