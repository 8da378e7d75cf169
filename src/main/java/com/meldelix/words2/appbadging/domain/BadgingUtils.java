package com.meldelix.words2.appbadging.domain;

import com.meldelix.words2.Words2Application;

/**
 * The app icon badge count: the games waiting on the local user plus any extra count.
 */
public final class BadgingUtils {

  private BadgingUtils() {
  }

  public static int getBadgeCount(int extraCount) {
    return Words2Application.getInstance().getGameCenter().getYourTurnGameCount() + extraCount;
  }
}
