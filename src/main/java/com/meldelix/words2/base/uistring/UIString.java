package com.meldelix.words2.base.uistring;

import android.content.Context;

/**
 * Text for the UI that is resolved only when shown, against the context of the view showing it.
 */
public interface UIString {
    String getString(Context context);
}
