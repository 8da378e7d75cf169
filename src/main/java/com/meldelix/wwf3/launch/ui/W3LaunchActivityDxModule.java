/*
 * Dagger module that keeps the activity passed at construction and returns that same instance
 * whenever the graph needs a Words2UXBaseActivity.
 */
package com.meldelix.wwf3.launch.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the Words3LaunchActivity being injected as the screen's activity.
 */
@Module
public class W3LaunchActivityDxModule {

    final Words2UXBaseActivity activity;

    public W3LaunchActivityDxModule(Words2UXBaseActivity activity) {
        this.activity = activity;
    }

    @Provides
    Words2UXBaseActivity provideActivity() {
        return activity;
    }
}
