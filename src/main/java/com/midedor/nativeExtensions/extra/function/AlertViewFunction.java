/*
 * Shows a modal two-button alert built from four string arguments and reports the pressed button
 * to ActionScript as an "ALERTVIEW" status event. The call itself returns null.
 */
package com.midedor.nativeExtensions.extra.function;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class AlertViewFunction implements FREFunction {
	public static final String LOG_TAG = "AlertViewFunction";
	
	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		Activity activity = context.getActivity();
		
	    Log.d(LOG_TAG,"Showing the alert view");
	        
	    String title = "";
	    String cancel = "";
	    String message = "";
	    String quit = "";
	    
	    try 
	    {
	        // The argument order is title, cancel label, message, quit label. A null argument
	        // becomes an empty string, and args must hold at least four entries.
	        title = (args[0] != null) ? args[0].getAsString() : "";
	        cancel = (args[1] != null) ? args[1].getAsString() : "";
	        message = (args[2] != null) ? args[2].getAsString() : "";
	        quit = (args[3] != null) ? args[3].getAsString() : "";
	    }
	    catch (IllegalStateException e1) 
	    {			
	        e1.printStackTrace();
	        return null;
	    }
	    catch (FRETypeMismatchException e1) 
	    {			
	        e1.printStackTrace();
	        return null;
	    }
	    catch (FREInvalidObjectException e1) 
	    {			
	        e1.printStackTrace();
	        return null;
	    }
	    catch (FREWrongThreadException e1) 
	    {			
	        e1.printStackTrace();
	        return null;
	    }
	    
	    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	    // setCancelable(false) blocks the back key, so the dialog closes only through one of the
	    // two buttons. Each close therefore sends exactly one event.
	    builder.setMessage(message)
	           .setCancelable(false)
	           .setTitle(title)
	           .setPositiveButton(quit, new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	            	   // The quit (positive) button sends "1", the reverse of ActionSheetFunction,
	            	   // where "1" means cancel. The dialog dismisses itself on a button click.
	            	   context.dispatchStatusEventAsync("ALERTVIEW", "1");
	               }
	           })
	           .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	                    // dialog.cancel() closes the dialog before "0" is queued.
	                    dialog.cancel();
	                    context.dispatchStatusEventAsync("ALERTVIEW", "0");
	               }
	           });
	    AlertDialog alert = builder.create();
	    alert.show();
	    
	    Log.d(LOG_TAG,"Done showing the AlertView");
	        
		return null;
	}
}
