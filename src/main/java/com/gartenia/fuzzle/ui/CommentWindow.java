/*
 * Shows a title-less comment dialog over the AIR context's activity and reports what happened to
 * the ActionScript side as status events. Layout and view ids are looked up by name through the
 * FREContext at runtime. Done sends the typed text and Cancel sends an empty level. Both then hide
 * the soft keyboard and dismiss the dialog. Shortly after creation, a synthetic tap on the comment
 * box gives it focus.
 */
package com.gartenia.fuzzle.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.adobe.fre.FREContext;

public class CommentWindow extends AlertDialog {
	protected static final String LOG_TAG = "CommentWindow";

	protected FREContext context;
	
	public CommentWindow(FREContext context)
	{
		super(context.getActivity());
		this.context = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(context.getResourceId("layout.comment_view"));
         
        Button cBtnOk = (Button) findViewById(context.getResourceId("id.commentDone"));
        cBtnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d(LOG_TAG, "Got the click");
				EditText cText = (EditText) findViewById(context.getResourceId("id.commentBox"));
				Log.d(LOG_TAG, "Comment box was " + cText);
				String cString = cText.getText().toString();
				Log.d(LOG_TAG, "Comment was " + cString);
				
				// The event code tells the listener which button was pressed; the comment text
				// travels as the level string and may be empty.
				context.dispatchStatusEventAsync("SUBMITCOMMENT", cString);
				// Called before dismiss so the comment box is still attached and its window token
				// can be used.
				hideKeyboard();
				dismiss();
				
			}
		});

        Button cBtnCancel = (Button) findViewById(context.getResourceId("id.commentCancel"));
        cBtnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.dispatchStatusEventAsync("CANCELCOMMENT", "");
				hideKeyboard();
				dismiss();
				
			}
		});
        
        // this pops the keyboard up when the dialog comes up
        Handler handler = new Handler();
        // A down event followed by an up event at the box's local origin acts as a tap; both are
        // posted 100 ms later to the handler of the thread that created the dialog.
        handler.postDelayed(new Runnable()
        {
        	@Override
        	public void run()
        	{
        		EditText cText = (EditText) findViewById(context.getResourceId("id.commentBox"));
        		cText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),MotionEvent.ACTION_DOWN, 0, 0, 0));
        		cText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(),MotionEvent.ACTION_UP, 0, 0, 0));
        	}
        }, 100);
        Log.d(LOG_TAG, "Done with onCreate");
	}
	
	protected void hideKeyboard()
	{
		        InputMethodManager imm = (InputMethodManager) context.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		        EditText commentBox = (EditText)findViewById(context.getResourceId("id.commentBox"));
		        imm.hideSoftInputFromWindow(commentBox.getWindowToken(), 0);
	}
	
}
