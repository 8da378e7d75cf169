package com.meldelix.words2.screenshot.domain;

/**
 * How a screenshot share is offered: in line or as a popup.
 */
enum ScreenshotSharingEOSConfig$SURFACING_VALUE {
    IN_LINE,
    POPUP
}
