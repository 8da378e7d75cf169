package com.meldelix.toybox.vibration;

/**
 * Vibrates the device for game events when the user allows it.
 */
public interface VibrationManager {
    void setUserPrefVibrationEnabled(boolean enabled);
}
