/*
 * Loads typefaces on demand and keeps each one in a static map keyed by font name for the life of
 * the process. A name starting with "/" is read as a file path and any other name as an asset
 * path. get is synchronized, so concurrent callers share one load.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class Cocos2dxTypefaces {
	// ===========================================================
	// Fields
	// ===========================================================

	private static final HashMap<String, Typeface> typefaceCache = new HashMap<String, Typeface>();

	// ===========================================================
	// Methods
	// ===========================================================

	public static synchronized Typeface get(Context context, final String fontName) {
		if (!typefaceCache.containsKey(fontName)) {
			Typeface tf;
			if (fontName.startsWith("/")) {
				tf = Typeface.createFromFile(fontName);
			} else {
				tf = Typeface.createFromAsset(context.getAssets(), fontName);
			}
			typefaceCache.put(fontName, tf);
		}
		return typefaceCache.get(fontName);
	}

}
