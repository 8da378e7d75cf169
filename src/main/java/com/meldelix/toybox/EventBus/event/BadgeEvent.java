/*
 * Pairs badge JSON, carried as the event parameter, with the numeric account id it belongs to.
 * Handlers read the data through getParamObject and the owner through getMeldelixAccountId.
 */
package com.meldelix.toybox.EventBus.event;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.ParametizedEvent;

import org.json.JSONObject;

/**
 * Badge data that arrived for the account with this id.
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
