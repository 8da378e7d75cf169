/*
 * Dagger factory that hands out the view held by a CoopProfileBrowserDxModule, calling
 * provideGameListView() afresh on every get().
 */
package com.meldelix.wwf3.coop.ui.profilecard;

import com.meldelix.words2.base.fragmentmvp.FragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoopProfileBrowserDxModule_ProvideGameListViewFactory implements Factory<FragmentView> {
    private final CoopProfileBrowserDxModule module;

    public CoopProfileBrowserDxModule_ProvideGameListViewFactory(CoopProfileBrowserDxModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FragmentView get() {
        // If the module holds a null view, this throws NullPointerException with the given
        // message, so the missing view fails at injection rather than later.
        return Preconditions.checkNotNull(this.module.provideGameListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FragmentView> create(CoopProfileBrowserDxModule module) {
        return new CoopProfileBrowserDxModule_ProvideGameListViewFactory(module);
    }
}
