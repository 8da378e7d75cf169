package com.meldelix.words2.stats.data;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared instance for the app's object graph; nothing reads from it yet.
 */
@Singleton
public class WFRivalryStatsCache {
  @Inject
  public WFRivalryStatsCache() {
  }
}
