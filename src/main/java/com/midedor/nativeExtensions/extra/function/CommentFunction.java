/*
 * Opens CommentWindow, built on the extension context, as a fullscreen window and returns null at
 * once.
 */
package com.midedor.nativeExtensions.extra.function;

import android.util.Log;
import android.view.WindowManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gartenia.fuzzle.ui.CommentWindow;

public class CommentFunction implements FREFunction {

	protected static final String LOG_TAG = "CommentFunction";

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		Log.d(LOG_TAG, "Showing the comment window");

		CommentWindow commentWindow = new CommentWindow(context);
		// FLAG_FULLSCREEN is added and FLAG_FORCE_NOT_FULLSCREEN cleared together, because the
		// force flag would otherwise override fullscreen.
		commentWindow.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		commentWindow.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.copyFrom(commentWindow.getWindow().getAttributes());

		// Set height and width to full screen
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		params.height = WindowManager.LayoutParams.FILL_PARENT;

		// Show window
		commentWindow.show();
		// The copy taken before show() holds those flags plus FILL_PARENT width and height. It is
		// written back once the window is shown.
		commentWindow.getWindow().setAttributes(params);

		Log.d(LOG_TAG, "Done showing the comment window");

		return null;
	}
}
