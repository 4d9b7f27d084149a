/*
 * Turns the camera flash on as a torch or off, depending on the first string argument the runtime
 * passes in. The static camera is the state shared between calls: "on" opens it if needed, starts
 * a preview and sets torch mode, and any other command stops the preview and releases it. Devices
 * without the flash feature only get a log line. Errors are logged, and the call returns null in
 * every case.
 */
package com.midedor.nativeExtensions.extra.function;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import java.util.List;

public class FlashFunction implements FREFunction {
	
	private static String LOG_TAG = "FlashFunction";
	// The camera that "on" opened, which "off" turns off and releases.
	private static Camera cam;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(LOG_TAG, "Starting " + LOG_TAG);
		
		PackageManager p = context.getActivity().getPackageManager();
		// The feature check comes first, so the camera is never opened on a device that reports no
		// flash.
		if(!p.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))
			Log.d(LOG_TAG, "Camera isn't supported");
		else {
			try {
				// args[0] must hold a string; a non-string value raises FRETypeMismatchException,
				// which is caught below.
				String command = args[0].getAsString();
				Log.d(LOG_TAG,"Setting camera to " + command);
				// The match ignores case, so "ON" and "On" also switch the torch on.
				if(command.equalsIgnoreCase("on")) {
					
					// A second "on" keeps the camera that is already held.
					if (cam == null)
						cam = Camera.open();
					List<String> pList = cam.getParameters().getSupportedFlashModes();
					for(int i = 0; i < pList.size(); i++) {
						Log.d(LOG_TAG,"Supported flash state " + pList.get(i));
					}
					Log.d(LOG_TAG,"Done listing states");
					// The preview stays running while the torch is lit; the "off" branch stops it
					// before releasing the camera.
					cam.startPreview();
					Camera.Parameters par = cam.getParameters();
					par.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
					cam.setParameters(par);
					Log.d(LOG_TAG,"Done setting camera to " + command);
					
				} else {
					
					// Any command other than "on", such as "off", lands here; if no camera is
					// held, it only logs.
					if (cam != null) {
						cam.stopPreview();
						cam.release();
						// Clearing the field lets the next "on" open a fresh camera.
						cam = null;
					}
					Log.d(LOG_TAG,"Done setting camera to " + command);
				}
			} catch (IllegalStateException e) {
				Log.e(LOG_TAG, "An exception occured", e);
			} catch (FRETypeMismatchException e) {
				Log.e(LOG_TAG, "An exception occured", e);
			} catch (FREInvalidObjectException e) {
				Log.e(LOG_TAG, "An exception occured", e);
			} catch (FREWrongThreadException e) {
				Log.e(LOG_TAG, "An exception occured", e);
			}
			
			Log.d(LOG_TAG, "Finished " + LOG_TAG);
		}
		return null;
	}	
}
