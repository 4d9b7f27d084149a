/*
 * Returns a newly generated random UUID string, 36 characters with hyphens, on each call. Nothing
 * is stored, so every call gives a different value.
 */
package com.midedor.nativeExtensions.extra.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import java.util.UUID;

public class SessionUUIDFunction implements FREFunction {

  @Override
  public FREObject call(FREContext context, FREObject[] args) {

	String uuid = UUID.randomUUID().toString();
	  
	FREObject object = null;
	try {
		object = FREObject.newObject(uuid);
	} catch (FREWrongThreadException e) {
		e.printStackTrace();
	}
	
	return object;
  }

}
