/*
 * Accumulates the ten UserData properties (xp, level, coins, locale, opponent, badge, inventory
 * and extra data) through chained setters that each return this builder, and passes them to the
 * AutoValue_UserData constructor in build(). It starts either empty or seeded from an existing
 * UserData, which is the path toBuilder uses to derive a modified copy.
 */
package com.meldelix.wfframework.datamodel;

import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the properties of a UserData; build() makes the value.
 */
final class $AutoValue_UserData$Builder extends UserData$Builder {
  /**
   * Primitive fields start at 0 rather than null, so a builder never given xp, level, coins or
   * currentTime builds a UserData with 0 in them, and unset cannot be told apart from zero.
   */
  private long xp;
  private long level;
  private long coins;
  private String language;
  private Map<String, String> recentOpponents;
  private List<String> enabledLocales;
  private long currentTime;
  private List<BadgesSyncResult$BadgeSyncResult> badgeData;
  private List<InventoryItemDatabaseEntity> inventoryItems;
  private Map<String, String> extendedData;

  $AutoValue_UserData$Builder() {
  }

  /**
   * Copies each accessor's result, and lists and maps are taken as the same references, not copied
   * here.
   */
  $AutoValue_UserData$Builder(UserData source) {
    this.xp = source.xp();
    this.level = source.level();
    this.coins = source.coins();
    this.language = source.language();
    this.recentOpponents = source.recentOpponents();
    this.enabledLocales = source.enabledLocales();
    this.currentTime = source.currentTime();
    this.badgeData = source.badgeData();
    this.inventoryItems = source.inventoryItems();
    this.extendedData = source.extendedData();
  }

  @Override
  public UserData$Builder xp(long xp) {
    this.xp = xp;
    return this;
  }

  @Override
  public UserData$Builder level(long level) {
    this.level = level;
    return this;
  }

  @Override
  public UserData$Builder coins(long coins) {
    this.coins = coins;
    return this;
  }

  @Override
  public UserData$Builder language(String language) {
    this.language = language;
    return this;
  }

  @Override
  public UserData$Builder recentOpponents(Map<String, String> recentOpponents) {
    this.recentOpponents = recentOpponents;
    return this;
  }

  @Override
  public UserData$Builder enabledLocales(List<String> enabledLocales) {
    this.enabledLocales = enabledLocales;
    return this;
  }

  @Override
  public UserData$Builder currentTime(long currentTime) {
    this.currentTime = currentTime;
    return this;
  }

  @Override
  public UserData$Builder badgeData(List<BadgesSyncResult$BadgeSyncResult> badgeData) {
    this.badgeData = badgeData;
    return this;
  }

  @Override
  public UserData$Builder inventoryItems(List<InventoryItemDatabaseEntity> inventoryItems) {
    this.inventoryItems = inventoryItems;
    return this;
  }

  @Override
  public UserData$Builder extendedData(Map<String, String> extendedData) {
    this.extendedData = extendedData;
    return this;
  }

  @Override
  public UserData build() {
    // Argument order must match the AutoValue_UserData constructor. xp, level, coins and
    // currentTime are all longs, so misordering them would compile without complaint. Unset
    // reference fields pass through as null.
    return new AutoValue_UserData(xp, level, coins, language, recentOpponents, enabledLocales, currentTime, badgeData, inventoryItems, extendedData);
  }
}
