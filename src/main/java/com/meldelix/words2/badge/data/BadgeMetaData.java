/*
 * Pairs a user id with that user's badge count, and the user id doubles as the server id. Equality
 * and the hash both use both fields.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.wwf3.base.localstorage.ModelObject;

/**
 * How many badges a user has, stored one row per user id.
 */
public class BadgeMetaData extends ModelObject {
    private final long userId;
    private final int numBadges;

    public BadgeMetaData(long userId, int numBadges) {
        this.userId = userId;
        this.numBadges = numBadges;
    }

    @Override
    public long serverId() {
        return userId;
    }

    public long getUserId() {
        return userId;
    }

    public int getNumBadges() {
        return numBadges;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BadgeMetaData)) {
            return false;
        }
        BadgeMetaData that = (BadgeMetaData) o;
        return userId == that.userId && numBadges == that.numBadges;
    }

    @Override
    public int hashCode() {
        // Combines the folded 64-bit user id with the count; for example, user 1 with 3 badges
        // gives 1*31+3 = 34.
        return (int) (userId ^ (userId >>> 32)) * 31 + numBadges;
    }
}
