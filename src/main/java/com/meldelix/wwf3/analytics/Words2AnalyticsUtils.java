/*
 * Names each move type with the string recorded for it, and maps a numeric interstitial id to a
 * move type.
 */
package com.meldelix.wwf3.analytics;

public class Words2AnalyticsUtils {


  public static enum AnalyticsMoveType {
    WORD_PLAYED("word_played"),
    PASSED("passed"),
    SWAPPED("swapped"),
    UNKNOWN("UNKNOWN"),
    RESIGNED("resigned"),
    DECLINED_INVITE("declined_invite"),
    EMPTY_WORD("empty_word");

    private String mAnalyticsString;
    private AnalyticsMoveType(String analyticsString) {
      this.mAnalyticsString = analyticsString;
    }

    public final String getAnalyticsString() {
      return mAnalyticsString;
    }
  }

  public static final AnalyticsMoveType getMoveTypeForInterstitial(int interstitial_id) {
    // The id is used as the enum ordinal, so 0 gives WORD_PLAYED and 3 gives UNKNOWN. Ids outside
    // 0 to 6 throw ArrayIndexOutOfBoundsException, and reordering the constants changes every
    // mapping.
    return AnalyticsMoveType.values()[interstitial_id];
  }
}
