/*
 * Shows a bottom-anchored action sheet with a title, one action button and a cancel button, built
 * from three string arguments. It reports the user's choice to ActionScript as an "ACTIONSHEET"
 * status event rather than as a return value. The call itself returns null at once. The answer
 * arrives later as "0" for the action button, or "1" for the cancel button or any other cancel of
 * the dialog.
 */
package com.midedor.nativeExtensions.extra.function;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class ActionSheetFunction implements FREFunction {

    protected static final String TAG = "ActionSheetFunction";
    
    @Override
    public FREObject call(final FREContext context, FREObject[] args) {
        final Activity activity = context.getActivity();
         
        String title = "";
        String cancel = "";
        String button = "";
    
        try {
            // A null argument becomes an empty label. args must hold at least three entries, since
            // indexes 0 to 2 are read without a length check.
            title = (args[0] != null) ? args[0].getAsString() : "";
            cancel = (args[1] != null) ? args[1].getAsString() : "";
            button = (args[2] != null) ? args[2].getAsString() : "";
            
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
            return null;
        } catch (FRETypeMismatchException e1) {
            e1.printStackTrace();
            return null;
        } catch (FREInvalidObjectException e1) {
            e1.printStackTrace();
            return null;
        } catch (FREWrongThreadException e1) {
            e1.printStackTrace();
            return null;
        }
        
        /*
         * Create an instance of the Dialog with the CustomTheme style
         */
        final Dialog myDialog = new Dialog(activity, context.getResourceId("style.CustomTheme"));

        // set the action sheet layout
        myDialog.setContentView(context.getResourceId("layout.actionsheet"));
        
        /**
         * Title
         */
        TextView tvTitle = (TextView) myDialog.findViewById(context.getResourceId("id.tvActionSheetTitle"));
        // The view ids come from context.getResourceId with "type.name" strings. If a view were
        // renamed, findViewById would return null and this setText would throw.
        tvTitle.setText(title);
        
        /**
         * Action button
         */
        TextView tvNewButton = (TextView) myDialog.findViewById(context.getResourceId("id.tvButtonExample"));
        tvNewButton.setText(button);
        tvNewButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Dismisses first, then dispatches "0". dispatchStatusEventAsync queues the event,
                // so ActionScript handles it after this click returns.
                myDialog.dismiss();
                context.dispatchStatusEventAsync("ACTIONSHEET", "0");
            }
        });

        /**
         * Cancel Button
         */
        TextView tvCancel = (TextView) myDialog.findViewById(context.getResourceId("id.tvCancel"));
        tvCancel.setText(cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myDialog.dismiss();
                // Sends the same code "1" as the cancel listener below, so ActionScript cannot
                // tell the two apart.
                context.dispatchStatusEventAsync("ACTIONSHEET", "1");
            }
        });

        // set the animation to use on showing the dialog
        myDialog.getWindow().getAttributes().windowAnimations = context.getResourceId("style.slide_up");

        // show the dialog
        myDialog.show();

        // anchor the dialog to the bottom of the screen
        myDialog.getWindow().setGravity(Gravity.BOTTOM);
        
        // Registered after show(). It covers closing the sheet without either button, such as with
        // the back key, and reports that close as cancel.
        myDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){

            @Override
            public void onCancel(DialogInterface dialog) {
                myDialog.dismiss();
                context.dispatchStatusEventAsync("ACTIONSHEET", "1");
            }
            
        });
        
        return null;
    }
}
