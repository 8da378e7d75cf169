/*
 * Presenter for the co-op feature carousel cell. Its constructor reads the enabled flag, header,
 * title, description and try-free tag once from CoopManager and CoopEOSConfig, and
 * W3CoopCarouselCellViewHolder is served those stored values. A click records an entry-point
 * interaction and then opens the co-op join dialog.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3CoopCarouselCellViewHolder$Presenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator;
import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3CoopCarouselCellViewHolder;

import javax.inject.Inject;

public class W3CoopCarouselCellPresenter extends RecyclerViewPresenter<Void>
        implements W3CoopCarouselCellViewHolder$Presenter {

    /**
     * Fixed at construction; later changes to the co-op feature or its config are not seen by this
     * instance.
     */
    private boolean coopFeatureEnabled;
    private String carouselTitle;
    private final CoopTaxonomyHelper taxonomyHelper;
    private final CoopJoinGameDialogNavigator joinGameDialogNavigator;
    private boolean showTryFreeTag;

    @Inject
    public W3CoopCarouselCellPresenter(CoopManager coopManager,
                                       CoopEOSConfig coopEOSConfig,
                                       CoopTaxonomyHelper taxonomyHelper,
                                       CoopJoinGameDialogNavigator joinGameDialogNavigator) {
        super(W3CoopCarouselCellViewHolder.class);
        this.taxonomyHelper = taxonomyHelper;
        this.joinGameDialogNavigator = joinGameDialogNavigator;
        // Both conditions must hold: if the feature is enabled but the carousel is turned off in
        // config, this is false and shouldShow reports false.
        coopFeatureEnabled = coopManager.isCoopFeatureEnabled() && coopEOSConfig.isFeatureCarouselEnabled();
        carouselTitle = coopEOSConfig.getFeatureCarouselTitle();
        // mTitle and mSubtitle are inherited fields; getDescription returns mSubtitle.
        mTitle = coopEOSConfig.getFeatureTitle();
        mSubtitle = coopEOSConfig.getFeatureCarouselDescription();
        showTryFreeTag = coopEOSConfig.shouldShowTryFreeTag();
    }

    @Override
    public void onCellClicked() {
        // Tracking happens before the dialog opens, with fixed source and action labels.
        taxonomyHelper.trackEntryPointInteractions("feature_carousel", "clicked");
        joinGameDialogNavigator.execute(CoopJoinGameDialogNavigator.SourceType.ENTRY_POINTS);
    }

    @Override
    public String getHeader() {
        return carouselTitle;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getDescription() {
        return mSubtitle;
    }

    @Override
    public boolean shouldShowTryFreeTag() {
        return showTryFreeTag;
    }

    /**
     * Not part of the view-holder interface; callers use it to decide whether to show the cell at
     * all.
     */
    public boolean shouldShow() {
        return coopFeatureEnabled;
    }
}
