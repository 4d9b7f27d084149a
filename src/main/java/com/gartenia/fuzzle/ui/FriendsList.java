/*
 * Presents the friends as a dialog list and reports the picked friend's id to the ActionScript
 * side. The type picks the filter: 1 for playing friends, 2 for those not playing, anything else
 * for all. Avatars are set only for visible rows, once when the first rows appear and again
 * whenever scrolling stops. Each row reuses a bitmap already stored in its record or starts a
 * background download that stores one there. Each image view's content description records the URL
 * it shows, so rows already showing the right image are skipped.
 */
package com.gartenia.fuzzle.ui;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.adobe.fre.FREContext;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class FriendsList extends AlertDialog {
	public static final String LOG_TAG = "FriendsList";
	

	protected FREContext context;
	protected List<FriendRecord> friendsList;
	protected Button allButton;
	protected Button playingButton;
	protected FriendsAdapter friendsAdapter;
	int callbackId;
	protected int type;
	
	public FriendsList(final FREContext context, List<FriendRecord> friendsList, int type)
	{
		super(context.getActivity());
		this.context = context;
		this.friendsList = friendsList;
		this.type = type;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(context.getResourceId("layout.friends_list"));

        Button backButton = (Button) findViewById(context.getResourceId("id.backButton"));
        backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
        
        ListView listView = (ListView) findViewById(context.getResourceId("id.scrollView1"));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// Reads through the adapter, so the position refers to the filtered list, not the
				// list given to the constructor.
				FriendRecord selectedFriendRecord = friendsAdapter.getItem(position);
				Log.d(LOG_TAG, "You selected " + selectedFriendRecord.getName());
				context.dispatchStatusEventAsync("TABLEVIEW", selectedFriendRecord.getFriendID());
				dismiss();
			}
		});
        
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
        	
        	// Per-listener flag, so the first rows are filled only once.
        	protected Boolean preloaded = false;
        	
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // currently visible children are in list view
	                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
	                	// Child i of the list is the row at adapter position firstVisible + i; for
	                	// example, first visible 5 with 3 children covers positions 5 to 7.
	                	int firstVisible = view.getFirstVisiblePosition();
	                	int visibleCount = view.getChildCount();
	            		for (int i = 0; i < visibleCount; i++) {
	            			FriendRecord friendRecord = (FriendRecord)view.getItemAtPosition(firstVisible + i);
	            			View rowView = view.getChildAt(i);
	            			ImageView imageView = (ImageView) rowView.findViewById(context.getResourceId("id.imageView1"));
	            			if (friendRecord.getImageData() != null) {
	            				// inexpensive way to check if this image view has already been set to this friend's image by comparing the
	            				// content description value with the friend record image URL
	            				if (imageView.getContentDescription() == null || !imageView.getContentDescription().equals(friendRecord.getImageURL())) {
		            		    	imageView.setImageBitmap(friendRecord.getImageData());
		            		    	imageView.setContentDescription(friendRecord.getImageURL()); // marks which image the view shows
	            				}
	            		    } else {
	            		    	// download the image
	            		    	 new DownloadImageTask(imageView, friendRecord).execute(friendRecord.getImageURL());
	            		    }
	            		}
	                break;
                }
            }
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            	// The idle callback only fires after a scroll, so the first call here with rows on
            	// screen fills the opening screen.
            	if ( preloaded == false && visibleItemCount > 0) {
            		loadFirstImages(view);
            		preloaded = true;
            	}
            }
        });

        friendsAdapter = new FriendsAdapter(context, friendsList);
        // The filter is applied before the adapter is attached, so the list first draws already
        // filtered.
        if (type == 1)
        	friendsAdapter.showPlaying();
        else if (type == 2)
        	friendsAdapter.showNotPlaying();
        
        listView.setAdapter(friendsAdapter);
        Log.d(LOG_TAG, "Done with the friends list");
	}
	
	
	// sets the images on the first screen of friends
	protected void loadFirstImages(final AbsListView listView)
	{
		// Same per-row pass as the idle case above, run once for the rows shown when the list
		// first lays out.
		int firstVisible = listView.getFirstVisiblePosition();
    	int visibleCount = listView.getChildCount();
		for (int i = 0; i < visibleCount; i++)
		{
			FriendRecord friendRecord = (FriendRecord)listView.getItemAtPosition(firstVisible + i);
			View rowView = listView.getChildAt(i);
			ImageView imageView = (ImageView) rowView.findViewById(context.getResourceId("id.imageView1"));
 			if (friendRecord.getImageData() != null) {
 				// inexpensive way to check if this image view has already been set to this friend's image by comparing the
 				// content description value with the friend record image URL
 				if (imageView.getContentDescription() == null || !imageView.getContentDescription().equals(friendRecord.getImageURL())) {
 					imageView.setImageBitmap(friendRecord.getImageData());

 	            	imageView.setContentDescription(friendRecord.getImageURL()); // marks which image the view shows
 				}
 		    } else {
 		        // Each call starts its own task; a row with no stored image yet may start another
 		        // on the next pass.
 		        new DownloadImageTask(imageView, friendRecord).execute(friendRecord.getImageURL());
 		    }
		}
	}
	
	/**
	 * Fetches one avatar off the UI thread and hands it both to the record, as a cache for later
	 * passes, and to the image view it was started for.
	 */
	private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
		 ImageView bmImage;
		 FriendRecord friendRecord;

		 public DownloadImageTask(ImageView bmImage, FriendRecord friendRecord) {
		     this.bmImage = bmImage;
		     this.friendRecord = friendRecord;
		 }

		    /**
		     * Opens the URL and decodes the stream into a bitmap, closing the stream through
		     * try-with-resources; an undecodable stream or a caught exception leaves the result
		     * null.
		     */
		    protected Bitmap doInBackground(String... urls) {
		        String urldisplay = urls[0];
		        Bitmap bitmap = null;
		        try (InputStream in = new URL(urldisplay).openStream()) {
		            bitmap = BitmapFactory.decodeStream(in);
		        } catch (Exception e) {
		            Log.e("Error", e.getMessage());
		            e.printStackTrace();
		        }
		        return bitmap;
		    }

		    protected void onPostExecute(Bitmap result) {
		    	// Runs on the UI thread. A null result is stored too, so the record still has no
		    	// image and a later pass will try the download again.
		    	friendRecord.setImageData(result);
		        bmImage.setImageBitmap(result);
		        bmImage.setContentDescription(friendRecord.getImageURL());
		    }
		}

}
