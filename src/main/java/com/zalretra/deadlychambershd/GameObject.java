package com.zalretra.deadlychambershd;

/**
 * Base of everything in the World. Each object takes the next id when it is made; World.clear
 * starts the ids again at 0.
 */
public class GameObject {
	public static int nextId = 0;

	public int id;

	public GameObject() {
		id = nextId++;
	}

	public void release() {
	}
}
