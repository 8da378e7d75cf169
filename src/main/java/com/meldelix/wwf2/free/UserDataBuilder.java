/*
 * Mutable builder for UserData: the setters store each of the twelve properties, and build()
 * passes them all to the AutoValue_UserData constructor. The copy constructor takes every property
 * from an existing UserData, so callers can change a few and build a new value. No property is
 * checked: unset numbers are 0, and unset strings, lists and maps are null.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;
import com.meldelix.words2.userdata.data.AutoValue_UserData;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.userdata.data.UserData$Builder;

import java.util.List;
import java.util.Map;

/**
 * Builder behind words2 UserData.builder() and toBuilder(): starts empty or from a copy.
 */
public final class UserDataBuilder extends UserData$Builder {
    /**
     * Primitive fields, so build() cannot tell an unset totalXP, level, coins, currentTime or
     * userShouldBeFacebookAuthenticated from an explicit 0.
     */
    private long totalXP;
    private long level;
    private long coins;
    private String language;
    private Map<String, String> extendedData;
    private List<String> enabledLocales;
    private long currentTime;
    private int userShouldBeFacebookAuthenticated;
    private List<BadgesSyncResult$BadgeSyncResult> badgeData;
    private List<InventoryItemDatabaseEntity> inventoryItems;
    private Map<String, String> levelUpDates;
    private Map<String, String> recentOpponents;

    /**
     * Empty builder: every property starts at 0 or null.
     */
    public UserDataBuilder() {
    }

    /**
     * Package-private. It copies references, not contents, so the new builder shares the source's
     * lists and maps, and changing one of those collections in place shows through the source as
     * well.
     */
    UserDataBuilder(UserData source) {
        this.totalXP = source.totalXP();
        this.level = source.level();
        this.coins = source.coins();
        this.language = source.language();
        this.extendedData = source.extendedData();
        this.enabledLocales = source.enabledLocales();
        this.currentTime = source.currentTime();
        this.userShouldBeFacebookAuthenticated = source.userShouldBeFacebookAuthenticated();
        this.badgeData = source.badgeData();
        this.inventoryItems = source.inventoryItems();
        this.levelUpDates = source.levelUpDates();
        this.recentOpponents = source.recentOpponents();
    }

    @Override
    public UserData$Builder totalXP(long totalXP) { this.totalXP = totalXP; return this; }

    @Override
    public UserData$Builder level(long level) { this.level = level; return this; }

    @Override
    public UserData$Builder coins(long coins) { this.coins = coins; return this; }

    @Override
    public UserData$Builder language(String language) { this.language = language; return this; }

    @Override
    public UserData$Builder extendedData(Map<String, String> extendedData) { this.extendedData = extendedData; return this; }

    @Override
    public UserData$Builder enabledLocales(List<String> enabledLocales) { this.enabledLocales = enabledLocales; return this; }

    @Override
    public UserData$Builder currentTime(long currentTime) { this.currentTime = currentTime; return this; }

    /**
     * Takes an int, not a boolean, and the code here places no limit on its value.
     */
    @Override
    public UserData$Builder userShouldBeFacebookAuthenticated(int value) { this.userShouldBeFacebookAuthenticated = value; return this; }

    @Override
    public UserData$Builder badgeData(List<BadgesSyncResult$BadgeSyncResult> badgeData) { this.badgeData = badgeData; return this; }

    @Override
    public UserData$Builder inventoryItems(List<InventoryItemDatabaseEntity> inventoryItems) { this.inventoryItems = inventoryItems; return this; }

    @Override
    public UserData$Builder levelUpDates(Map<String, String> levelUpDates) { this.levelUpDates = levelUpDates; return this; }

    @Override
    public UserData$Builder recentOpponents(Map<String, String> recentOpponents) { this.recentOpponents = recentOpponents; return this; }

    @Override
    public UserData build() {
        // Passes the twelve values by position in the builder's field order, which must match
        // AutoValue_UserData's parameter order. The builder is not reset, so build() can be
        // repeated.
        return new AutoValue_UserData(totalXP, level, coins, language, extendedData, enabledLocales, currentTime,
                userShouldBeFacebookAuthenticated, badgeData, inventoryItems, levelUpDates, recentOpponents);
    }
}
