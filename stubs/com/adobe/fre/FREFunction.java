/*
 * Stand-in for the Adobe AIR runtime's Java API, which only runs inside AIR: a native function
 * that ActionScript calls by its name in FREContext.getFunctions().
 */
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
