/*
 * Abstract value type holding a user id and that user's badge count; instances are made by setting
 * both fields on the Builder from builder() and calling build().
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.wwf2.free.BadgeMetaDataControllerBuilderImpl;

public abstract class BadgeMetaDataController
{
    /**
     * The total number of badges the user has.
     */
    public abstract int numBadges();
    public abstract long userId();

    /**
     * Each call creates a new builder.
     */
    public static Builder builder()
    {
        return new BadgeMetaDataControllerBuilderImpl();
    }

    public static abstract class Builder
    {
        public abstract BadgeMetaDataController.Builder numBadges(int numBadges);
        public abstract BadgeMetaDataController.Builder userId(long userId);
        public abstract BadgeMetaDataController build();

    }
}
