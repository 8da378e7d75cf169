/*
 * Lets the view be built from code or inflated from layout XML, with or without a default style
 * attribute; each of the three constructors hands its arguments unchanged to ImageView.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The icon of the tablet header widget.
 */
public class ClippableImageView extends ImageView {

    public ClippableImageView(Context context) {
        super(context);
    }

    public ClippableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClippableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
