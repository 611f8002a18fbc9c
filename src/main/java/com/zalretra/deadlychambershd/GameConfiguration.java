/*
 * Holds the game's fixed projectile, weapon and item tables as static arrays, built once when the
 * class is initialised, together with the int ids that link them. Projectile entries pick a
 * texture by PROJECTILE_TEXTURE_* index. Weapon entries name a PROJECTILE_* id and a HUD_ICON_*
 * value, and item entries carry an ITEM_* id. The getters hand out the arrays themselves and the
 * count methods read their lengths, so callers need no setup call or call order.
 */
package com.zalretra.deadlychambershd;

public class GameConfiguration {
    /**
     * Texture ids are positions in PROJECTILE_TEXTURE_RESOURCE_IDS, so the values 0 to 5 must stay
     * in step with the order of its six drawables. Reordering one without the other makes a
     * projectile draw another projectile's texture.
     */
    public static final int PROJECTILE_TEXTURE_BULLET = 0;
    public static final int PROJECTILE_TEXTURE_PLASMA = 1;
    public static final int PROJECTILE_TEXTURE_ROCKET_BACK = 2;
    public static final int PROJECTILE_TEXTURE_FIREBALL = 3;
    public static final int PROJECTILE_TEXTURE_LASER = 4;
    public static final int PROJECTILE_TEXTURE_BUBBLE = 5;
    /**
     * Six drawables indexed by the texture ids above, for example PROJECTILE_TEXTURE_LASER (4)
     * selects the fifth entry. Indexing with a value outside 0 to 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] PROJECTILE_TEXTURE_RESOURCE_IDS = {R.drawable.bullet_tex, R.drawable.plasma_tex, R.drawable.rpg_back_tex, R.drawable.fireball_tex, R.drawable.laser_tex, R.drawable.bubble_tex};

    /**
     * Projectile ids run from 0 to 12 without gaps, and PROJECTILE_CONFIGS holds one entry per id
     * in the same order, so a new id needs its entry placed at the matching position.
     */
    public static final int PROJECTILE_NORM_BULLET = 0;
    public static final int PROJECTILE_PLASMA = 1;
    public static final int PROJECTILE_ROCKET = 2;
    public static final int PROJECTILE_FIREBALL = 3;
    public static final int PROJECTILE_SLOW_BULLET = 4;
    public static final int PROJECTILE_FAST_FIREBALL = 5;
    public static final int PROJECTILE_AK_BULLET = 6;
    public static final int PROJECTILE_STRONG_BULLET = 7;
    public static final int PROJECTILE_SHOT = 8;
    public static final int PROJECTILE_LASER1 = 9;
    public static final int PROJECTILE_SLOW_PLASMA = 10;
    public static final int PROJECTILE_BUBBLE = 11;
    public static final int PROJECTILE_LASER_SHOT = 12;

    /**
     * Item ids 0 to 4 follow the order of ITEM_CONFIGS, whose first argument repeats the id, so
     * the entry at position n carries id n.
     */
    public static final int ITEM_PERSISTENT_AMMO = 0;
    public static final int ITEM_OPPORTUNITY_AMMO = 1;
    public static final int ITEM_HEALTH = 2;
    public static final int ITEM_WEAPON = 3;
    public static final int ITEM_BOSS_KEY = 4;

    /**
     * These nine values are passed as the second-to-last weapon argument, and every one of them is
     * used by at least one weapon. Several weapons share an icon: six use HUD_ICON_MACHINEGUN, and
     * PISTOL, SHOTGUN, SNIPER and LASER each serve two.
     */
    public static final int HUD_ICON_PISTOL = 0;
    public static final int HUD_ICON_SHOTGUN = 1;
    public static final int HUD_ICON_MACHINEGUN = 2;
    public static final int HUD_ICON_ROCKET = 3;
    public static final int HUD_ICON_LASER = 4;
    public static final int HUD_ICON_PLASMA = 5;
    public static final int HUD_ICON_SNIPER = 6;
    public static final int HUD_ICON_LASER_SHOTGUN = 7;
    public static final int HUD_ICON_BUBBLE = 8;

    /**
     * Thirteen entries in id order, with the id as first argument and a texture id as third. Five
     * ids share the bullet texture (NORM_BULLET, SLOW_BULLET, AK_BULLET, STRONG_BULLET, SHOT).
     * Plasma, fireball and laser are each shared by two ids. SLOW_BULLET repeats NORM_BULLET
     * except for the eighth argument, 9 instead of 30; SLOW_PLASMA and FAST_FIREBALL likewise
     * differ from PLASMA and FIREBALL only there. Only ROCKET has true in the fourteenth and
     * eighteenth arguments and nonzero fifteenth and sixteenth values.
     */
    private static final ProjectileConfiguration[] PROJECTILE_CONFIGS = {
        new ProjectileConfiguration(PROJECTILE_NORM_BULLET, 0, PROJECTILE_TEXTURE_BULLET, 0.6f, 0.4f, 1.0f, 1.2f, 30, true, 3, 0.6f, 20, 0x10000, false, 0, 0, 1, false, 0),
        new ProjectileConfiguration(PROJECTILE_PLASMA, 1, PROJECTILE_TEXTURE_PLASMA, 0.25f, 0.5f, 0.5f, 0.5f, 30, true, 2, 0.25f, 20, 0x20000, false, 0, 0, 0, false, 45),
        new ProjectileConfiguration(PROJECTILE_ROCKET, 3, PROJECTILE_TEXTURE_ROCKET_BACK, 0.25f, 0.5f, 0.5f, 0.5f, 20, true, 0, 3.5f, 120, 0xE0000, true, 60, 100, 0, true, 0),
        new ProjectileConfiguration(PROJECTILE_FIREBALL, 2, PROJECTILE_TEXTURE_FIREBALL, 0.25f, 0.5f, 0.5f, 0.5f, 7, true, 1, 0.75f, 20, 0xC0000, false, 0, 0, 0, false, 0),
        new ProjectileConfiguration(PROJECTILE_SLOW_BULLET, 0, PROJECTILE_TEXTURE_BULLET, 0.6f, 0.4f, 1.0f, 1.2f, 9, true, 3, 0.6f, 20, 0x10000, false, 0, 0, 1, false, 0),
        new ProjectileConfiguration(PROJECTILE_FAST_FIREBALL, 2, PROJECTILE_TEXTURE_FIREBALL, 0.25f, 0.5f, 0.5f, 0.5f, 20, true, 1, 0.75f, 20, 0xC0000, false, 0, 0, 0, false, 0),
        new ProjectileConfiguration(PROJECTILE_AK_BULLET, 0, PROJECTILE_TEXTURE_BULLET, 0.6f, 0.4f, 1.0f, 1.2f, 30, true, 3, 0.6f, 30, 0x18000, false, 0, 0, 1, false, 0),
        new ProjectileConfiguration(PROJECTILE_STRONG_BULLET, 0, PROJECTILE_TEXTURE_BULLET, 0.8f, 0.4f, 1.0f, 1.8f, 50, true, 3, 0.6f, 100, 0x18000, false, 0, 0, 1, false, 0),
        new ProjectileConfiguration(PROJECTILE_SHOT, 0, PROJECTILE_TEXTURE_BULLET, 0.6f, 0.4f, 1.0f, 1.2f, 30, true, 3, 0.6f, 10, 0x10000, false, 0, 0, 1, false, 0),
        new ProjectileConfiguration(PROJECTILE_LASER1, 1, PROJECTILE_TEXTURE_LASER, 0.6f, 0.4f, 1.0f, 1.2f, 30, true, 2, 0.6f, 20, 0x10000, false, 0, 0, 1, false, 0),
        new ProjectileConfiguration(PROJECTILE_SLOW_PLASMA, 1, PROJECTILE_TEXTURE_PLASMA, 0.25f, 0.5f, 0.5f, 0.5f, 7, true, 2, 0.25f, 20, 0x20000, false, 0, 0, 0, false, 45),
        new ProjectileConfiguration(PROJECTILE_BUBBLE, 3, PROJECTILE_TEXTURE_BUBBLE, 0.25f, 0.5f, 0.5f, 0.5f, 10, true, 0, 5.0f, 200, 0xE0000, false, 0, 0, 0, false, 45),
        new ProjectileConfiguration(PROJECTILE_LASER_SHOT, 1, PROJECTILE_TEXTURE_LASER, 0.6f, 0.4f, 1.0f, 1.2f, 30, true, 2, 0.6f, 10, 0x10000, false, 0, 0, 1, false, 0)
    };

    /**
     * The second argument of each entry is a PROJECTILE_* id. The argument before the last is a
     * HUD_ICON_* value. The last argument is the display name
     * with spaces replaced by underscores. Several weapons share a projectile id, and "Sawed-Off
     * Shotgun" and "Shotgun" also share a drawable. Each entry builds its own {50, 300} array, so
     * no two weapons share that array instance.
     */
    private static final WeaponConfiguration[] WEAPON_CONFIGS = {
        new WeaponConfiguration("9mm Pistol", PROJECTILE_NORM_BULLET, R.raw.wep_9mm, R.drawable.wep_9mm_tex, 8, 1.0f, 50, 50, 300, 0x18000, -13107, -19660, -26214, -16384, -19660, -9830, 33, new int[] {50, 300}, 0.1f, 1, 0.9f, -5, HUD_ICON_PISTOL, "9mm_Pistol"),
        new WeaponConfiguration("Tommy Gun", PROJECTILE_NORM_BULLET, R.raw.wep_tommygun, R.drawable.wep_tommygun_tex, 3, 0.78f, 80, 80, 90, 0x18000, -13107, -26214, -26214, -16384, -26214, -9830, 33, new int[] {50, 300}, 0.1f, 1, 0.85f, -15, HUD_ICON_MACHINEGUN, "Tommy_Gun"),
        new WeaponConfiguration("Bazooka", PROJECTILE_ROCKET, R.raw.wep_bazooka, R.drawable.wep_bazooka_tex, 7, 1.0f, 5, 5, 1000, 0x18000, -13107, -19660, -26214, -16384, -19660, -9830, 33, new int[] {50, 300}, 0.1f, 1, 1.0f, 0, HUD_ICON_ROCKET, "Bazooka"),
        new WeaponConfiguration("Laser Rifle", PROJECTILE_LASER1, R.raw.wep_laser1, R.drawable.wep_laser1_tex, 10, 1.0f, 60, 60, 100, 0x18000, -13107, -19660, -26214, -16384, -26214, -9830, 33, new int[] {50, 300}, 0.1f, 1, 0.95f, -15, HUD_ICON_LASER, "Laser_Rifle"),
        new WeaponConfiguration("Sawed-Off Shotgun", PROJECTILE_SHOT, R.raw.wep_shotgun2, R.drawable.wep_shotgun1_tex, 24, 1.0f, 18, 18, 1000, 0x18000, -13107, -26214, -26214, -16384, -26214, -9830, 33, new int[] {50, 300}, 0.1f, 8, 0.75f, -5, HUD_ICON_SHOTGUN, "Sawed-Off_Shotgun"),
        new WeaponConfiguration("Uzi", PROJECTILE_SHOT, R.raw.wep_uzi, R.drawable.wep_uzi_tex, 3, 1.4f, 180, 90, 50, 0x18000, -13107, -19660, -26214, -16384, -19660, -9830, 33, new int[] {50, 300}, 0.1f, 1, 0.88f, -10, HUD_ICON_MACHINEGUN, "Uzi"),
        new WeaponConfiguration("Plasma Gun", PROJECTILE_PLASMA, R.raw.wep_plasma1, R.drawable.wep_plasma1_tex, 10, 1.0f, 50, 50, 100, 0x18000, -13107, -32768, -32768, -16384, -26214, -16384, 33, new int[] {50, 300}, 0.1f, 1, 1.0f, -15, HUD_ICON_PLASMA, "Plasma_Gun"),
        new WeaponConfiguration("AK-47", PROJECTILE_AK_BULLET, R.raw.wep_ak47, R.drawable.wep_ak47_tex, 5, 0.8f, 72, 72, 150, 0x18000, -13107, -26214, -29491, -16384, -26214, -13107, 33, new int[] {50, 300}, 0.1f, 1, 0.88f, -20, HUD_ICON_MACHINEGUN, "AK-47"),
        new WeaponConfiguration("Rifle", PROJECTILE_STRONG_BULLET, R.raw.wep_sniper1, R.drawable.wep_sniper1_tex, 25, 0.8f, 24, 24, 1000, 0x18000, -13107, -26214, -26214, -16384, -26214, -9830, 33, new int[] {50, 300}, 0.1f, 1, 1.0f, -35, HUD_ICON_SNIPER, "Rifle"),
        new WeaponConfiguration("Desert Eagle", PROJECTILE_STRONG_BULLET, R.raw.wep_deserteagle, R.drawable.wep_deserteagle_tex, 25, 1.0f, 15, 15, 800, 0x18000, -13107, -19660, -26214, -16384, -22937, -9830, 33, new int[] {50, 300}, 0.1f, 1, 0.88f, -5, HUD_ICON_PISTOL, "Desert_Eagle"),
        new WeaponConfiguration("Shotgun", PROJECTILE_SHOT, R.raw.wep_shotgun1, R.drawable.wep_shotgun1_tex, 24, 1.0f, 18, 18, 1000, 0x18000, -13107, -26214, -26214, -16384, -26214, -9830, 33, new int[] {50, 300}, 0.1f, 10, 0.85f, -5, HUD_ICON_SHOTGUN, "Shotgun"),
        new WeaponConfiguration("Mini Gun", PROJECTILE_SHOT, R.raw.wep_minigun, R.drawable.wep_minigun_tex, 12, 1.0f, 300, 300, 20, 0x18000, -13107, -39321, -39321, -16384, -26214, -19660, 33, new int[] {50, 300}, 0.1f, 1, 0.8f, 0, HUD_ICON_MACHINEGUN, "Mini_Gun"),
        new WeaponConfiguration("M-16", PROJECTILE_AK_BULLET, R.raw.wep_m16, R.drawable.wep_m16_tex, 5, 0.9f, 80, 80, 130, 0x18000, -13107, -29491, -26214, -16384, -26214, -9830, 33, new int[] {50, 300}, 0.1f, 1, 0.95f, -25, HUD_ICON_MACHINEGUN, "M-16"),
        new WeaponConfiguration("Sniper Laser Rifle", PROJECTILE_LASER1, R.raw.wep_laser2, R.drawable.wep_laser2_tex, 10, 1.2f, 60, 60, 80, 0x18000, -13107, -22937, -26214, -16384, -26214, -9830, 33, new int[] {50, 300}, 0.1f, 1, 1.0f, -35, HUD_ICON_LASER, "Sniper_Laser_Rifle"),
        new WeaponConfiguration("Laser Shotgun", PROJECTILE_LASER_SHOT, R.raw.wep_lasershotgun1, R.drawable.wep_lasershotgun1_tex, 26, 1.0f, 18, 18, 1000, 0x18000, -13107, -26214, -26214, -16384, -26214, -9830, 33, new int[] {50, 300}, 0.1f, 10, 0.85f, -5, HUD_ICON_LASER_SHOTGUN, "Laser_Shotgun"),
        new WeaponConfiguration("Sniper Rifle", PROJECTILE_STRONG_BULLET, R.raw.wep_sniper2, R.drawable.wep_sniper2_tex, 25, 0.8f, 18, 9, 1000, 0x18000, -13107, -29491, -26214, -16384, -26214, -9830, 33, new int[] {50, 300}, 0.1f, 1, 1.0f, -45, HUD_ICON_SNIPER, "Sniper_Rifle"),
        new WeaponConfiguration("M-249", PROJECTILE_NORM_BULLET, R.raw.wep_m249, R.drawable.wep_m249_tex, 5, 1.1f, 200, 120, 115, 0x18000, -13107, -29491, -26214, -16384, -26214, -9830, 33, new int[] {50, 300}, 0.1f, 1, 0.97f, -10, HUD_ICON_MACHINEGUN, "M-249"),
        new WeaponConfiguration("Bubble", PROJECTILE_BUBBLE, R.raw.wep_bubblegun, R.drawable.wep_bubblegun_tex, 27, 1.0f, 5, 5, 1000, 0x18000, -13107, -19660, -26214, -16384, -19660, -9830, 33, new int[] {50, 300}, 0.1f, 1, 1.0f, 0, HUD_ICON_BUBBLE, "Bubble")
    };

    /**
     * Five entries in ITEM_* order. The second argument is not the id: HEALTH has 0 there and the
     * two ammo entries have 1 and 2. HEALTH and BOSS_KEY pass raw and drawable resource ids in the
     * fourth and fifth arguments, while the other three pass -1. The last argument is 15000 for
     * OPPORTUNITY_AMMO and HEALTH and -1 for the rest.
     */
    private static final ItemConfiguration[] ITEM_CONFIGS = {
        new ItemConfiguration(ITEM_PERSISTENT_AMMO, 1, true, -1, -1, true, true, 1.0f, 1.0f, 18, -1),
        new ItemConfiguration(ITEM_OPPORTUNITY_AMMO, 2, true, -1, -1, true, true, 1.0f, 1.0f, 18, 15000),
        new ItemConfiguration(ITEM_HEALTH, 0, false, R.raw.health_item, R.drawable.heath_item_tex, false, true, 1.5f, 1.0f, 18, 15000),
        new ItemConfiguration(ITEM_WEAPON, 3, true, -1, -1, true, true, 1.0f, 1.0f, 18, -1),
        new ItemConfiguration(ITEM_BOSS_KEY, 4, false, R.raw.key, R.drawable.key_tex, true, false, 1.5f, 1.0f, 18, -1)
    };

    /**
     * Returns the static array itself rather than a copy, so an element replaced through the
     * result is what every later caller sees. A weapon's position is its place in the listed
     * order, from the 9mm Pistol at 0 to Bubble at 17.
     */
    public static WeaponConfiguration[] getWeaponConfigurations() {
        return WEAPON_CONFIGS;
    }

    /**
     * The result's positions equal the PROJECTILE_* ids, so result[PROJECTILE_ROCKET] is the
     * rocket entry. As with the weapon table, the caller receives the shared array instance.
     */
    public static ProjectileConfiguration[] getProjectileConfigurations() {
        return PROJECTILE_CONFIGS;
    }

    /**
     * Positions equal the ITEM_* ids, so result[ITEM_BOSS_KEY] is the key entry. Writes into the
     * returned array affect every caller.
     */
    public static ItemConfiguration[] getItemConfigurations() {
        return ITEM_CONFIGS;
    }

    /**
     * Reads the array length on each call, giving 18 for the listed weapons. An entry added to
     * WEAPON_CONFIGS is counted with no separate constant to update.
     */
    public static int countWeapons() {
        return WEAPON_CONFIGS.length;
    }

    /**
     * Gives 13, which is also one more than the largest PROJECTILE_* id while entries stay in id
     * order.
     */
    public static int countProjectiles() {
        return PROJECTILE_CONFIGS.length;
    }

    /**
     * Gives 5, one per ITEM_* id from 0 to 4.
     */
    public static int countItems() {
        return ITEM_CONFIGS.length;
    }
}
