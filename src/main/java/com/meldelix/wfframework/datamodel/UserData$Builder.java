package com.meldelix.wfframework.datamodel;

import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;

import java.util.List;
import java.util.Map;

/**
 * parseExtendedProperties uses this through toBuilder to replace extendedData and inventoryItems.
 * badgeData, extendedData and inventoryItems are nullable and may stay unset; the other properties
 * must be set before build().
 */
public abstract class UserData$Builder {
    public abstract UserData build();
    
    public abstract UserData$Builder badgeData(final List<BadgesSyncResult$BadgeSyncResult> p0);
    
    public abstract UserData$Builder coins(final long p0);
    
    public abstract UserData$Builder currentTime(final long p0);
    
    public abstract UserData$Builder enabledLocales(final List<String> p0);
    
    public abstract UserData$Builder extendedData(final Map<String, String> p0);
    
    public abstract UserData$Builder inventoryItems(final List<InventoryItemDatabaseEntity> p0);
    
    public abstract UserData$Builder language(final String p0);
    
    public abstract UserData$Builder level(final long p0);
    
    public abstract UserData$Builder recentOpponents(final Map<String, String> p0);
    
    public abstract UserData$Builder xp(final long p0);
}
