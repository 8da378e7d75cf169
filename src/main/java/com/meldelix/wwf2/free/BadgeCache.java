package com.meldelix.wwf2.free;

import com.meldelix.words2.badge.data.Badge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * In-memory copy of the Badge rows read or saved so far, keyed as the table keys them.
 */
@Singleton
public class BadgeCache {
  public final Map<Long, Badge> entries = new ConcurrentHashMap<>();

  @Inject
  public BadgeCache() {
  }

  /**
   * Null when nothing is cached under the key.
   */
  public Badge get(long key) {
    return entries.get(key);
  }

  public void put(Badge badge) {
    entries.put(badge.getId(), badge);
  }
}
