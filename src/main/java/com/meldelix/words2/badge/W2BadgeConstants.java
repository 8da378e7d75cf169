package com.meldelix.words2.badge;

/**
 * Marker for the badge managers; the constants they use are inlined.
 */
public interface W2BadgeConstants {
}
