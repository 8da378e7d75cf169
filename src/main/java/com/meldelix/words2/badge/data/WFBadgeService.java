package com.meldelix.words2.badge.data;

/**
 * Retrofit service of the badge provider. Badge data reaches the client with the user data and the
 * profile, so no badge call is made through it.
 */
public interface WFBadgeService {
}
