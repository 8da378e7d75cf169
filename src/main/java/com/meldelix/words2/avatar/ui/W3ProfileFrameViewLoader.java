package com.meldelix.words2.avatar.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * Profile frame loader for circular profile images: the frame is drawn circular, like the avatar
 * it surrounds, instead of with rounded corners.
 */
public class W3ProfileFrameViewLoader extends ProfileFrameViewLoader {

    public W3ProfileFrameViewLoader(ImageView imageView) {
        super(imageView);
    }

    @Override
    protected void processBitmapAndSetToView(Bitmap bitmap) {
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        RoundedBitmapDrawable roundedImageDrawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), scaledBitmap);
        roundedImageDrawable.setCircular(true);
        imageView.setImageDrawable(roundedImageDrawable);
    }
}
