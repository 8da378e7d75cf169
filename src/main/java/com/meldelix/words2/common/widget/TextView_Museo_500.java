/*
 * Text view that applies the Museo Sans Rounded 500 weight when built and remaps every
 * two-argument setTypeface call, discarding the passed typeface: the 900 weight when the style has
 * the bold bit, 500 otherwise.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.meldelix.words2.base.uistring.UIStringTextView;
import com.meldelix.words2.common.typeface.TypefaceCache;

public class TextView_Museo_500 extends UIStringTextView
{
    public TextView_Museo_500(Context context) {
        super(context);
        applyTypeface();
    }

    public TextView_Museo_500(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    private void applyTypeface()
    {
        if (!this.isInEditMode())
        {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-500.otf"));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setTypeface(Typeface provident, int ofTheJedi) {
        // BOLD (1) and BOLD_ITALIC (3) both pass this bit test; in layout preview only a bold
        // request changes the font.
        if ((ofTheJedi & Typeface.BOLD) != 0) {
            super.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-900.otf"));
        } else if (!this.isInEditMode())
        {
            super.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-500.otf"));
        }
    }
}
