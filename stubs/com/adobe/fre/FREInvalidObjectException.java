/*
 * Stand-in for the Adobe AIR runtime's Java API, which only runs inside AIR: thrown when
 * an FREObject no longer stands for a live ActionScript object.
 */
package com.adobe.fre;

public class FREInvalidObjectException extends Exception {
	public FREInvalidObjectException(String message) {
		super(message);
	}
}
