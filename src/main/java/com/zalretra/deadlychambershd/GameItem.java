/*
 * A World item that drops its configuration reference when it is released.
 */
package com.zalretra.deadlychambershd;

public class GameItem extends GameObject {
	public ItemConfiguration config;

	@Override
	public void release() {
		super.release();
		config = null;
	}
}
