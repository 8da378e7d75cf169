/*
 * Wraps a Badge for the screens, reading id and image name from the wrapped badge and passing its
 * fields to the words2 BadgeController base.
 */
package com.meldelix.wfframework.badge;

import com.meldelix.wfframework.badge.datamodel.Badge;

/**
 * What the screens ask about a badge.
 */
public class BadgeController extends com.meldelix.words2.badge.domain.BadgeController {
    final Badge mBadge;

    public BadgeController(Badge badge) {
        // The badge's custom attributes are JSON text, parsed here by Gson into a Map for the base
        // class. A null text passes null, JSON that is not an object fails the constructor, and
        // Gson turns JSON numbers in the map into Double.
        super(badge.getId(), badge.getName(), badge.getImageName(), badge.getType(), badge.getCustomAttributes() == null ? null : new com.google.gson.Gson().fromJson(badge.getCustomAttributes(), java.util.Map.class));
        mBadge = badge;
    }

    public long getId() {
        return mBadge.getId();
    }

    public String getImageName() {
        return mBadge.getImageName();
    }

    /**
     * The badge's name, which identifies it in tracking.
     */
    public String getStringIdentifier() {
        return mBadge.getName();
    }
}
