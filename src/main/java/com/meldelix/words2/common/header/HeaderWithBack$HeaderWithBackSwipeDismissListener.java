package com.meldelix.words2.common.header;

import android.view.Window;

/**
 * Told when the user has swiped a header's screen away.
 */
public interface HeaderWithBack$HeaderWithBackSwipeDismissListener {
    void onHeaderWithBackDismissed(Window window);
}
