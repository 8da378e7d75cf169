/*
 * Stores the UserData properties in final fields and gives them value semantics. Accessors return
 * the stored references, and toString lists every property. equals compares field by field against
 * any UserData through its accessors, and hashCode mixes the same fields so equal objects hash
 * alike. toBuilder hands this instance to a builder so that a changed copy can be built.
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
 * Holds the properties of UserData, compared and printed by value.
 */
public abstract class $AutoValue_UserData extends UserData {
  /**
   * The fields are final, but the lists and maps are held by reference, so changes made to them
   * elsewhere show through the accessors and alter equals and hashCode results.
   */
  private final long xp;
  private final long level;
  private final long coins;
  private final String language;
  private final Map<String, String> recentOpponents;
  private final List<String> enabledLocales;
  private final long currentTime;
  private final List<BadgesSyncResult$BadgeSyncResult> badgeData;
  private final List<InventoryItemDatabaseEntity> inventoryItems;
  private final Map<String, String> extendedData;

  protected $AutoValue_UserData(long xp, long level, long coins, String language, Map<String, String> recentOpponents, List<String> enabledLocales, long currentTime, List<BadgesSyncResult$BadgeSyncResult> badgeData, List<InventoryItemDatabaseEntity> inventoryItems, Map<String, String> extendedData) {
    this.xp = xp;
    this.level = level;
    this.coins = coins;
    this.language = language;
    this.recentOpponents = recentOpponents;
    this.enabledLocales = enabledLocales;
    this.currentTime = currentTime;
    this.badgeData = badgeData;
    this.inventoryItems = inventoryItems;
    this.extendedData = extendedData;
  }

  @Override
  public long xp() {
    return xp;
  }

  @Override
  public long level() {
    return level;
  }

  @Override
  public long coins() {
    return coins;
  }

  @Override
  public String language() {
    return language;
  }

  @Override
  public Map<String, String> recentOpponents() {
    return recentOpponents;
  }

  @Override
  public List<String> enabledLocales() {
    return enabledLocales;
  }

  @Override
  public long currentTime() {
    return currentTime;
  }

  @Override
  public List<BadgesSyncResult$BadgeSyncResult> badgeData() {
    return badgeData;
  }


  public List<InventoryItemDatabaseEntity> inventoryItems() {
    return inventoryItems;
  }

  @Override
  public Map<String, String> extendedData() {
    return extendedData;
  }

  @Override
  public String toString() {
    // Lists and maps print through their own toString, so large inventory or badge lists make long
    // output.
    return "UserData{"
        + "xp=" + xp
        + ", level=" + level
        + ", coins=" + coins
        + ", language=" + language
        + ", recentOpponents=" + recentOpponents
        + ", enabledLocales=" + enabledLocales
        + ", currentTime=" + currentTime
        + ", badgeData=" + badgeData
        + ", inventoryItems=" + inventoryItems
        + ", extendedData=" + extendedData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof lets any UserData implementation compare equal when its accessor values match. A
    // null argument fails this test and returns false.
    if (o instanceof UserData) {
      UserData that = (UserData) o;
      // Longs compare with ==. Each nullable reference counts as equal only if both sides are null
      // or equals() holds, so a null list never equals an empty one.
      return this.xp == that.xp()
          && this.level == that.level()
          && this.coins == that.coins()
          && (this.language == null ? that.language() == null : this.language.equals(that.language()))
          && (this.recentOpponents == null ? that.recentOpponents() == null : this.recentOpponents.equals(that.recentOpponents()))
          && (this.enabledLocales == null ? that.enabledLocales() == null : this.enabledLocales.equals(that.enabledLocales()))
          && this.currentTime == that.currentTime()
          && (this.badgeData == null ? that.badgeData() == null : this.badgeData.equals(that.badgeData()))
          && (this.inventoryItems == null ? that.inventoryItems() == null : this.inventoryItems.equals(that.inventoryItems()))
          && (this.extendedData == null ? that.extendedData() == null : this.extendedData.equals(that.extendedData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, before each field, multiplies by 1000003 and XORs in that field's hash, so
    // field order affects the result. A null reference adds 0.
    int h = 1;
    h *= 1000003;
    // Folds a long into an int by XORing its high and low halves, as Long.hashCode does. Example:
    // xp = 0x100000005 has high half 1 and low half 5, and 1 XOR 5 gives 4.
    h ^= (int) ((xp >>> 32) ^ xp);
    h *= 1000003;
    h ^= (int) ((level >>> 32) ^ level);
    h *= 1000003;
    h ^= (int) ((coins >>> 32) ^ coins);
    h *= 1000003;
    h ^= (language == null) ? 0 : language.hashCode();
    h *= 1000003;
    h ^= (recentOpponents == null) ? 0 : recentOpponents.hashCode();
    h *= 1000003;
    h ^= (enabledLocales == null) ? 0 : enabledLocales.hashCode();
    h *= 1000003;
    h ^= (int) ((currentTime >>> 32) ^ currentTime);
    h *= 1000003;
    h ^= (badgeData == null) ? 0 : badgeData.hashCode();
    h *= 1000003;
    h ^= (inventoryItems == null) ? 0 : inventoryItems.hashCode();
    h *= 1000003;
    h ^= (extendedData == null) ? 0 : extendedData.hashCode();
    return h;
  }

  @Override
  UserData$Builder toBuilder() {
    // Passes this instance so the builder starts with every current property value.
    return new $AutoValue_UserData$Builder(this);
  }
}
