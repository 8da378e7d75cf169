package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeUserData;

import javax.inject.Inject;

/**
 * Turns a stored badge ownership, together with the controller of the badge it names, into the
 * controller the screens use.
 */
public class BadgeUserDataMapper {

    @Inject
    public BadgeUserDataMapper() {
    }

    public BadgeUserDataController map(BadgeUserData userData, BadgeController badgeController) {
        return BadgeUserDataController.builder()
                .userId(userData.getUserId())
                .dateAwardedAt(userData.getDateAwardedAt())
                .isUnseen(userData.isUnseen())
                .badgeController(badgeController)
                .build();
    }
}
