/*
 * Groups the numbers that describe how one projectile type looks, moves, hits and explodes. All
 * nineteen public fields are filled once, from constructor arguments given in the same order as
 * the fields.
 */
package com.zalretra.deadlychambershd;

/**
 * Holder for one projectile type's settings, set only by the constructor. GameConfiguration keeps
 * one per PROJECTILE_* id.
 */
public class ProjectileConfiguration {
	/**
	 * Equals this entry's position in GameConfiguration's projectile table, as the configuration
	 * test checks for every entry.
	 */
	public int id;
	public int impactType;
	public int textureIndex;
	public float width;
	public float height;
	public float textureWidth;
	public float textureHeight;
	public int speed;
	public boolean collides;
	public int impactParticleType;
	public float radius;
	public int damage;
	public int knockback;
	public boolean explosive;
	public int explosionRadius;
	public int explosionDamage;
	public int impactSparks;
	public boolean smokeTrail;
	public int spin;

	/**
	 * Arguments are stored without any checks, so an out-of-range value reaches play unchanged.
	 * Many neighbouring parameters share a type, so swapping two ints or floats at a call site
	 * still compiles.
	 */
	public ProjectileConfiguration(int id, int impactType, int textureIndex,
			float width, float height, float textureWidth, float textureHeight,
			int speed, boolean collides, int impactParticleType, float radius,
			int damage, int knockback, boolean explosive, int explosionRadius,
			int explosionDamage, int impactSparks, boolean smokeTrail, int spin) {
		this.id = id;
		this.impactType = impactType;
		// A PROJECTILE_TEXTURE_* index into GameConfiguration.PROJECTILE_TEXTURE_RESOURCE_IDS.
		this.textureIndex = textureIndex;
		this.width = width;
		this.height = height;
		this.textureWidth = textureWidth;
		this.textureHeight = textureHeight;
		// speed, radius, damage, knockback and the explosion values are kept exactly as given,
		// with no units or limits applied here.
		this.speed = speed;
		this.collides = collides;
		this.impactParticleType = impactParticleType;
		this.radius = radius;
		this.damage = damage;
		this.knockback = knockback;
		this.explosive = explosive;
		this.explosionRadius = explosionRadius;
		this.explosionDamage = explosionDamage;
		this.impactSparks = impactSparks;
		this.smokeTrail = smokeTrail;
		this.spin = spin;
	}
}
