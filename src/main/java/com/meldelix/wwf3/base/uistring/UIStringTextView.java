/*
 * A TextView with an extra setText overload that takes a UIString and resolves it with the view's
 * own context before passing plain text to TextView. The four constructors forward to the matching
 * TextView constructors, so the view can be inflated from XML with attributes and styles.
 */
package com.meldelix.wwf3.base.uistring;

import com.meldelix.words2.base.uistring.UIString;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class UIStringTextView extends TextView {

    public UIStringTextView(Context context) {
        super(context);
    }

    public UIStringTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIStringTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UIStringTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * An overload rather than an override. The inner call passes a String, so it binds to
     * TextView's setText(CharSequence) and does not recurse.
     */
    public void setText(UIString uiString) {
        this.setText(uiString.getString(getContext()));
    }
}
