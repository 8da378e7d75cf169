/*
 * Supplies a W2ReferralsViewPresenter on each get() by taking a W2ReferralsPresenter from the
 * injected provider and passing it to the module's static providePresenter. A null result fails
 * with a NullPointerException from Preconditions. create only wraps the constructor.
 */
package com.meldelix.words2.ui.referrals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2ReferralsViewDxModule_ProvideReferralsViewPresenterFactory implements Factory<W2ReferralsViewPresenter> {
    private final W2ReferralsViewDxModule module;
    private final Provider<W2ReferralsPresenter> presenterProvider;

    public W2ReferralsViewDxModule_ProvideReferralsViewPresenterFactory(W2ReferralsViewDxModule w2ReferralsViewDxModule, Provider<W2ReferralsPresenter> provider) {
        assert w2ReferralsViewDxModule != null;
        this.module = w2ReferralsViewDxModule;
        assert provider != null;
        this.presenterProvider = provider;
    }

    @Override
    public final W2ReferralsViewPresenter get() {
        // Nothing is cached here: every call asks the provider again, so whether callers share one
        // presenter depends on the provider that was passed in.
        return Preconditions.checkNotNull(W2ReferralsViewDxModule.providePresenter(this.presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<W2ReferralsViewPresenter> create(W2ReferralsViewDxModule w2ReferralsViewDxModule, Provider<W2ReferralsPresenter> provider) {
        return new W2ReferralsViewDxModule_ProvideReferralsViewPresenterFactory(w2ReferralsViewDxModule, provider);
    }
}
