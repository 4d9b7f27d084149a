/*
 * Stand-in for the Adobe AIR runtime's Java API, which only runs inside AIR: thrown when
 * an FREObject is read as a type it doesn't hold.
 */
package com.adobe.fre;

public class FRETypeMismatchException extends Exception {
	public FRETypeMismatchException(String message) {
		super(message);
	}
}
