/*
 * Concrete UserData value type whose constructor only forwards its twelve values to BaseUserData,
 * which therefore holds every field; it adds no state or behaviour of its own.
 */
package com.meldelix.words2.userdata.data;

import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;
import com.meldelix.wwf2.free.BaseUserData;

import java.util.List;
import java.util.Map;

public final class AutoValue_UserData extends BaseUserData {

    /**
     * Argument order here starts with totalXP, level and coins, not the order in which UserData
     * declares its accessors, so callers must follow this signature rather than that list.
     */
    public AutoValue_UserData(long totalXP, long level, long coins, String language, Map<String, String> extendedData,
                       List<String> enabledLocales, long currentTime, int userShouldBeFacebookAuthenticated,
                       List<BadgesSyncResult$BadgeSyncResult> badgeData, List<InventoryItemDatabaseEntity> inventoryItems,
                       Map<String, String> levelUpDates, Map<String, String> recentOpponents) {
        super(totalXP, level, coins, language, extendedData, enabledLocales, currentTime, userShouldBeFacebookAuthenticated, badgeData,
                inventoryItems, levelUpDates, recentOpponents);
    }
}
