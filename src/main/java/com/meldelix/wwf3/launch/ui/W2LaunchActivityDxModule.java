package com.meldelix.wwf3.launch.ui;

import com.meldelix.words2.launch.ui.Words2LaunchActivity;
import dagger.Module;

/**
 * Carries the launch activity so that it can be provided as a binding.
 */
@Module
public class W2LaunchActivityDxModule {

    final Words2LaunchActivity activity;

    /**
     * Public, as the launch activity in the words2 package builds it.
     */
    public W2LaunchActivityDxModule(Words2LaunchActivity activity) {
        this.activity = activity;
    }

}
