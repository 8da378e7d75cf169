/*
 * Immutable description of a help tooltip: a title string resource, an arrow direction and a top
 * margin in dp, read by W3FTUEHelpTooltip.loadHelpView. builder returns a concrete builder preset
 * to the empty-string title, a zero margin and a downward arrow, so callers set only the values
 * that differ.
 */
package com.meldelix.wwf3.ui.ftue;

import com.meldelix.words3.R;
import com.meldelix.wwf2.free.W3FTUEHelpTooltipDataBuilder;

public abstract class W3FTUEHelpTooltipData {
  public static final W3FTUEHelpTooltip.Arrow defaultArrowDirection = W3FTUEHelpTooltip.Arrow.DOWN;
  
  public static Builder builder() {
    return new W3FTUEHelpTooltipDataBuilder()
      .title(R.string.empty_string)
      .topMargin(0)
      .arrowDirection(defaultArrowDirection);
  }
  
  public abstract W3FTUEHelpTooltip.Arrow arrowDirection();
  
  public abstract int title();
  
  public abstract int topMargin();
  
  public static abstract class Builder {
    public abstract Builder arrowDirection(W3FTUEHelpTooltip.Arrow arrowDirection);
    
    public abstract W3FTUEHelpTooltipData build();
    
    public abstract Builder title(int title);
    
    public abstract Builder topMargin(int topMargin);
  }
}
