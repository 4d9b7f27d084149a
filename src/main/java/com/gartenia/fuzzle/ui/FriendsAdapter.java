/*
 * Adapts a list of friend records to list rows showing a name and an avatar. The list can be
 * filtered to playing or not-playing friends, and a letter index is kept for fast scrolling. The
 * full list is kept apart from the shown list, and each filter builds a new shown list from the
 * full one, so filters replace each other rather than stack. Every change goes through
 * notifyDataSetChanged, which rebuilds the section index before the view refreshes.
 */
package com.gartenia.fuzzle.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.adobe.fre.FREContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class FriendsAdapter extends ArrayAdapter<FriendRecord> implements SectionIndexer {
	public static final String LOG_TAG = "KnowQuizActivity";
	
	protected FREContext   context;
	/**
	 * The list currently shown; getItem, getCount, getView and the section lookups all read this,
	 * not the list given to the base class.
	 */
	protected List<FriendRecord> friendRecords;
	private HashMap<String, Integer> alphaIndexer;
    private String[] sections;
    /**
     * The unfiltered list as passed in; showAll restores it by reference.
     */
    protected List<FriendRecord> originalFriendRecords;

	public FriendsAdapter(FREContext context, List<FriendRecord> friendRecords)
	{
		super(context.getActivity(), context.getResourceId("layout.friend_list_item"), friendRecords);

		this.context = context;
		this.friendRecords = friendRecords;
		this.originalFriendRecords = friendRecords;
		indexSections();
	}

	/**
	 * Rebuilds the letter index from the shown list, so that it follows every filter.
	 */
	protected void indexSections()
	{
		// Maps each upper-cased first letter to the first index it appears at in the shown list,
		// e.g. Bob, alice, Amy gives B→0, A→1. Every name must be non-empty.
		alphaIndexer = new HashMap<String, Integer>();
	    for (int i = 0; i < friendRecords.size(); i++) {
	        String ch = friendRecords.get(i).name.substring(0, 1);
	        ch = ch.toUpperCase();
	        if (!alphaIndexer.containsKey(ch))
	            alphaIndexer.put(ch, i);
	    }

	    Set<String> sectionLetters = alphaIndexer.keySet();
	    // create a list from the set to sort
	     ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
	     Collections.sort(sectionList);
	     sections = new String[sectionList.size()];
	     for (int i = 0; i < sectionList.size(); i++) {
	    	 sections[i] = sectionList.get(i);
	     }
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;

		// Rows are reused when the list passes one back, so only fresh rows are inflated; every
		// field is then reset, since a reused row still holds another friend's data.
		if (rowView == null)
		{
			LayoutInflater inflater = context.getActivity().getLayoutInflater();
			rowView = inflater.inflate(context.getResourceId("layout.friend_list_item"), null);
		}

		// get the friend for this row
		FriendRecord friendRecord = friendRecords.get(position);
		
		// Get a ref to the text view
		TextView nameField = (TextView) rowView.findViewById(context.getResourceId("id.textView1"));
	    nameField.setText(friendRecord.getName());

	    // load the image
		ImageView imageView = (ImageView) rowView.findViewById(context.getResourceId("id.imageView1"));
		if (friendRecord.getImageData() != null) {
	    	imageView.setImageBitmap(friendRecord.getImageData());
	    } else {
	    	// Shows the placeholder until an image has been stored in the record.
	    	imageView.setImageResource(context.getResourceId("drawable.default_pic"));
	    }
	    return rowView;
	}
	
	
	
	public void showNotPlaying()
	{
		// filter on the records that are not playing
		ArrayList<FriendRecord> filteredList = new ArrayList<FriendRecord>();
		for (Iterator<FriendRecord> i = originalFriendRecords.iterator(); i.hasNext(); ) {
			FriendRecord f = i.next();
		    if (!f.isPlaying()) {
		    	filteredList.add(f);
		    }
		}
		friendRecords = filteredList;
		notifyDataSetChanged();
	}
	
	public void showPlaying()
	{
		// filter on the playing records
		ArrayList<FriendRecord> filteredList = new ArrayList<FriendRecord>();
		for (Iterator<FriendRecord> i = originalFriendRecords.iterator(); i.hasNext(); ) {
		    FriendRecord f = i.next();
		    if (f.isPlaying()) {
		    	filteredList.add(f);
		    }
		}
		friendRecords = filteredList;
		notifyDataSetChanged();
	}
	
	public void showAll()
	{
		friendRecords = originalFriendRecords;
		notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetChanged()
	{
		// Indexing first means section queries made during the refresh match the new list.
		indexSections();
		super.notifyDataSetChanged();
	}

	@Override
	public FriendRecord getItem(int position)
	{
		return friendRecords.get(position);
	}
	
	@Override
	public int getCount()
	{
		return friendRecords.size();
	}
	
	@Override
	public long getItemId(int position)
	{
		// Ids are positions, so they change whenever the filter changes.
		return position;
	}

	@Override
	public int getPositionForSection(int section) {
		 // Maps a section back to its first row: with sections A,B built from Bob, alice, Amy,
		 // section 1 is B, giving row 0.
		 return alphaIndexer.get(sections[section]);
	}

	@Override
	public int getSectionForPosition(int position) {
		// Works because sections is sorted and holds every first letter in the shown list; Amy at
		// row 2 gives A, found at index 0.
		return Arrays.binarySearch(sections, friendRecords.get(position).name.substring(0, 1).toUpperCase());
	}

	@Override
	public Object[] getSections() {
		return sections;
	}
	

}
