/*
 * Holds the presenters for the badge grid. setupBadges rebuilds the whole list from the given
 * badges, and getPresenters hands that list out. The image loader, the ads flag and the span size
 * are fixed when the section is made, and the same values apply to every cell.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.badge.domain.BadgeUserDataController;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The badge collection rows of the badge case: one cell per badge, in the given order.
 */
public class W2BadgeCaseCollectionSection {
    private final ImageLoaderManager imageLoader;
    private final boolean shouldShowAds;
    private final int badgeSpanSize;
    private final List<RecyclerViewPresenter> presenters = new ArrayList<>();

    W2BadgeCaseCollectionSection(ImageLoaderManager imageLoader, boolean shouldShowAds, int badgeSpanSize) {
        this.imageLoader = imageLoader;
        this.shouldShowAds = shouldShowAds;
        this.badgeSpanSize = badgeSpanSize;
    }

    public void setupBadges(List<BadgeUserDataController> badges) {
        // Clearing first makes repeated calls replace the cells instead of adding to them. An
        // empty list leaves no cells.
        presenters.clear();
        for (BadgeUserDataController badge : badges) {
            W2BadgeCaseBadgeCellPresenter presenter = new W2BadgeCaseBadgeCellPresenter(
                    W2BadgeUtils.getImageUrl(badge.badgeController(), shouldShowAds), imageLoader);
            presenter.setSpanSize(badgeSpanSize);
            presenters.add(presenter);
        }
    }

    public List<RecyclerViewPresenter> getPresenters() {
        // Returns the live list itself, so a later setupBadges call changes what earlier callers
        // hold.
        return presenters;
    }
}
