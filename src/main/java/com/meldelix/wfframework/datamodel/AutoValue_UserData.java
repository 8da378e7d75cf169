/*
 * Concrete UserData created by its Gson adapter's read. Its constructor passes all ten values, in
 * the same order, to $AutoValue_UserData.
 */
package com.meldelix.wfframework.datamodel;

import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;

import java.util.List;
import java.util.Map;

final class AutoValue_UserData extends $AutoValue_UserData {

    /**
     * The argument order must match the superclass constructor exactly, because neighbouring
     * parameters such as xp, level and coins share a type and a swap would still compile.
     */
    AutoValue_UserData(
            final long xp,
            final long level,
            final long coins,
            final String language,
            final Map<String, String> recentOpponents,
            final List<String> enabledLocales,
            final long currentTime,
            final List<BadgesSyncResult$BadgeSyncResult> badgeData,
            final List<InventoryItemDatabaseEntity> inventoryItemDatabaseEntities,
            final Map<String, String> extendedData) {
        super(xp, level, coins, language, recentOpponents, enabledLocales, currentTime, badgeData, inventoryItemDatabaseEntities, extendedData);
    }

}
