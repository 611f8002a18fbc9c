/*
 * A plain data holder for one weapon's settings: model, texture and sound ids, ammo amounts,
 * timing, positions for two views, recoil, accuracy, field-of-view change, HUD icon and a
 * vibration effect name, all set once by the constructor and kept in public fields.
 */
package com.zalretra.deadlychambershd;

public class WeaponConfiguration {
	public String name;
	/**
	 * Built once from name so callers can read the characters without converting again; a null
	 * name throws NullPointerException here.
	 */
	public char[] nameChars;
	public int projectileConfigurationNumber;
	public int modelResourceId;
	public int textureResourceId;
	public int soundNumber;
	public float soundPlaybackRate;
	public int initialAmmo;
	public int ammoPickup;
	public int repeatDelay;
	public int itemScale;
	public int playerXPos;
	public int playerYPos;
	public int playerZPos;
	public int firstXPos;
	public int firstYPos;
	public int firstZPos;
	public int flashTime;
	/**
	 * The caller's array is kept by reference, so later changes to it show up here.
	 */
	public int[] recoilTime;
	public float recoilDistance;
	public int rounds;
	public float accuracy;
	public int fovChange;
	public int hudIcon;
	/**
	 * An effect name of the kind VibrationManager's startShoot and oneShot accept.
	 */
	public String vibeName;
	
	public WeaponConfiguration(String name, int projectileConfigurationNumber,
			int modelResourceId, int textureResourceId,
			int soundNumber, float soundPlaybackRate,
			int initialAmmo, int ammoPickup, int repeatDelay,
			int itemScale, int playerXPos, int playerYPos, int playerZPos,
			int firstXPos, int firstYPos, int firstZPos, int flashTime, int[] recoilTime, 
			float recoilDistance, int rounds, float accuracy, int fovChange,
			int hudIcon, String vibeName) {
		this.name = name;
		this.nameChars = name.toCharArray();
		this.projectileConfigurationNumber = projectileConfigurationNumber;
		this.modelResourceId = modelResourceId;
		this.textureResourceId = textureResourceId;
		this.soundNumber = soundNumber;
		this.soundPlaybackRate = soundPlaybackRate;
		this.initialAmmo = initialAmmo;
		this.ammoPickup = ammoPickup;
		this.repeatDelay = repeatDelay;
		this.itemScale = itemScale;
		this.playerXPos = playerXPos;
		this.playerYPos = playerYPos;
		this.playerZPos = playerZPos;
		this.firstXPos = firstXPos;
		this.firstYPos = firstYPos;
		this.firstZPos = firstZPos;
		this.flashTime = flashTime;
		this.recoilTime = recoilTime;
		this.recoilDistance = recoilDistance;
		this.rounds = rounds;
		this.accuracy = accuracy;
		this.fovChange = fovChange;
		this.hudIcon = hudIcon;
		this.vibeName = vibeName;
	}
}
