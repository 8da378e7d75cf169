/*
 * Dagger module that provides the fragment it was built with and that fragment's host activity.
 */
package com.meldelix.wwf3.ui.ftue;

import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.Provides;

@dagger.Module
public class W3FTUEDxModule {

    private final W3FTUEFragment fragment;

    public W3FTUEDxModule(W3FTUEFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public W3FTUEFragment provideFTUEFragment() {
        return fragment;
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // getActivity() is null until the fragment is attached, and the cast requires the host to
        // be a Words2UXBaseActivity.
        return (Words2UXBaseActivity) fragment.getActivity();
    }
}
