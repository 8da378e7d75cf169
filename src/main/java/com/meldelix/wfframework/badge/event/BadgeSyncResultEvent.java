/*
 * Carries the badge list that arrived with the user data on the event bus under the given event
 * type.
 */
package com.meldelix.wfframework.badge.event;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;

import java.util.List;

/**
 * The user's badges arrived with the user data.
 */
public class BadgeSyncResultEvent extends Event {
    private final List<BadgesSyncResult$BadgeSyncResult> badgeData;

    /**
     * The list is stored as given, so later changes to it show through getBadgeData.
     */
    public BadgeSyncResultEvent(Event.Type type, List<BadgesSyncResult$BadgeSyncResult> badgeData) {
        super(type);
        this.badgeData = badgeData;
    }

    public List<BadgesSyncResult$BadgeSyncResult> getBadgeData() {
        return badgeData;
    }
}
