/*
 * Caches Typeface objects loaded from app assets, keyed by asset path. The static initializer
 * creates the empty map, and get fills it lazily so each path is read from assets once and later
 * calls reuse the stored instance.
 */
package com.meldelix.words2.common.typeface;

import android.content.Context;
import android.graphics.Typeface;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {
  private static Map<String, Typeface> typefaces = null;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/typeface/TypefaceCache;-><clinit>()V");
    // The cache is created whether or not the instrumented SDK is enabled; only its timing depends on it
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/typeface/TypefaceCache;-><clinit>()V");
      typefaces = new HashMap<>();
      instance.stopMeasure("Lcom/meldelix/words2/common/typeface/TypefaceCache;-><clinit>()V");
    } else {
      typefaces = new HashMap<>();
    }
  }
  
  /**
   * The class lock and then the map's lock are held, so two concurrent callers cannot both load
   * the same path.
   */
  public static synchronized Typeface get(Context context, String assetPath) {
    synchronized (typefaces) {
      // A missing key triggers the load; if createFromAsset throws, nothing is stored and the next
      // call tries again.
      if (!typefaces.containsKey(assetPath)) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
        typefaces.put(assetPath, typeface);
      }
      
      return typefaces.get(assetPath);
    }
  }
}
