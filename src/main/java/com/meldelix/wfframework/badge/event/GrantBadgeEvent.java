package com.meldelix.wfframework.badge.event;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.ParametizedEvent;

/**
 * A challenge reward grants the badge with this id.
 */
public class GrantBadgeEvent extends ParametizedEvent<Long> {

    public GrantBadgeEvent(long badgeId) {
        super(Event.Type.GRANT_BADGE, badgeId);
    }
}
