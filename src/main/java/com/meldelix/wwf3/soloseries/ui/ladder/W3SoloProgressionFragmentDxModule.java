/*
 * Dagger module that exposes the fragment it was built with, that fragment's host activity, and a
 * RecyclerViewAdapter named mystery_box_preview_adapter. The activity and the adapter are
 * @PerFragment, so each subcomponent keeps one of each.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.presenter.ViewLifecycleListener;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@SuppressWarnings("UnusedDeclaration")
@Module
public class W3SoloProgressionFragmentDxModule
{
    private final W3SoloProgressionFragment fragment;

    public W3SoloProgressionFragmentDxModule(final W3SoloProgressionFragment fragment)
    {
        this.fragment = fragment;
    }

    @Provides
    public W3SoloProgressionFragment provideSoloProgressionFragment()
    {
        return fragment;
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity()
    {
        // The cast throws ClassCastException if the host is another activity type; a detached
        // fragment yields null here.
        return (Words2UXBaseActivity) fragment.getActivity();
    }

    @Named("mystery_box_preview_adapter")
    @Provides
    @PerFragment
    protected RecyclerViewAdapter provideMysteryBoxPreviewAdapter(final ViewLifecycleListener lifecycleListener)
    {
        return new RecyclerViewAdapter(lifecycleListener);
    }
}
