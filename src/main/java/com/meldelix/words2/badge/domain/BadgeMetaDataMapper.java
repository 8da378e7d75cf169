package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeMetaData;

import javax.inject.Inject;

/**
 * Turns a user's stored badge count into the controller the screens use.
 */
public class BadgeMetaDataMapper {

    @Inject
    public BadgeMetaDataMapper() {
    }

    public BadgeMetaDataController map(BadgeMetaData metaData) {
        return BadgeMetaDataController.builder()
                .numBadges(metaData.getNumBadges())
                .userId(metaData.getUserId())
                .build();
    }
}
