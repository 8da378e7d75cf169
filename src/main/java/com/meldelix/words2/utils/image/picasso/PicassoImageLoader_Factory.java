/*
 * Dagger factory that builds a fresh PicassoImageLoader on each get call, pulling the Facebook
 * manager and the named user agent from their providers at that moment rather than when the
 * factory is created.
 */
package com.meldelix.words2.utils.image.picasso;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicassoImageLoader_Factory implements Factory<PicassoImageLoader> {
    private final Provider<FacebookManager> facebookManagerProvider;
    private final Provider<String> userAgentProvider;

    public PicassoImageLoader_Factory(Provider<FacebookManager> facebookManager, Provider<String> userAgent) {
        // These checks run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails later when get calls it.
        assert facebookManager != null;
        this.facebookManagerProvider = facebookManager;
        assert userAgent != null;
        this.userAgentProvider = userAgent;
    }

    @Override
    public final PicassoImageLoader get() {
        return new PicassoImageLoader(this.facebookManagerProvider.get(),
                this.userAgentProvider.get());
    }

    public static Factory<PicassoImageLoader> create(Provider<FacebookManager> facebookManager, Provider<String> userAgent) {
        return new PicassoImageLoader_Factory(facebookManager, userAgent);
    }
}
