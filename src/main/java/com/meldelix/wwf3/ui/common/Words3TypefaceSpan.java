package com.meldelix.wwf3.ui.common;

import android.content.Context;

import com.meldelix.words2.common.typeface.CustomTypefaceSpan;
import com.meldelix.words2.common.typeface.TypefaceCache;

/**
 * Text span drawn in a font loaded, through the typeface cache, from the given asset path.
 */
public class Words3TypefaceSpan extends CustomTypefaceSpan {

    public Words3TypefaceSpan(Context context, String assetPath) {
        super(TypefaceCache.get(context, assetPath));
    }
}
