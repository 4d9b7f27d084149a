/*
 * Reports the picture and preview capabilities of the rear and front cameras as one JSON string.
 * For each camera the device claims to have, it opens one, reads its parameters, keeps the widest
 * picture size and the highest preview frame rate, and then releases it. The results go under
 * "rearCam" and "frontCam"; a camera that is absent or fails to open leaves its key out. A sample
 * result is {"rearCam":{"pictureSize":{"width":1280,"height":720},"previewFPS":30}}.
 */
package com.midedor.nativeExtensions.extra.function;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCameraDetailsFunction implements FREFunction {

	private static String	LOG_TAG	= "GetCameraDetailsFunction";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		PackageManager pm = context.getActivity().getPackageManager();
		Boolean hasRearCam = false, hasFrontCam = false;	
		
		JSONObject cameraDetails = new JSONObject();
		JSONObject rearCamJson = null;
		JSONObject frontCamJson = null;
        Camera.Size cameraPictureSize;
        List<Integer> cameraPreviewFrameRates;
		
		Camera camera;
		
		// The API level decides whether the no-argument open or the indexed open through getCamera
		// is used.
		int currentApiVersion = Build.VERSION.SDK_INT;
		
		hasRearCam = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
		
		if (hasRearCam) {
			
			// FROYO is API 8; at that level and below, Camera.open() opens the first back-facing
			// camera.
			if (currentApiVersion <= Build.VERSION_CODES.FROYO) {
            			camera = Camera.open();
			}
            		else {
            			// Index 0 is taken to be the rear camera.
            			camera = getCamera(0);
            		}
            		
           		// camera is null when the reflective open failed, and then this block is skipped.
           		if (camera != null) {
           			
           			Camera.Parameters cameraParams = camera.getParameters();
           			
           			List<Camera.Size> cameraPictureSizes = cameraParams.getSupportedPictureSizes();
           			// Holds the width and height of the widest size seen so far; it stays empty if
           			// the size list is empty.
           			JSONObject  largestCameraPictureSize   = new JSONObject();
           			for (int i = 0; i < cameraPictureSizes.size(); i++) {
           				cameraPictureSize = cameraPictureSizes.get(i);
           				try {
                				// A size replaces the kept one only when it is strictly wider. For
                				// 640x480, 1280x720 and 1280x960, the result is 1280x720, because
                				// 1280 is not greater than 1280.
                				if (!largestCameraPictureSize.has("width") || cameraPictureSize.width > largestCameraPictureSize.getInt("width")) {
                		        		largestCameraPictureSize.put("width", cameraPictureSize.width);
                		        		largestCameraPictureSize.put("height", cameraPictureSize.height);
                		        	}
				} catch (JSONException e) {
					e.printStackTrace();
				}
           			}
           			
                		// The loop keeps the highest frame rate. An empty list leaves null, and
                		// putting null drops "previewFPS".
                		cameraPreviewFrameRates = cameraParams.getSupportedPreviewFrameRates();
                		Integer highestCameraPreviewFrameRate   = null;
               		for (int i = 0; i < cameraPreviewFrameRates.size(); i++) {
               			if (highestCameraPreviewFrameRate == null || cameraPreviewFrameRates.get(i) > highestCameraPreviewFrameRate)
               				highestCameraPreviewFrameRate = cameraPreviewFrameRates.get(i);
               		}
               		
               		rearCamJson = new JSONObject();
				try {
					rearCamJson.put("pictureSize", largestCameraPictureSize);
					rearCamJson.put("previewFPS",  highestCameraPreviewFrameRate);
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
           			
           			// Releasing here comes before the front block, which opens its own instance.
           			camera.release();
           		}
		}
		
		try {
			// rearCamJson is still null when there is no rear camera or the open failed; putting
			// null removes the key, so "rearCam" is absent.
			cameraDetails.put("rearCam", rearCamJson);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		hasFrontCam = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
		
		if (hasFrontCam) {
           		
           		// On API 8 and below, this makes the same Camera.open() call as the rear block.
           		if (currentApiVersion <= Build.VERSION_CODES.FROYO) {
            			camera = Camera.open();
			}
            		else {
            			// Index 1 is used when a rear camera exists and index 0 otherwise, so the
            			// front camera is assumed to come after the rear one in numbering.
            			camera = getCamera((hasRearCam ? 1 : 0));
            		}
            		
           		if (camera != null) {
           			
           			Camera.Parameters cameraParams = camera.getParameters();
           			
           			List<Camera.Size> cameraPictureSizes = cameraParams.getSupportedPictureSizes();
           			JSONObject  largestCameraPictureSize   = new JSONObject();
           			for (int i = 0; i < cameraPictureSizes.size(); i++) {
           				cameraPictureSize = cameraPictureSizes.get(i);
        				try {
                				if (!largestCameraPictureSize.has("width") || cameraPictureSize.width > largestCameraPictureSize.getInt("width")) {
                		        		largestCameraPictureSize.put("width", cameraPictureSize.width);
                		        		largestCameraPictureSize.put("height", cameraPictureSize.height);
                		        	}
				} catch (JSONException e) {
					e.printStackTrace();
				}
           			}
           			
                		// This uses the same highest-rate loop as the rear block, with the same
                		// null result for an empty list.
                		cameraPreviewFrameRates = cameraParams.getSupportedPreviewFrameRates();
                		Integer highestCameraPreviewFrameRate   = null;
               		for (int i = 0; i < cameraPreviewFrameRates.size(); i++) {
               			if (highestCameraPreviewFrameRate == null || cameraPreviewFrameRates.get(i) > highestCameraPreviewFrameRate)
               				highestCameraPreviewFrameRate = cameraPreviewFrameRates.get(i);
               		}
               		
               		frontCamJson = new JSONObject();
				try {
					frontCamJson.put("pictureSize", largestCameraPictureSize);
					frontCamJson.put("previewFPS",  highestCameraPreviewFrameRate);
				} catch (JSONException e) {
					e.printStackTrace();
				}
           			
           			camera.release();
           		}
		}
		
		try {
			// The same null rule applies, so "frontCam" is absent when no front camera was read.
			cameraDetails.put("frontCam", frontCamJson);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		
		FREObject frobj = null;
		try {
			// The whole result travels as a single JSON string for the caller to parse.
			frobj = FREObject.newObject(cameraDetails.toString());
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		} 
		
		return frobj;
	}


    // Calls Camera.open(int) through reflection; returns null if it fails.
    public Camera getCamera(int cameraId) {
              Camera camera = null;
			  
              try {

                                                // The lookup and the invoke share one catch, so a
                                                // missing method, a camera already in use and any
                                                // other failure are all logged and leave camera
                                                // null.
                                                Method method = Camera.class.getMethod("open", int.class);
                                                camera = (Camera) method.invoke(null, cameraId);

					    } catch (Exception e) {
											Log.d(LOG_TAG, "Error when trying to invoke Camera.open(int)", e);
					}
              
			  return camera;
    }
}
