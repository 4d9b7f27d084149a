/*
 * Stand-in for the Adobe AIR runtime's Java API, which only runs inside AIR: an ActionScript
 * Array; the host builds one with newArray.
 */
package com.adobe.fre;

import java.util.Arrays;
import java.util.List;

public class FREArray extends FREObject {

	private final List<FREObject> elements;

	protected FREArray(List<FREObject> elements) {
		super(elements);
		this.elements = elements;
	}

	public static FREArray newArray(FREObject... elements) {
		return new FREArray(Arrays.asList(elements));
	}

	public long getLength() throws FREInvalidObjectException, FREWrongThreadException {
		return elements.size();
	}

	public FREObject getObjectAt(long index) throws FREInvalidObjectException, FREWrongThreadException {
		return elements.get((int) index);
	}
}
