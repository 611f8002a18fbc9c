package com.zalretra.deadlychambershd;

public class GameUtil {
	/**
	 * The number of filled slots before the first null, which for a packed array is all of them.
	 */
	public static int getUsedLength(Object[] array) {
		int i = 0;
		while (i < array.length && array[i] != null) {
			i++;
		}
		return i;
	}

	/**
	 * Puts the element into the first free slot; a full array is left as it is.
	 */
	public static void addToArray(Object[] array, Object element) {
		int i = getUsedLength(array);
		if (i < array.length) {
			array[i] = element;
		}
	}
}
