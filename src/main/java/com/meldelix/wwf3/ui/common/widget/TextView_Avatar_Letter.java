/*
 * Text view that, from both the code and the XML-inflation constructors, sets a typeface fetched
 * through the shared cache from the font asset path. The measure override only defers to the
 * superclass.
 */
package com.meldelix.wwf3.ui.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelix.words2.common.typeface.TypefaceCache;

public class TextView_Avatar_Letter extends TextView
{
    public TextView_Avatar_Letter(Context context)
    {
        super(context);
        applyTypeface();
    }

    public TextView_Avatar_Letter(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applyTypeface();
    }

    private void applyTypeface()
    {
        // Skipped in the layout editor preview, where isInEditMode is true, so the asset lookup
        // does not run there.
        if (!isInEditMode()) {
            Typeface font = TypefaceCache.get(getContext(), "fonts/Helvetica Neue Medium.ttf");
            setTypeface(font);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
