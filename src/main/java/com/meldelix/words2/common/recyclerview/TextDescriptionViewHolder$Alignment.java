package com.meldelix.words2.common.recyclerview;

import android.view.Gravity;

/**
 * Where the description text sits in its cell; gravity is the TextView gravity for it.
 */
public enum TextDescriptionViewHolder$Alignment {
    WEST(Gravity.LEFT | Gravity.CENTER_VERTICAL);

    public final int gravity;

    TextDescriptionViewHolder$Alignment(int gravity) {
        this.gravity = gravity;
    }
}
