/*
 * Turns a kill count into a weapon unlock level using the ascending thresholds in unlocks.
 */
package com.zalretra.deadlychambershd;

public class WeaponUnlockManager {
	private static final String TAG = "WeaponUnlockManager";
	
	public static final int[] unlocks = { 50, 100, 150, 225, 300, 400, 500, 600, 750, 900, 1100, 1400, 1900, 2500, 3500 };

	/**
	 * Levels below 3 are returned unchanged; otherwise the highest threshold strictly exceeded
	 * gives 4 + its index, e.g. 160 kills passes 150 at index 2 giving 6, while 50 kills passes
	 * none and gives 3.
	 */
	public static int getWeaponUnlocks(int currentUnlocks, int enemiesKilled) {
		if (currentUnlocks < 3) return currentUnlocks;
		
		for (int i = unlocks.length - 1; i >= 0; i--) {
			if (enemiesKilled > unlocks[i]) {
				return 4 + i;
			}
		}
		return 3;
	}
	
	public static int getKillsToNextUnlock(int currentUnlocks, int enemiesKilled) {
		if (currentUnlocks < 3) return 0;
		if ((currentUnlocks - 3) >= unlocks.length) return -1;
		// Level 3 aims at unlocks[0]; e.g. level 6 with 160 kills gives unlocks[3] 225 - 160 = 65;
		// -1 means no further unlock.
		return unlocks[currentUnlocks - 3] - enemiesKilled;
	}
}
