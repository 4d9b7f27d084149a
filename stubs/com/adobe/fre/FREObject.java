/*
 * Stand-in for the Adobe AIR runtime's Java API, which only runs inside AIR: an ActionScript
 * value (String, int, Number or Boolean) handed between ActionScript and Java.
 */
package com.adobe.fre;

public class FREObject {

	protected final Object value;

	protected FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(int value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(double value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return as(String.class);
	}

	public int getAsInt() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return as(Integer.class);
	}

	public boolean getAsBool() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return as(Boolean.class);
	}

	private <T> T as(Class<T> type) throws FRETypeMismatchException {
		// Only a String may be null, as in ActionScript.
		if (!type.isInstance(value) && (value != null || type != String.class))
			throw new FRETypeMismatchException(value + " is no " + type.getSimpleName());
		return type.cast(value);
	}

	/** The value as ActionScript's trace would show it. */
	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
