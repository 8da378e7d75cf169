/*
 * Static helpers that resolve a UIString with a widget's own context and set the result as the
 * widget's text, plus an emptiness test that tolerates a null UIString.
 */
package com.meldelix.wwf3.base.uistring;

import com.meldelix.words2.base.uistring.UIString;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

public class UIStringUtils {

    public static void setText(TextView textView, UIString uiString) {
        textView.setText(uiString.getString(textView.getContext()));
    }

    /**
     * Button extends TextView, so this overload behaves exactly like the TextView one. Java picks
     * it whenever the argument's static type is Button.
     */
    public static void setText(Button button, UIString uiString) {
        button.setText(uiString.getString(button.getContext()));
    }

    /**
     * Returns true for a null UIString, or for one that resolves to null or an empty string. The
     * context is consulted only when uiString is non-null.
     */
    public static boolean isEmpty(UIString uiString, Context appContext) {
        return (uiString == null || TextUtils.isEmpty(uiString.getString(appContext)));
    }

}
