/*
 * Supplies FacebookPresenter$Interactor to Dagger by calling the module's
 * provideFacebookPresenterInteractor on every get(), keeping no instance of its own.
 */
package com.meldelix.wwf3.ui.main.gamelist;

import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter$Interactor;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3GameListViewDxModule_ProvideFacebookPresenterInteractorFactory implements Factory<FacebookPresenter$Interactor> {
    private final W3GameListViewDxModule module;

    public W3GameListViewDxModule_ProvideFacebookPresenterInteractorFactory(W3GameListViewDxModule module) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public final FacebookPresenter$Interactor get() {
        // Casting a null view succeeds, so a module built with a null view reaches this check and
        // throws NullPointerException here rather than ClassCastException.
        return Preconditions.checkNotNull(this.module.provideFacebookPresenterInteractor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FacebookPresenter$Interactor> create(W3GameListViewDxModule module) {
        return new W3GameListViewDxModule_ProvideFacebookPresenterInteractorFactory(module);
    }
}
