package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.Badge;

import javax.inject.Inject;

/**
 * Turns a stored badge into the controller the screens use.
 */
public class BadgeMapper {

    @Inject
    public BadgeMapper() {
    }

    public BadgeController map(Badge badge) {
        return new BadgeController(badge.getId(), badge.getStringIdentifier(), badge.getImageName(), badge.getType(),
                badge.getCustomAttributes());
    }
}
