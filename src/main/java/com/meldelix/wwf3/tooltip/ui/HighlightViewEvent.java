/*
 * An event-bus event of type HIGHLIGHT_VIEW that carries the view to highlight and, optionally,
 * the tooltip data to show with it.
 */
package com.meldelix.wwf3.tooltip.ui;

import android.view.View;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.tooltip.ui.TooltipData;

public class HighlightViewEvent extends ParametizedEvent<View> {

  private TooltipData tooltipData;

  public HighlightViewEvent(View param, TooltipData tooltipData) {
    super(Event.Type.HIGHLIGHT_VIEW, param);
    this.tooltipData = tooltipData;
  }

  /**
   * Events built with this constructor return null from getTooltipData.
   */
  public HighlightViewEvent(View param) {
    super(Event.Type.HIGHLIGHT_VIEW, param);
  }

  public TooltipData getTooltipData() {
    return tooltipData;
  }

}
