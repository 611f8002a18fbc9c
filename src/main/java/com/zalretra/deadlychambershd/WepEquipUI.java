/*
 * Holds the weapon-equip screen's button layout, its press and selection state, and three per-slot
 * slide animations.
 */
package com.zalretra.deadlychambershd;

public class WepEquipUI {
	public int finishedButtonLeft;
	public int finishedButtonHeight;
	public int finishedButtonBottom;
	public int finishedButtonWidth;
	public int prevNextButtonHeight;
	public int prevNextButtonTop;
	public int nextButtonRight;
	public int prevButtonRight;
	public int nextButtonWidth;
	public int prevButtonWidth;
	/**
	 * -1 means no change button is pressed.
	 */
	public int changePressed = -1;
	public int changeDir = 0;
	public int prevNextButtonVerticalSpacing;
	public boolean finishedPressed = false;
	public int selectedRow = -1;
	/**
	 * Three entries, all filled by the constructor, so callers may index 0 to 2 without null
	 * checks.
	 */
	public WepEquipAnimation[] animations = new WepEquipAnimation[3];
	
	public WepEquipUI() {
		for (int i = 0; i < 3; i++)
			animations[i] = new WepEquipAnimation();
	}
	
	/**
	 * Only the press and selection state is cleared; layout, changeDir and the animations keep
	 * their values.
	 */
	public void reset() {
		changePressed = -1;
		finishedPressed = false;
		selectedRow = -1;
	}
	
	public class WepEquipAnimation {
		public boolean animating = false;
		public int dir = 1;
		public float amount = 0.0f;
		public int lastWepConfigNum = -1;
	}
}
