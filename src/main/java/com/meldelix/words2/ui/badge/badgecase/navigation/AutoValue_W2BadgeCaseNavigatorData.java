/*
 * Value class holding a user id, equal to any W2BadgeCaseNavigatorData with the same userId().
 */
package com.meldelix.words2.ui.badge.badgecase.navigation;

final class AutoValue_W2BadgeCaseNavigatorData extends W2BadgeCaseNavigatorData {
    private final long userId;

    AutoValue_W2BadgeCaseNavigatorData(long userId) {
        this.userId = userId;
    }

    @Override
    public long userId() {
        return userId;
    }

    @Override
    public String toString() {
        return "W2BadgeCaseNavigatorData{userId=" + userId + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof W2BadgeCaseNavigatorData) {
            return this.userId == ((W2BadgeCaseNavigatorData) o).userId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits and mixes in 1000003. For example, userId 1 gives 1 ^ 0
        // = 1, then 1000003 ^ 1 = 1000002.
        return 1000003 ^ (int) ((userId >>> 32) ^ userId);
    }
}
