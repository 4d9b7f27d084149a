/*
 * Stand-in for the Adobe AIR runtime's Java API, which only runs inside AIR: the extension that
 * the host loads, initializes and asks for contexts.
 */
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String extId);

	void dispose();
}
