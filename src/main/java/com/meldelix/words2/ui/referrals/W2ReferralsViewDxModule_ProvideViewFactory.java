/*
 * Dagger factory that hands out the W2ReferralsView held by the module: each get() calls the
 * module's provideView and rejects a null result with a NullPointerException.
 */
package com.meldelix.words2.ui.referrals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2ReferralsViewDxModule_ProvideViewFactory implements Factory<W2ReferralsView> {
    private final W2ReferralsViewDxModule module;

    public W2ReferralsViewDxModule_ProvideViewFactory(W2ReferralsViewDxModule w2ReferralsViewDxModule) {
        // The assert only checks for null when the JVM runs with assertions enabled; otherwise a
        // null module is stored and fails later, in get().
        assert w2ReferralsViewDxModule != null;
        this.module = w2ReferralsViewDxModule;
    }

    @Override
    public final W2ReferralsView get() {
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<W2ReferralsView> create(W2ReferralsViewDxModule w2ReferralsViewDxModule) {
        return new W2ReferralsViewDxModule_ProvideViewFactory(w2ReferralsViewDxModule);
    }
}
