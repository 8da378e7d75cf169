/*
 * Factory for ActivityManager with no dependencies, so one shared factory instance serves create,
 * while get and both static helpers each return a new ActivityManager.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;

public final class ActivityManager_Factory implements Factory<ActivityManager> {
    private static final ActivityManager_Factory INSTANCE = new ActivityManager_Factory();

    public static ActivityManager_Factory create() {
        return INSTANCE;
    }

    public static ActivityManager newActivityManager() {
        return new ActivityManager();
    }

    @Override
    public ActivityManager get() {
        return provideInstance();
    }

    public static ActivityManager provideInstance() {
        return new ActivityManager();
    }

}
