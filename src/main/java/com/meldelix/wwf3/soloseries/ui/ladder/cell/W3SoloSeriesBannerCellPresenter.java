/*
 * Presents a solo series banner cell in a recycler list. It holds the banner view model for the
 * view holder to read, and the superclass constructor ties it to W3SoloSeriesBannerCellViewHolder.
 * When the cell is clicked, it reports the state manager's next event challenge id to the taxonomy
 * helper for tracking.
 */
package com.meldelix.wwf3.soloseries.ui.ladder.cell;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.SoloSeriesBannerCellContract;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;

public class W3SoloSeriesBannerCellPresenter extends RecyclerViewPresenter<Void> implements SoloSeriesBannerCellContract
{
    private W3SoloSeriesBannerCellViewModel viewModel;
    private W3SoloProgressionTaxonomyHelper taxonomyHelper;
    private SoloSeriesStateManager stateManager;

    @AutoFactory
    public W3SoloSeriesBannerCellPresenter(
            W3SoloSeriesBannerCellViewModel viewModel,
            @Provided W3SoloProgressionTaxonomyHelper taxonomyHelper,
            @Provided SoloSeriesStateManager stateManager)
    {
        super(W3SoloSeriesBannerCellViewHolder.class);
        this.viewModel = viewModel;
        this.taxonomyHelper = taxonomyHelper;
        this.stateManager = stateManager;
        // Clears the inherited offline-overlay flag for this cell.
        this.mShowOverlayWhenOffline = false;
    }

    @Override
    public W3SoloSeriesBannerCellViewModel getViewModel()
    {
        return viewModel;
    }

    @Override
    public void onCellClicked()
    {
        // The challenge id is read at click time, so it reflects the state manager's current value
        // rather than one captured at construction.
        taxonomyHelper.trackBannerClicked(this.stateManager.getNextEventChallengeId());
    }
}
