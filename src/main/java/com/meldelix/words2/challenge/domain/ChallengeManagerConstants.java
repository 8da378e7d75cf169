package com.meldelix.words2.challenge.domain;

/**
 * Marker for the challenge manager; the constants it uses are inlined.
 */
public interface ChallengeManagerConstants {
}
