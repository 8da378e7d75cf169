/*
 * Abstract tooltip content exposing a title and a message. The static create method passes both
 * strings to TooltipDataImpl.
 */
package com.meldelix.words2.tooltip.ui;

import com.meldelix.wwf2.free.TooltipDataImpl;

public abstract class TooltipData extends com.meldelix.wwf3.tooltip.ui.TooltipData {
    public static TooltipData create(String titleText, String messageText) {
        return new TooltipDataImpl(titleText, messageText);
    }

    public abstract String titleText();

    public abstract String messageText();
}
