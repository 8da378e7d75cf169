package com.meldelix.MeldelixLocalNotification;

public final class R {
    private R() {
        // Prevent instantiation here.
    }
}
