/*
 * Checks that WepEquipUI.reset returns the press, finish and row fields to -1 or false. Its three
 * animation objects stay the same instances, with their own state untouched.
 */
package com.zalretra.deadlychambershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class WepEquipUITest {
	@Test
	public void resetClearsPressAndSelectionOnly() {
		WepEquipUI ui = new WepEquipUI();
		assertEquals(3, ui.animations.length);
		WepEquipUI.WepEquipAnimation first = ui.animations[0];
		first.animating = true;
		ui.changePressed = 2;
		ui.finishedPressed = true;
		ui.selectedRow = 1;
		ui.changeDir = -1;

		ui.reset();

		assertEquals(-1, ui.changePressed);
		assertFalse(ui.finishedPressed);
		assertEquals(-1, ui.selectedRow);
		assertEquals(-1, ui.changeDir);
		assertSame(first, ui.animations[0]);
		assertEquals(true, first.animating);
	}
}
