package com.meldelix.sdk.mobileads;

/**
 * The app's Facebook integration, handed to banner ads whose creatives use Facebook features.
 */
public interface FacebookDelegate {
}
