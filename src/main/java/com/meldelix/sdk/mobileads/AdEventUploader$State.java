package com.meldelix.sdk.mobileads;

/**
 * Upload state of AdEventUploader: IDLE, UPLOADING, or PENDING when another upload was asked for during one.
 */
enum AdEventUploader$State {
    IDLE,
    UPLOADING,
    PENDING
}
