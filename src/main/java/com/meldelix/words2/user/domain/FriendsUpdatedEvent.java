/*
 * Event of type FRIENDS_UPDATED carrying the friend count before and after a change as two public
 * final ints.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.words2.base.eventbus.Event;

public class FriendsUpdatedEvent
extends Event {
    public final int currentCount;
    public final int previousCount;

    /**
     * The previous count comes first, which is the reverse of the field order, so swapped
     * arguments still compile.
     */
    public FriendsUpdatedEvent(int previousCount, int currentCount) {
        super(Event.Type.FRIENDS_UPDATED);
        this.previousCount = previousCount;
        this.currentCount = currentCount;
    }
}
