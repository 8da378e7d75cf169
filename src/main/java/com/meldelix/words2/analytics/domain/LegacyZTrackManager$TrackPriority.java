package com.meldelix.words2.analytics.domain;

/**
 * HIGH flushes the event buffer at once; LOW waits until a batch is full.
 */
enum LegacyZTrackManager$TrackPriority {
    HIGH,
    LOW
}
