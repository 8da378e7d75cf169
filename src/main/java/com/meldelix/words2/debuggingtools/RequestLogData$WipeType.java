package com.meldelix.words2.debuggingtools;

/**
 * Which logged requests getRequestsWithinRange removes while counting: those within the range,
 * all of them, or none.
 */
public enum RequestLogData$WipeType {
    ALL,
    WITHIN_RANGE,
    NONE
}
