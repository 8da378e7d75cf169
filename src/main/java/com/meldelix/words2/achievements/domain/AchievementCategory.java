package com.meldelix.words2.achievements.domain;

/**
 * The groups the achievements list is shown in, in display order.
 */
public enum AchievementCategory {
    GAMEPLAY,
    COLLECTION,
    WORDPLAY,
    SCORING,
    SOCIAL
}
