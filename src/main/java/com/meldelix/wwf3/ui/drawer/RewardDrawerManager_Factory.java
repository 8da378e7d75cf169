/*
 * Supplies RewardDrawerManager to Dagger through one shared enum constant whose get() builds a new
 * manager on each call.
 */
package com.meldelix.wwf3.ui.drawer;

import dagger.internal.Factory;

public enum RewardDrawerManager_Factory implements Factory<RewardDrawerManager> {
    INSTANCE;

    @Override
    public final RewardDrawerManager get() {
        return new RewardDrawerManager();
    }

    public static Factory<RewardDrawerManager> create() {
        return INSTANCE;
    }
}
