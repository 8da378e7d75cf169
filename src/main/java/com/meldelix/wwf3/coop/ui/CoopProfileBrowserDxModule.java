/*
 * Dagger module built around one FragmentView: it provides that view and its hosting activity, so
 * the fragment's graph can inject both.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Provides;

@dagger.Module
public class CoopProfileBrowserDxModule {

    private final FragmentView mView;

    public CoopProfileBrowserDxModule(FragmentView theirProfileFragmentView) {
        this.mView = theirProfileFragmentView;
    }

    @Provides
    public FragmentView provideGameListView() {
        return mView;
    }

    @Provides
    public Words2UXBaseActivity provideActivity() {
        // A host activity of any other type fails here with ClassCastException.
        return (Words2UXBaseActivity) mView.getActivity();
    }
}
