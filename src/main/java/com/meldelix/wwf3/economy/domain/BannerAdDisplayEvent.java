/*
 * Event-bus event whose type tells listeners to show or hide banner ads, with a reason naming the
 * source.
 */
package com.meldelix.wwf3.economy.domain;

import com.meldelix.words2.base.eventbus.Event;

public class BannerAdDisplayEvent extends Event {
    private String reason;

    public BannerAdDisplayEvent(Type eventType, String reason) {
        super(eventType);
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
