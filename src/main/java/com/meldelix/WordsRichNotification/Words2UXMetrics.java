package com.meldelix.WordsRichNotification;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Pixel sizes of a few dp values at the device's display density.
 */
public class Words2UXMetrics {
  public static final int DP2 = dp(2);
  public static final int DP3 = dp(3);
  public static final int DP5 = dp(5);
  public static final int DP6 = dp(6);
  public static final int DP8 = dp(8);

  private static int dp(float value) {
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
        Resources.getSystem().getDisplayMetrics()));
  }
}
