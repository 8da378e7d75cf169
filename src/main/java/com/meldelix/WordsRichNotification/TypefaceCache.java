package com.meldelix.WordsRichNotification;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces loaded once from the app's assets; a font the assets lack gives the default typeface.
 */
public class TypefaceCache {
  private static final Map<String, Typeface> cache = new HashMap<>();

  public static synchronized Typeface get(Context context, String assetPath) {
    Typeface typeface = cache.get(assetPath);
    if (typeface == null) {
      try {
        typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
      } catch (RuntimeException e) {
        typeface = Typeface.DEFAULT;
      }
      cache.put(assetPath, typeface);
    }
    return typeface;
  }
}
