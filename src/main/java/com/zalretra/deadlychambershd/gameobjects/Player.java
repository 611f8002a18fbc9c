/*
 * A World player, told apart from other players by number when World.getPlayer searches.
 */
package com.zalretra.deadlychambershd.gameobjects;

import com.zalretra.deadlychambershd.GameObject;

public class Player extends GameObject {
	public int number;
}
