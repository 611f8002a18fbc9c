/*
 * Checks WeaponUnlockManager's two lookups with worked values. getWeaponUnlocks(3, 50) gives 3,
 * but one more in the second argument gives 4. getKillsToNextUnlock returns -1 at 18.
 */
package com.zalretra.deadlychambershd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WeaponUnlockManagerTest {
	@Test
	public void unlocksFollowTheKillThresholds() {
		assertEquals(2, WeaponUnlockManager.getWeaponUnlocks(2, 5000));
		assertEquals(3, WeaponUnlockManager.getWeaponUnlocks(3, 50));
		assertEquals(4, WeaponUnlockManager.getWeaponUnlocks(3, 51));
		assertEquals(6, WeaponUnlockManager.getWeaponUnlocks(4, 160));
		assertEquals(18, WeaponUnlockManager.getWeaponUnlocks(10, 3501));
	}

	@Test
	public void killsToNextUnlock() {
		assertEquals(0, WeaponUnlockManager.getKillsToNextUnlock(2, 10));
		assertEquals(50, WeaponUnlockManager.getKillsToNextUnlock(3, 0));
		assertEquals(30, WeaponUnlockManager.getKillsToNextUnlock(5, 120));
		assertEquals(-1, WeaponUnlockManager.getKillsToNextUnlock(18, 4000));
	}
}
