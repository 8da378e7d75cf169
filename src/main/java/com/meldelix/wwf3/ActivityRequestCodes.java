/*
 * Holds the request code reserved for the screenshot share native dialog.
 */
package com.meldelix.wwf3;

public interface ActivityRequestCodes {
    int SCREENSHOT_SHARE_NATIVE_DIALOG_CODE = 0x01;
}
