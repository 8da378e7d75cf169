/*
 * Callback pair for an app moving between foreground and background.
 */
package com.meldelix.words2;

public interface ActivityLifecycleListener$ForegroundListener {
    void onBecameForeground();

    void onBecameBackground();
}
