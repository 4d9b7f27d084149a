package com.gartenia.fuzzle.ui;

import android.graphics.Bitmap;

/**
 * One friend of the friends list: id, name, avatar URL and whether the friend plays. Records sort
 * by name, case ignored, and keep the avatar once it is loaded.
 */
public class FriendRecord implements Comparable<FriendRecord> {

	protected String friendID;
	protected String name;
	protected String imageURL;
	protected boolean playing;
	protected Bitmap imageData;

	public FriendRecord(String friendID, String name, String imageURL, boolean playing)
	{
		this.friendID = friendID;
		this.name = name;
		this.imageURL = imageURL;
		this.playing = playing;
	}

	public String getFriendID()
	{
		return friendID;
	}

	public String getName()
	{
		return name;
	}

	public String getImageURL()
	{
		return imageURL;
	}

	public boolean isPlaying()
	{
		return playing;
	}

	public Bitmap getImageData()
	{
		return imageData;
	}

	public void setImageData(Bitmap imageData)
	{
		this.imageData = imageData;
	}

	@Override
	public int compareTo(FriendRecord other)
	{
		return name.compareToIgnoreCase(other.name);
	}
}
