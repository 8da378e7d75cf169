package com.meldelix.wfframework.appmodel.user;

import android.text.TextUtils;

import com.meldelix.wfframework.WFApplication;

public final class UserUtils {
	
	public final static int DEFAULT_PROFILE_IMAGE_SIZE = 256;
	
	public static String getProfilePictureURL(long uid) {
	    // Both sides default to 256 pixels.
	    return UserUtils.getProfilePictureURL(uid, 
	                                          DEFAULT_PROFILE_IMAGE_SIZE, 
	                                          DEFAULT_PROFILE_IMAGE_SIZE);
	}
	
	public static String getProfilePictureURL(long uid, int width, int height){
	    // Prefer a local resource image; otherwise pull the image from the server.
	    String imageUrl = WFApplication.getInstance().getUserCenter().getLocalResourceImageURL(uid);
	    // A local image always wins over the server URL.
	    if (imageUrl != null) {
	        return imageUrl;
	    }
	    
		// E.g. uid 42 at the default size gives
		// "<server>/users/profile_picture?id=42&width=256&height=256".
		final StringBuffer buffer = new StringBuffer(WFApplication.getInstance().getGWFServerUrl());
		buffer.append("/users/profile_picture?");
		buffer.append("id=");
		buffer.append(uid);
		buffer.append("&width=");
		buffer.append(width);
		buffer.append("&height=");
		buffer.append(height);
		
		return buffer.toString();
	}
	
	/** Gets the first name and last initial for friend view
	 * @param realName The "real" name of the person we are displaying
	 * @return The name string
	 */
	public static String getFirstNameLastInitial(String realName) {
		//Make a buffer
		StringBuilder str = new StringBuilder();
		
		//Get the parts
		String[] parts = realName.split(" ");
		
		//Format it
		if (parts.length > 1)
		{
			str.append(parts[0]);
			str.append(' ');
			// "Jane Ann Doe" becomes "Jane D."; a single word is returned unchanged.
			str.append(parts[parts.length - 1].charAt(0));
			str.append('.');
		} else str.append(realName); //Just return the display name
		
		//Send back
		return str.toString();
	}
	
	
	/** Used to obfuscate multiplayer names
	 * @param name The name
	 * @param boxLength The number of trailing characters to replace with ..., at most all but the first
	 */
	public static String obfuscateName(String name, int boxLength) {
		String newName;
		// A null or empty name gives "" with no dots.
		if (TextUtils.isEmpty(name)) newName = "";
		else {
			//Figure out the length
			int idx = Math.min(name.length() - 1, boxLength);
			// At least the first character is always kept: "Alexander" with boxLength 3 gives
			// "Alexan...", and "Bob" with 10 gives "B...".
			newName = name.substring(0, name.length() - idx) + "...";		
		}
		
		return newName;
	}
	

}
