package com.meldelix.wfframework.badge;

import com.meldelix.wfframework.badge.datamodel.Badge;

/**
 * What the screens ask about a badge.
 */
public class BadgeController {
    final Badge mBadge;

    public BadgeController(Badge badge) {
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
