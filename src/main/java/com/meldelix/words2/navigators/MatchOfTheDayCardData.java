/*
 * Holds the DiscoverUser shown on a match-of-the-day card; create() returns the
 * MatchOfTheDayCardDataImpl subclass wrapping that user.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wwf2.free.MatchOfTheDayCardDataImpl;

public abstract class MatchOfTheDayCardData {
    public static MatchOfTheDayCardData create(DiscoverUser discoverUser) {
        return new MatchOfTheDayCardDataImpl(discoverUser);
    }

    public abstract DiscoverUser discoverUser();
}
