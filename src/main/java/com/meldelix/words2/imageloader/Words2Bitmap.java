package com.meldelix.words2.imageloader;

import android.graphics.Bitmap;

/**
 * A bitmap drawn for a word, handed from the background task to the view.
 */
public class Words2Bitmap {
    private final Bitmap bitmap;

    public Words2Bitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
