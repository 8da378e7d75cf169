/*
 * Fluent builder for UserData with one setter per property, each returning the builder for
 * chaining. UserData.toBuilder() supplies one when parseExtendedProperties swaps in fields it
 * derived.
 */
package com.meldelix.wfframework.datamodel;

import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;

import java.util.List;
import java.util.Map;

public abstract class UserData$Builder {
    public abstract UserData build();
    
    public abstract UserData$Builder badgeData(final List<BadgesSyncResult$BadgeSyncResult> badgeData);
    
    public abstract UserData$Builder coins(final long coins);
    
    public abstract UserData$Builder currentTime(final long currentTime);
    
    public abstract UserData$Builder enabledLocales(final List<String> enabledLocales);
    
    /**
     * parseExtendedProperties fills this with the response's leftover keys once the known ones are
     * removed.
     */
    public abstract UserData$Builder extendedData(final Map<String, String> extendedData);
    
    /**
     * Receives null when the response has no inventory_items object.
     */
    public abstract UserData$Builder inventoryItems(final List<InventoryItemDatabaseEntity> inventoryItems);
    
    public abstract UserData$Builder language(final String language);
    
    public abstract UserData$Builder level(final long level);
    
    public abstract UserData$Builder recentOpponents(final Map<String, String> recentOpponents);
    
    public abstract UserData$Builder xp(final long xp);
}
