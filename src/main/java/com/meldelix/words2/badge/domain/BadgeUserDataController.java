/*
 * Abstract value type tying one user to one awarded badge: when it was awarded, whether the user
 * has yet to see it, and the badge's controller. Badge type and custom-attribute checks are read
 * through that controller, and withIsUnseen builds a value from toBuilder() with only the seen
 * flag replaced.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.wwf2.free.BadgeUserDataControllerBuilderImpl;

import java.util.Date;
import java.util.Map;

public abstract class BadgeUserDataController
{
    /**
     * The time at which the badge was awarded to the user.
     */
    public abstract Date dateAwardedAt();
    public abstract long userId();
    public abstract boolean isUnseen();
    public abstract BadgeController badgeController();

    public boolean hasCustomAttributes()
    {
        // False when the controller returns null or an empty map, so callers can skip attribute
        // handling without their own null check.
        Map<String, Object> customAttributes = badgeController().customAttributes();

        return customAttributes != null && customAttributes.size() > 0;
    }

    public BadgeType getBadgeType()
    {
        return badgeController().badgeType();
    }

    public BadgeUserDataController withIsUnseen(boolean isUnseen)
    {
        return toBuilder().isUnseen(isUnseen).build();
    }

    public abstract Builder toBuilder();

    public static Builder builder()
    {
        return new BadgeUserDataControllerBuilderImpl();
    }

    public static abstract class Builder
    {
        public abstract Builder userId(long userId);
        public abstract Builder dateAwardedAt(Date dateAwardedAt);
        public abstract Builder isUnseen(boolean isUnseen);

        public abstract Builder badgeController(BadgeController badgeController);
        public abstract BadgeUserDataController build();
    }

}
