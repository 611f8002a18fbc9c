package com.zalretra.deadlychambershd;

/**
 * A fixed array kept packed: slots 0 to index are filled and index is -1 when it is empty.
 */
public class ManagedArray<T> {
	public T[] array;
	public int index = -1;

	public ManagedArray(T[] array) {
		this.array = array;
	}

	public void addToArray(T element) {
		index++;
		array[index] = element;
	}

	/**
	 * The last element moves into the freed slot, so the order is not kept.
	 */
	public void removeElement(int i) {
		array[i] = array[index];
		array[index] = null;
		index--;
	}
}
