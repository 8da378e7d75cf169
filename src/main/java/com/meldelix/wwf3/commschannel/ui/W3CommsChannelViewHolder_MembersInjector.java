/*
 * Fills W3CommsChannelViewHolder's mImageLoader field from a Provider. injectMembers calls the
 * static injectMImageLoader, which assigns the field directly and so needs it to stay non-private
 * and visible from this package.
 */
package com.meldelix.wwf3.commschannel.ui;

import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3CommsChannelViewHolder_MembersInjector implements MembersInjector<W3CommsChannelViewHolder> {
    private final Provider<ImageLoaderManager> imageLoaderProvider;

    public W3CommsChannelViewHolder_MembersInjector(Provider<ImageLoaderManager> imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public void injectMembers(W3CommsChannelViewHolder instance) {
        // Takes a value from the provider on every injection, so whether holders share one
        // ImageLoaderManager depends on the provider's scope.
        injectMImageLoader(instance, imageLoaderProvider.get());
    }

    public static MembersInjector<W3CommsChannelViewHolder> create(Provider<ImageLoaderManager> imageLoaderProvider) {
        return new W3CommsChannelViewHolder_MembersInjector(imageLoaderProvider);
    }

    public static void injectMImageLoader(W3CommsChannelViewHolder instance, ImageLoaderManager mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }
}
