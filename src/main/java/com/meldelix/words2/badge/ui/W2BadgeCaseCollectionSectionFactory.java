/*
 * Keeps the injected image loader, ads flag and span size, and passes them into each new
 * collection section. Each create call builds a separate section, so two loads of the badge case
 * never share or overwrite each other's presenter list.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.imageloader.ImageLoaderManager;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Makes a fresh badge collection section for each load of the badge case.
 */
public class W2BadgeCaseCollectionSectionFactory {
    private final ImageLoaderManager imageLoader;
    private final boolean shouldShowAds;
    private final int badgeSpanSize;

    @Inject
    public W2BadgeCaseCollectionSectionFactory(ImageLoaderManager imageLoader,
                                               @Named("should_show_ads") boolean shouldShowAds,
                                               @Named("badge_span_size") int badgeSpanSize) {
        this.imageLoader = imageLoader;
        this.shouldShowAds = shouldShowAds;
        this.badgeSpanSize = badgeSpanSize;
    }

    public W2BadgeCaseCollectionSection create() {
        return new W2BadgeCaseCollectionSection(imageLoader, shouldShowAds, badgeSpanSize);
    }
}
