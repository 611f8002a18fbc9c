/*
 * A World object that carries only the id it gets from GameObject.
 */
package com.zalretra.deadlychambershd.gameobjects;

import com.zalretra.deadlychambershd.GameObject;

public class Particle extends GameObject {
}
