/*
 * Returns the default display's width and height in pixels as a JSON string, such as
 * {"width":720,"height":1280}. Either exception prints its trace and falls through to a null
 * return.
 */
package com.midedor.nativeExtensions.extra.function;

import android.view.Display;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDisplayResolutionFunction implements FREFunction {

  @Override
  public FREObject call(FREContext context, FREObject[] args) {
	  
	Display display = context.getActivity().getWindowManager().getDefaultDisplay(); 
	int width = display.getWidth();
	int height = display.getHeight();
	
	JSONObject displayDimensions = new JSONObject();
	try {
		displayDimensions.put("width", width);
		displayDimensions.put("height", height);
		// The return sits inside the try, so any failure in building or wrapping reaches the final
		// null.
		return FREObject.newObject(displayDimensions.toString());
	} catch (JSONException e) {
		e.printStackTrace();
	} catch (FREWrongThreadException e) {
		e.printStackTrace();
	}
	
	return null;
  }

}
