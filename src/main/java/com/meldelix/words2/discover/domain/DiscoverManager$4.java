/*
 * Lookup table that maps each Event.Type ordinal to the case number used by the switch in
 * onEventDispatched. Types not listed stay at 0 and reach the default branch. Each assignment
 * catches NoSuchFieldError, so a missing enum constant leaves its slot at 0 instead of failing
 * class initialisation.
 */
package com.meldelix.words2.discover.domain;

import com.meldelix.words2.base.eventbus.Event;

// Maps event types to the cases handled in DiscoverManager.onEventDispatched
final class DiscoverManager$4 {
    static int[] eventTypeIndices = new int[Event.Type.values().length];

    static {
        try {
            eventTypeIndices[Event.Type.DISCOVER_USERS_STALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventTypeIndices[Event.Type.USER_LOGGED_IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventTypeIndices[Event.Type.CONFIGURATION_CHANGED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            eventTypeIndices[Event.Type.SCREEN_SIZE_CHANGED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
