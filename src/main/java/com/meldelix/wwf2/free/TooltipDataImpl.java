/*
 * Holds a tooltip's title and message strings, either of which may be null, with equals, hashCode
 * and toString over the two.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.tooltip.ui.*;
import com.meldelix.words2.tooltip.ui.TooltipData;

/**
 * Value implementation of TooltipData: holds the properties given at construction.
 */
public final class TooltipDataImpl extends TooltipData {
    private final String titleText;
    private final String messageText;

    public TooltipDataImpl(String titleText, String messageText) {
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    public String titleText() {
        return titleText;
    }

    @Override
    public String messageText() {
        return messageText;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TooltipData)) return false;
        // Any TooltipData with the same title and message is equal, and Objects.equals lets two
        // nulls match.
        TooltipData that = (TooltipData) o;
        return java.util.Objects.equals(titleText, that.titleText())
                && java.util.Objects.equals(messageText, that.messageText());
    }

    @Override
    public int hashCode() {
        // Objects.hashCode maps null to 0, so missing strings never throw; title is mixed in
        // before message.
        int h = 1;
        h = h * 1000003 ^ java.util.Objects.hashCode(titleText);
        h = h * 1000003 ^ java.util.Objects.hashCode(messageText);
        return h;
    }

    @Override
    public String toString() {
        // A null string shows as "null" in the output.
        return "TooltipData{"
                + "titleText=" + titleText + ", "
                + "messageText=" + messageText
                + "}";
    }
}
