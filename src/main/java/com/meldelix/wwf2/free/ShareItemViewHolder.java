package com.meldelix.wwf2.free;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one share-target row, kept in the row's tag.
 */
public final class ShareItemViewHolder {
    public TextView textView;
    public ImageView imageView;
}
