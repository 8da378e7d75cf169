/*
 * Pairs a LegacyZTrackFilter$Type with a list of string values, kept in final fields as the
 * caller's own list reference.
 */
package com.meldelix.words2.analytics.domain;

import java.util.List;

final class LegacyZTrackFilter {
    private final List<String> values;
    private final LegacyZTrackFilter$Type type;

    LegacyZTrackFilter(final LegacyZTrackFilter$Type type, final List<String> values) {
        this.values = values;
        this.type = type;
    }
}
