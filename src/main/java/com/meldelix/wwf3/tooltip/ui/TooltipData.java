/*
 * Abstract tooltip content holding a title and a message. create() returns a TooltipDataImpl built
 * from the two strings.
 */
package com.meldelix.wwf3.tooltip.ui;

import com.meldelix.wwf2.free.TooltipDataImpl;

public abstract class TooltipData extends com.meldelix.words2.ui.tooltip.TooltipData {

  public static TooltipData create(String title, String message) {
    return new TooltipDataImpl(title, message);
  }

  public abstract String titleText();
  public abstract String messageText();
}
