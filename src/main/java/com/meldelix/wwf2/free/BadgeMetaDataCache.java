package com.meldelix.wwf2.free;

import com.meldelix.words2.badge.data.BadgeMetaData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * In-memory copy of the BadgeMetaData rows read or saved so far, keyed as the table keys them.
 */
@Singleton
public class BadgeMetaDataCache {
  public final Map<Long, BadgeMetaData> entries = new ConcurrentHashMap<>();

  @Inject
  public BadgeMetaDataCache() {
  }

  /**
   * Null when nothing is cached under the key.
   */
  public BadgeMetaData get(long key) {
    return entries.get(key);
  }

  public void put(BadgeMetaData metaData) {
    entries.put(metaData.getUserId(), metaData);
  }
}
