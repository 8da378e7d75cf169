package com.meldelix.wwf2.free;

import com.meldelix.words2.badge.data.BadgeUserData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * In-memory copy of the BadgeUserData rows read or saved so far, keyed as the table keys them.
 */
@Singleton
public class BadgeUserDataCache {
  public final Map<String, BadgeUserData> entries = new ConcurrentHashMap<>();

  @Inject
  public BadgeUserDataCache() {
  }

  /**
   * Null when nothing is cached under the key.
   */
  public BadgeUserData get(String key) {
    return entries.get(key);
  }

  public void put(BadgeUserData userData) {
    entries.put(userData.getUniqueId(), userData);
  }
}
