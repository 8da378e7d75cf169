/*
 * Pairs a user id with a badge type as an immutable value with value equality. The constructor is
 * private, so the Builder is the only way to make one. The builder rejects a null badge type as
 * soon as it is set, and build() rejects a missing user id or badge type. Every instance therefore
 * has a non-null badgeType, which equals and hashCode use without null checks.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.wwf3.badge.domain.BadgeFetchData;

/**
 * Value class behind BadgeFetchData and its builder.
 */
public final class AutoValue_BadgeFetchData extends BadgeFetchData {
    private final long userId;
    private final BadgeType badgeType;

    private AutoValue_BadgeFetchData(long userId, BadgeType badgeType) {
        this.userId = userId;
        this.badgeType = badgeType;
    }

    @Override
    public long userId() {
        return userId;
    }

    @Override
    public BadgeType badgeType() {
        return badgeType;
    }

    @Override
    public String toString() {
        return "BadgeFetchData{userId=" + userId + ", badgeType=" + badgeType + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BadgeFetchData) {
            BadgeFetchData that = (BadgeFetchData) o;
            return this.userId == that.userId() && this.badgeType.equals(that.badgeType());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1000003, XORs in the folded userId, multiplies, then XORs in the badge type's
        // hash. For example, userId 5 gives (1000003 ^ 5) * 1000003 ^ badgeType.hashCode(), that
        // is 1000006 * 1000003 ^ badgeType.hashCode().
        int h = 1000003;
        h ^= (int) ((userId >>> 32) ^ userId);
        h *= 1000003;
        h ^= badgeType.hashCode();
        return h;
    }

    public static final class Builder extends BadgeFetchData.Builder {
        /**
         * Boxed so that build() can tell an unset userId from 0.
         */
        private Long userId;
        private BadgeType badgeType;

        public Builder() {
        }

        @Override
        public BadgeFetchData.Builder userId(long userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public BadgeFetchData.Builder badgeType(BadgeType badgeType) {
            // A null fails here, at the call that passed it, instead of surfacing later as a
            // missing property in build().
            if (badgeType == null) {
                throw new NullPointerException("Null badgeType");
            }
            this.badgeType = badgeType;
            return this;
        }

        @Override
        public BadgeFetchData build() {
            // With neither setter called, the message is "Missing required properties: userId
            // badgeType".
            String missing = "";
            if (this.userId == null) {
                missing += " userId";
            }
            if (this.badgeType == null) {
                missing += " badgeType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_BadgeFetchData(this.userId, this.badgeType);
        }
    }
}
