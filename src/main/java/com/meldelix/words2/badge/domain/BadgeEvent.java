package com.meldelix.words2.badge.domain;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.ParametizedEvent;

import org.json.JSONObject;

/**
 * Badge data from the server for the account with the given id.
 */
public class BadgeEvent extends ParametizedEvent<JSONObject> {
    private final long meldelixAccountId;

    public BadgeEvent(Event.Type type, JSONObject badgeData, long meldelixAccountId) {
        super(type, badgeData);
        this.meldelixAccountId = meldelixAccountId;
    }

    public long getMeldelixAccountId() {
        return meldelixAccountId;
    }
}
