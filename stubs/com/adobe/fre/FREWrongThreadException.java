/*
 * Stand-in for the Adobe AIR runtime's Java API, which only runs inside AIR: thrown when
 * the runtime is called from a thread other than the one that called the function.
 */
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
	public FREWrongThreadException(String message) {
		super(message);
	}
}
