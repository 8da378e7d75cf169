/*
 * Collects three tooltip settings through chained setters and turns them into an immutable Value
 * when build() is called. The setters only store into boxed fields, where null means "not yet
 * set". build() checks that title and topMargin were given, unboxes them and copies all three into
 * Value. Value returns them from its accessors and compares and hashes them field by field.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.ui.ftue.W3FTUEHelpTooltip;
import com.meldelix.wwf3.ui.ftue.W3FTUEHelpTooltipData;

/**
 * Value and builder implementation of W3FTUEHelpTooltipData, in the form AutoValue generates.
 */
public final class W3FTUEHelpTooltipDataBuilder extends W3FTUEHelpTooltipData.Builder {
  /**
   * Boxed types let null mark a property that was never set. arrowDirection is never checked, so
   * it may stay null and reach Value as null.
   */
  private W3FTUEHelpTooltip.Arrow arrowDirection;
  private Integer title;
  private Integer topMargin;

  public W3FTUEHelpTooltipDataBuilder() {
  }

  @Override
  public W3FTUEHelpTooltipData.Builder arrowDirection(W3FTUEHelpTooltip.Arrow arrowDirection) {
    this.arrowDirection = arrowDirection;
    return this;
  }

  @Override
  public W3FTUEHelpTooltipData.Builder title(int title) {
    this.title = title;
    return this;
  }

  @Override
  public W3FTUEHelpTooltipData.Builder topMargin(int topMargin) {
    this.topMargin = topMargin;
    return this;
  }

  @Override
  public W3FTUEHelpTooltipData build() {
    // The name of each unset required property is appended with a leading space, so with neither
    // set the message reads "Missing required properties: title topMargin".
    String missing = "";
    if (this.title == null) {
      missing += " title";
    }
    if (this.topMargin == null) {
      missing += " topMargin";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The checks above keep the unboxing of title and topMargin here from throwing
    // NullPointerException.
    return new Value(arrowDirection, title, topMargin);
  }

  static final class Value extends W3FTUEHelpTooltipData {
    private final W3FTUEHelpTooltip.Arrow arrowDirection;
    private final int title;
    private final int topMargin;

    Value(W3FTUEHelpTooltip.Arrow arrowDirection, int title, int topMargin) {
      this.arrowDirection = arrowDirection;
      this.title = title;
      this.topMargin = topMargin;
    }

    @Override
    public W3FTUEHelpTooltip.Arrow arrowDirection() {
      return arrowDirection;
    }

    @Override
    public int title() {
      return title;
    }

    @Override
    public int topMargin() {
      return topMargin;
    }

    @Override
    public String toString() {
      return "W3FTUEHelpTooltipData{" + "arrowDirection=" + arrowDirection + ", " + "title=" + title + ", " + "topMargin=" + topMargin + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof W3FTUEHelpTooltipData)) {
        return false;
      }
      W3FTUEHelpTooltipData that = (W3FTUEHelpTooltipData) o;
      // Accepts any W3FTUEHelpTooltipData, read through its accessors, and treats two null arrows
      // as equal.
      return 
  (arrowDirection == null ? that.arrowDirection() == null : arrowDirection.equals(that.arrowDirection()))        && title == that.title()        && topMargin == that.topMargin();
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash (0
      // for a null arrow), so field order changes the result. Integer.hashCode of an int is the
      // int itself.
      int h = 1;
      h *= 1000003;
      h ^= (arrowDirection == null) ? 0 : arrowDirection.hashCode();
      h *= 1000003;
      h ^= Integer.valueOf(title).hashCode();
      h *= 1000003;
      h ^= Integer.valueOf(topMargin).hashCode();
      return h;
    }
  }
}
