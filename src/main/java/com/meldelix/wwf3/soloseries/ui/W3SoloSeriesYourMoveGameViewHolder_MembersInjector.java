/*
 * Sets the holder's image loader field from a Dagger provider. Each injectMembers call asks the
 * stored provider for an ImageLoaderManager and hands it to the static injectMImageLoader, which
 * writes the field directly; the static form lets other code inject a holder without building an
 * injector.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesYourMoveGameViewHolder_MembersInjector implements MembersInjector<W3SoloSeriesYourMoveGameViewHolder> {
    private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

    public W3SoloSeriesYourMoveGameViewHolder_MembersInjector(Provider<ImageLoaderManager> imageLoaderManagerProvider) {
        this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    }

    public static MembersInjector<W3SoloSeriesYourMoveGameViewHolder> create(Provider<ImageLoaderManager> imageLoaderManagerProvider) {
        return new W3SoloSeriesYourMoveGameViewHolder_MembersInjector(imageLoaderManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(W3SoloSeriesYourMoveGameViewHolder instance) {
        injectMImageLoader(instance, this.imageLoaderManagerProvider.get());
    }

    /**
     * Writes the field directly, so the field must be visible to this package; a null argument is
     * stored as is.
     */
    public static void injectMImageLoader(W3SoloSeriesYourMoveGameViewHolder instance, ImageLoaderManager mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }
}
