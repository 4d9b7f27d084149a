/*
 * Turns an array of friend entries passed from the AIR side into FriendRecord objects, sorts them,
 * and shows them in a full-screen FriendsList dialog. Each entry is itself an array read by
 * position as id, name, URL and installed flag. A second argument selects a list type that is
 * handed to the dialog. Nothing is returned to the caller.
 */
package com.midedor.nativeExtensions.extra.function;

import android.view.WindowManager;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.gartenia.fuzzle.ui.FriendRecord;
import com.gartenia.fuzzle.ui.FriendsList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TableViewFunction implements FREFunction {

	public final static String LOG_TAG = TableViewFunction.class.getSimpleName();
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		// Filled while parsing; if any FRE call throws, the records built before the failure are
		// kept and still shown, but the sort below is skipped.
		List<FriendRecord> friends = new ArrayList<FriendRecord>();

		// Stays 0 when the second argument is null, or is never read because parsing failed first.
		int type = 0;
		
		try {
			
			if (args[0] != null) {
				
				FREArray rawFriendsArray = (FREArray) args[0];
				
				for (int i = 0; i < rawFriendsArray.getLength(); i++) {

					FREArray rawData = (FREArray) rawFriendsArray.getObjectAt(i);
					
					if (rawData != null) {
						
						// Missing slots keep these defaults, so an entry of ["42", null, null,
						// true] becomes a record with id 42, an empty name and URL, and installed
						// true.
						String userId = "";
						String userName = "";
						String userUrl = "";

						Boolean userInstalled = false;
						
						if (rawData.getObjectAt(0) != null)
							userId = rawData.getObjectAt(0).getAsString().toString();
						
						if (rawData.getObjectAt(1) != null)
							userName = rawData.getObjectAt(1).getAsString().toString();

						if (rawData.getObjectAt(2) != null)
							userUrl = rawData.getObjectAt(2).getAsString().toString();
						
						
						if (rawData.getObjectAt(3) != null)
							userInstalled = rawData.getObjectAt(3).getAsBool();
						
						
						FriendRecord record = new FriendRecord(userId, userName, userUrl, userInstalled);
						friends.add(record);
					}
				}
				
				// Uses FriendRecord's own natural ordering, and runs only when every entry parsed
				// without an exception.
				Collections.sort(friends);
				
			}
			
			if (args[1] != null) {
				type = args[1].getAsInt();
			}
			
		} catch(IllegalStateException e) {
			
			e.printStackTrace();
			
		} catch (FRETypeMismatchException e) {
			
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			
			e.printStackTrace();
		}
		
		// No dialog is shown if the list is empty, which happens with a null first argument, an
		// empty array, or a failure on the first entry.
		if (!friends.isEmpty()) {
			
			FriendsList inviteDialog = new FriendsList(context, friends, type);
			inviteDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			inviteDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			
			// Copies the window's current attributes and stretches them to fill the screen; they
			// are applied only after show() below.
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
	        lp.copyFrom(inviteDialog.getWindow().getAttributes());
		    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		    lp.height = WindowManager.LayoutParams.MATCH_PARENT;

			inviteDialog.show();
			
			inviteDialog.getWindow().setAttributes(lp);
	    }
		
		return null;
	}

}
