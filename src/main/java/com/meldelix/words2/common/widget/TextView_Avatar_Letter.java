/*
 * Text view that, after either constructor runs, swaps its typeface for one medium-weight font
 * fetched by asset path from TypefaceCache, skipping the swap in layout preview.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.meldelix.words2.base.uistring.UIStringTextView;
import com.meldelix.words2.common.typeface.TypefaceCache;

public class TextView_Avatar_Letter extends UIStringTextView
{
    public TextView_Avatar_Letter(Context context) {
        super(context);
        applyTypeface();
    }

    public TextView_Avatar_Letter(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    private void applyTypeface()
    {
        // isInEditMode is true inside development tools, where the font lookup is left out.
        if (!this.isInEditMode())
        {
            setTypeface(TypefaceCache.get(getContext(), "fonts/Helvetica Neue Medium.ttf"));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
