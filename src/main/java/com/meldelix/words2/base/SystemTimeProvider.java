package com.meldelix.words2.base;

import javax.inject.Inject;

/**
 * The device clock, behind a class so that time-based logic can be given another clock.
 */
public class SystemTimeProvider {
    @Inject
    public SystemTimeProvider() {
    }

    /**
     * Milliseconds since the epoch.
     */
    public long getSystemTime() {
        return System.currentTimeMillis();
    }
}
