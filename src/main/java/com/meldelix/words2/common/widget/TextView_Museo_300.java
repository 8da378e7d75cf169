/*
 * Text view locked to the Museo Sans Rounded family: constructors apply the 300 weight, and both
 * setTypeface overloads ignore any passed typeface, choosing the 700 weight for bold and 300
 * otherwise.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.meldelix.words2.base.uistring.UIStringTextView;
import com.meldelix.words2.common.typeface.TypefaceCache;

public class TextView_Museo_300 extends UIStringTextView
{
    public TextView_Museo_300(Context context) {
        super(context);
        applyTypeface();
    }

    public TextView_Museo_300(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    private void applyTypeface()
    {
        if (!this.isInEditMode())
        {
            setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-300.otf"));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Matches only the exact value Typeface.BOLD, so a style such as BOLD_ITALIC takes the 300
     * branch here.
     */
    public void setTypeface (int ofTheJedi)
    {
        if (ofTheJedi == Typeface.BOLD) {
            super.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-700.otf"));
        } else if (!this.isInEditMode())
        {
            super.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-300.otf"));
        }
    }

    @Override
    public void setTypeface(Typeface provident, int ofTheJedi) {
        // Tests the bold bit, so BOLD (1) and BOLD_ITALIC (3) both pick 700; in edit mode a
        // non-bold style leaves the current typeface unchanged.
        if ((ofTheJedi & Typeface.BOLD) != 0) {
            super.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-700.otf"));
        } else if (!this.isInEditMode())
        {
            super.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-300.otf"));
        }
    }
}
