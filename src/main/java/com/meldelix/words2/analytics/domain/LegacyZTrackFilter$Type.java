package com.meldelix.words2.analytics.domain;

/**
 * Whether a tracking filter's values are the counters to drop or the only ones to keep.
 */
enum LegacyZTrackFilter$Type {
    BLACKLIST,
    WHITELIST
}
