/*
 * Declares a public class with no fields or methods of its own.
 */
package com.zalretra.deadlychambershd;

public class LevelStats {
}
