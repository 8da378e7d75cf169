package com.meldelix.words2.badge.data;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.ParametizedEvent;

/**
 * A challenge reward grants the badge with this id.
 */
public class GrantBadgeEvent extends ParametizedEvent<Long> {

    public GrantBadgeEvent(long badgeId) {
        super(Event.Type.GRANT_BADGE, badgeId);
    }
}
