/*
 * Wraps one parsed BadgeMetaDatasSyncResult$BadgeMetaData in a BadgeMetaDatasSyncResult so
 * onBadgeMetaDataReceived can hand it to BadgeSyncResultConverter, which takes the wrapper type;
 * badgeMetaData() returns the wrapped object.
 */
package com.meldelix.wfframework.badge;

import com.meldelix.wfframework.badge.serialization.BadgeMetaDatasSyncResult;
import com.meldelix.wfframework.badge.serialization.BadgeMetaDatasSyncResult$BadgeMetaData;

final class BadgeRepository$5 extends BadgeMetaDatasSyncResult {
     final BadgeRepository repository;
    
     final BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaDatasSyncResult;

    BadgeRepository$5(BadgeRepository repository, BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaDatasSyncResult){
        this.repository = repository;
        this.badgeMetaDatasSyncResult = badgeMetaDatasSyncResult;
    }
    @Override
    public final BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaData() {
        return this.badgeMetaDatasSyncResult;
    }
}
