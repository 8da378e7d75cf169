/*
 * Dagger module that keeps the fragment's view and offers it, plus the view's host activity, as
 * per-fragment bindings.
 */
package com.meldelix.wwf3.coop.ui.profilecard;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class CoopProfileBrowserDxModule {
    private final FragmentView mView;

    public CoopProfileBrowserDxModule(FragmentView view) {
        mView = view;
    }

    @Provides
    @PerFragment
    public FragmentView provideGameListView() {
        return mView;
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // The cast throws ClassCastException if the host is not a Words2UXBaseActivity. Dagger
        // refuses a null result from this non-@Nullable method.
        return (Words2UXBaseActivity) mView.getActivity();
    }

}
