/*
 * Holds the single DiscoverUser shown on a match-of-the-day card, with equality, hash and text all
 * derived from that user.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.navigators.*;
import com.meldelix.words2.navigators.MatchOfTheDayCardData;

/**
 * Value implementation of MatchOfTheDayCardData: holds the properties given at construction.
 */
public final class MatchOfTheDayCardDataImpl extends MatchOfTheDayCardData {
    private final DiscoverUser discoverUser;

    public MatchOfTheDayCardDataImpl(DiscoverUser discoverUser) {
        this.discoverUser = discoverUser;
    }

    @Override
    public DiscoverUser discoverUser() {
        return discoverUser;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Any MatchOfTheDayCardData with an equal discoverUser counts as equal, including one of
        // another implementation; two null users are equal.
        if (!(o instanceof MatchOfTheDayCardData)) return false;
        MatchOfTheDayCardData that = (MatchOfTheDayCardData) o;
        return java.util.Objects.equals(discoverUser, that.discoverUser());
    }

    @Override
    public int hashCode() {
        int h = 1;
        // The hash is 1 * 1000003 XOR the user's hash, so a null user gives 1000003.
        h = h * 1000003 ^ java.util.Objects.hashCode(discoverUser);
        return h;
    }

    @Override
    public String toString() {
        // The user is printed through its own toString, or as null.
        return "MatchOfTheDayCardData{"
                + "discoverUser=" + discoverUser
                + "}";
    }
}
