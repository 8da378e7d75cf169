/*
 * Holds a user's twelve data values (XP, level, coins, language, locales, time, badges, inventory
 * items and three string maps). The protected constructor sets them once into final fields, and
 * the accessors return them as they are. toBuilder hands this object to a UserDataBuilder so that
 * a changed copy can be built from it. Lists and maps are stored by reference, not copied, so
 * changes made through a caller's collection show through the accessors.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.userdata.data.UserData$Builder;

import java.util.List;
import java.util.Map;

/**
 * Value holder behind words2 AutoValue_UserData: the twelve fields and their accessors.
 */
public abstract class BaseUserData extends UserData {
    private final long totalXP;
    private final long level;
    private final long coins;
    private final String language;
    private final Map<String, String> extendedData;
    private final List<String> enabledLocales;
    private final long currentTime;
    /**
     * An int rather than a boolean, returned unchanged by its accessor; nothing here gives its
     * values a meaning.
     */
    private final int userShouldBeFacebookAuthenticated;
    private final List<BadgesSyncResult$BadgeSyncResult> badgeData;
    private final List<InventoryItemDatabaseEntity> inventoryItems;
    private final Map<String, String> levelUpDates;
    private final Map<String, String> recentOpponents;

    /**
     * Takes the values in field order and stores them without checks, so nulls and empty
     * collections reach the accessors as given.
     */
    protected BaseUserData(long totalXP, long level, long coins, String language, Map<String, String> extendedData,
                           List<String> enabledLocales, long currentTime, int userShouldBeFacebookAuthenticated,
                           List<BadgesSyncResult$BadgeSyncResult> badgeData, List<InventoryItemDatabaseEntity> inventoryItems,
                           Map<String, String> levelUpDates, Map<String, String> recentOpponents) {
        this.totalXP = totalXP;
        this.level = level;
        this.coins = coins;
        this.language = language;
        this.extendedData = extendedData;
        // Assigned directly, as with every collection here, so this object and whoever built it
        // share the same list.
        this.enabledLocales = enabledLocales;
        this.currentTime = currentTime;
        this.userShouldBeFacebookAuthenticated = userShouldBeFacebookAuthenticated;
        this.badgeData = badgeData;
        this.inventoryItems = inventoryItems;
        this.levelUpDates = levelUpDates;
        this.recentOpponents = recentOpponents;
    }

    @Override
    public long totalXP() { return totalXP; }

    @Override
    public long level() { return level; }

    @Override
    public long coins() { return coins; }

    @Override
    public String language() { return language; }

    @Override
    public Map<String, String> extendedData() { return extendedData; }

    @Override
    public List<String> enabledLocales() { return enabledLocales; }

    @Override
    public long currentTime() { return currentTime; }

    @Override
    public int userShouldBeFacebookAuthenticated() { return userShouldBeFacebookAuthenticated; }

    @Override
    public List<BadgesSyncResult$BadgeSyncResult> badgeData() { return badgeData; }

    @Override
    public List<InventoryItemDatabaseEntity> inventoryItems() { return inventoryItems; }

    @Override
    public Map<String, String> levelUpDates() { return levelUpDates; }

    @Override
    public Map<String, String> recentOpponents() { return recentOpponents; }

    @Override
    protected UserData$Builder toBuilder() {
        return new UserDataBuilder(this);
    }
}
