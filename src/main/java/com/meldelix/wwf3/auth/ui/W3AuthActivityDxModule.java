/*
 * Puts the activity given at construction into the graph, so every request for a
 * Words2UXBaseActivity in a component using this module gets that one instance.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.wwf3.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the W3AuthActivity being injected as the screen's activity.
 */
@Module
public class W3AuthActivityDxModule {

    final Words2UXBaseActivity activity;

    public W3AuthActivityDxModule(Words2UXBaseActivity activity) {
        this.activity = activity;
    }

    @Provides
    Words2UXBaseActivity provideActivity() {
        return activity;
    }
}
