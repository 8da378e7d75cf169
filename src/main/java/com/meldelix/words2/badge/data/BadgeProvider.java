package com.meldelix.words2.badge.data;

/**
 * The source the badge repository is handed for badge calls to the server.
 */
public interface BadgeProvider {
    rx.Observable<com.meldelix.wfframework.network.badge.BadgesSyncResult> fetchBadgesForUser(long userId);
}
