/*
 * Declares the fluent setters that fill in a UserData, one per property, from XP, level and coins
 * through locales, badges and inventory items to the string maps of level-up dates and recent
 * opponents. A concrete subclass holds the values until build() turns them into the UserData.
 */
package com.meldelix.words2.userdata.data;

import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;

import java.util.List;
import java.util.Map;

/**
 * Builder of UserData; each setter returns the builder, build() makes the value.
 */
public abstract class UserData$Builder {
    public abstract UserData$Builder totalXP(long totalXP);

    public abstract UserData$Builder level(long level);

    public abstract UserData$Builder coins(long coins);

    public abstract UserData$Builder language(String language);

    public abstract UserData$Builder extendedData(Map<String, String> extendedData);

    public abstract UserData$Builder enabledLocales(List<String> enabledLocales);

    public abstract UserData$Builder currentTime(long currentTime);

    public abstract UserData$Builder userShouldBeFacebookAuthenticated(int userShouldBeFacebookAuthenticated);

    public abstract UserData$Builder badgeData(List<BadgesSyncResult$BadgeSyncResult> badgeData);

    public abstract UserData$Builder inventoryItems(List<InventoryItemDatabaseEntity> inventoryItems);

    public abstract UserData$Builder levelUpDates(Map<String, String> levelUpDates);

    public abstract UserData$Builder recentOpponents(Map<String, String> recentOpponents);

    /**
     * Call this after the setters. The concrete subclass decides which properties must be set
     * before build() succeeds.
     */
    public abstract UserData build();
}
