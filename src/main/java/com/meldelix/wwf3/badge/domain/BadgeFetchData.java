/*
 * Immutable AutoValue input for a badge fetch, holding a user id and a badge type filter.
 */
package com.meldelix.wwf3.badge.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.wwf2.free.AutoValue_BadgeFetchData;

@AutoValue
public abstract class BadgeFetchData
{
    public abstract long userId();
    public abstract BadgeType badgeType();

    @AutoValue.Builder
    public abstract static class Builder
    {
        public abstract Builder userId(long userId);
        public abstract Builder badgeType(BadgeType badgeType);
        public abstract BadgeFetchData build();
    }

    public static Builder builder() {
        // The type is preset to ALL, so callers need set only userId; build() throws
        // IllegalStateException if userId was never set.
        return new AutoValue_BadgeFetchData.Builder()
                .badgeType(BadgeType.ALL);
    }
}
