/*
 * Carries a list of raw server badge entries on the event bus under whatever event type the sender
 * passes. The list is stored and returned as given, with no copy and no null check.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;
import com.meldelix.words2.base.eventbus.Event;

import java.util.List;

/**
 * The user's badges arrived with the user data.
 */
public class BadgeSyncResultEvent extends Event {
    private final List<BadgesSyncResult$BadgeSyncResult> badgeData;

    public BadgeSyncResultEvent(Event.Type type, List<BadgesSyncResult$BadgeSyncResult> badgeData) {
        super(type);
        this.badgeData = badgeData;
    }

    public List<BadgesSyncResult$BadgeSyncResult> getBadgeData() {
        return badgeData;
    }
}
