/*
 * Holds a tooltip's optional message and title. create passes both, possibly null, to
 * TooltipDataImpl, so callers only work with the abstract accessors.
 */
package com.meldelix.words2.ui.tooltip;

import android.support.annotation.Nullable;

import com.meldelix.wwf2.free.TooltipDataImpl;

public abstract class TooltipData {
    @Nullable
    public abstract String messageText();
    @Nullable
    public abstract String titleText();
    
    public static TooltipData create(@Nullable String messageText, @Nullable String titleText) {
        return new TooltipDataImpl(messageText, titleText);
    }
}
