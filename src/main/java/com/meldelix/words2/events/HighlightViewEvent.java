package com.meldelix.words2.events;

import android.view.View;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.ParametizedEvent;
import com.meldelix.words2.tooltip.ui.TooltipData;

/**
 * Bus event (toybox bus) naming the view to highlight, optionally with tooltip text.
 */
public class HighlightViewEvent extends ParametizedEvent<View> {
    private TooltipData tooltipData;

    public HighlightViewEvent(View view, TooltipData tooltipData) {
        super(Event.Type.HIGHLIGHT_VIEW, view);
        this.tooltipData = tooltipData;
    }

    /**
     * Null when the event was made without tooltip text.
     */
    public TooltipData getTooltipData() {
        return tooltipData;
    }
}
