/*
 * Event-bus event of type HIGHLIGHT_VIEW that carries the view to highlight as its parameter, plus
 * optional tooltip content.
 */
package com.meldelix.words2.tooltip.ui;

import android.view.View;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.ParametizedEvent;

public class HighlightViewEvent extends ParametizedEvent<View> {
    private TooltipData tooltipData;

    public HighlightViewEvent(View view, TooltipData tooltipData) {
        super(Event.Type.HIGHLIGHT_VIEW, view);
        this.tooltipData = tooltipData;
    }

    public HighlightViewEvent(View view) {
        // With this constructor tooltipData stays null, so getTooltipData returns null and
        // handlers must allow for that.
        super(Event.Type.HIGHLIGHT_VIEW, view);
    }

    public TooltipData getTooltipData() {
        return tooltipData;
    }

}
