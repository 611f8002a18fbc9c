/*
 * Checks GameConfiguration's static tables against their id constants. Each projectile and item
 * sits at the position of its own id, and items drawn with a weapon's model carry -1 resource ids.
 * Every weapon points at an existing projectile and names its haptic effect after itself with
 * spaces turned into underscores.
 */
package com.zalretra.deadlychambershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameConfigurationTest {
	@Test
	public void eachTablePositionHoldsTheEntryOfThatId() {
		ProjectileConfiguration[] projectiles = GameConfiguration.getProjectileConfigurations();
		assertEquals(13, GameConfiguration.countProjectiles());
		assertEquals(GameConfiguration.countProjectiles(), projectiles.length);
		for (int i = 0; i < projectiles.length; i++) {
			assertEquals(i, projectiles[i].id);
		}
		// The laser shot's texture index must be the laser texture constant.
		assertEquals(GameConfiguration.PROJECTILE_TEXTURE_LASER, projectiles[GameConfiguration.PROJECTILE_LASER_SHOT].textureIndex);

		ItemConfiguration[] items = GameConfiguration.getItemConfigurations();
		assertEquals(5, GameConfiguration.countItems());
		for (int i = 0; i < items.length; i++) {
			assertEquals(i, items[i].type);
			// Items drawn with a weapon's model have no resources of their own.
			assertEquals(items[i].usesWeaponModel, items[i].modelResourceId == -1 && items[i].textureResourceId == -1);
		}
		assertEquals(R.drawable.heath_item_tex, items[GameConfiguration.ITEM_HEALTH].textureResourceId);
	}

	@Test
	public void weaponsPointAtExistingProjectilesAndNameTheirEffects() {
		WeaponConfiguration[] weapons = GameConfiguration.getWeaponConfigurations();
		assertEquals(18, GameConfiguration.countWeapons());
		// Index 14 is spot-checked by name, HUD icon and effect name.
		assertEquals("Laser Shotgun", weapons[14].name);
		assertEquals(GameConfiguration.HUD_ICON_LASER_SHOTGUN, weapons[14].hudIcon);
		assertEquals("Laser_Shotgun", weapons[14].vibeName);
		for (WeaponConfiguration w : weapons) {
			// The weapon's name is the failure message, so a bad entry names itself.
			assertTrue(w.name, w.projectileConfigurationNumber < GameConfiguration.countProjectiles());
			assertEquals(w.name.replace(' ', '_'), w.vibeName);
		}
	}
}
