package com.zalretra.deadlychambershd;

/**
 * Holder for one item type's settings, set only by the constructor. GameConfiguration keeps one
 * per ITEM_* id.
 */
public class ItemConfiguration {
	public int type;
	public int soundNumber;
	public boolean usesWeaponModel;
	public int modelResourceId;
	public int textureResourceId;
	public boolean rotates;
	public boolean bobs;
	public float scale;
	public float height;
	public int pickupDistance;
	public int lifetimeMs;

	public ItemConfiguration(int type, int soundNumber, boolean usesWeaponModel,
			int modelResourceId, int textureResourceId, boolean rotates, boolean bobs,
			float scale, float height, int pickupDistance, int lifetimeMs) {
		this.type = type;
		this.soundNumber = soundNumber;
		// When true the item shows a weapon's model, and both resource ids are -1.
		this.usesWeaponModel = usesWeaponModel;
		this.modelResourceId = modelResourceId;
		this.textureResourceId = textureResourceId;
		this.rotates = rotates;
		this.bobs = bobs;
		this.scale = scale;
		this.height = height;
		this.pickupDistance = pickupDistance;
		// -1 for an item that stays until picked up.
		this.lifetimeMs = lifetimeMs;
	}
}
