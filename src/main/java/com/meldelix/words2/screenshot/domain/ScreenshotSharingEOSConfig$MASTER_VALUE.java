package com.meldelix.words2.screenshot.domain;

/**
 * The "master" EOS value of screenshot sharing: OFF, ON, or FORCED (on whatever the debug setting).
 */
enum ScreenshotSharingEOSConfig$MASTER_VALUE {
    ON,
    OFF,
    FORCED
}
