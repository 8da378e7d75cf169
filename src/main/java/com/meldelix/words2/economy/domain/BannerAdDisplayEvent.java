/*
 * Event that carries a free-text reason alongside its type; the reason is set once at construction
 * and only read back.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.base.eventbus.Event;

public class BannerAdDisplayEvent extends Event
{
    private String reason;

    public BannerAdDisplayEvent(Type type, String reason)
    {
        super(type);
        this.reason = reason;
    }

    public String getReason()
    {
        return this.reason;
    }
}
