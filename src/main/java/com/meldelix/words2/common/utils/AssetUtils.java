package com.meldelix.words2.common.utils;

import android.content.Context;
import android.util.JsonReader;
import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads files bundled in the app's assets.
 */
public final class AssetUtils {
    private static final String TAG = AssetUtils.class.getSimpleName();

    private AssetUtils() {
    }

    /**
     * A JSON reader over the asset at the given path (e.g. "lottie_words3/dialog_stars_main.json"),
     * or null when the asset cannot be opened. The caller closes the reader.
     */
    public static JsonReader getAssetJsonReader(Context context, String assetPath) {
        try {
            return new JsonReader(new InputStreamReader(context.getAssets().open(assetPath), StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w(TAG, "Could not open asset " + assetPath, e);
            return null;
        }
    }
}
