/*
 * Drives the FTUE fragment. At construction it pushes the configured moves per level into the
 * view. On entering the fragment it starts the animated intro when the UI state manager says it is
 * due. When the close is clicked, it records the acknowledgement in analytics and in the
 * repository.
 */
package com.meldelix.wwf3.soloseries.ui.ftue;

import android.os.AsyncTask;
import android.support.annotation.NonNull;

import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;

import javax.inject.Inject;

public class W3SoloProgressionFTUEPresenter extends BaseFragmentPresenter<W3SoloProgressionFTUEView> {

  final W3SoloProgressionTaxonomyHelper taxonomyHelper;
  private final W3SoloSeriesManager seriesManager;
  private final W3SoloSeriesRepository seriesRepository;
  private W3SoloSeriesEOSConfig eosConfig;
  private SoloSeriesUIStateManager uiStateManager;

  @Inject
  public W3SoloProgressionFTUEPresenter(@NonNull final W3SoloProgressionFTUEView view,
                                        final W3SoloProgressionTaxonomyHelper taxonomyHelper,
                                        final W3SoloSeriesManager seriesManager,
                                        final W3SoloSeriesRepository seriesRepository,
                                        final W3SoloSeriesEOSConfig eosConfig,
                                        final SoloSeriesUIStateManager uiStateManager) {
    super(view);

    this.taxonomyHelper = taxonomyHelper;
    this.seriesManager = seriesManager;
    this.seriesRepository = seriesRepository;
    this.eosConfig = eosConfig;
    this.uiStateManager = uiStateManager;

    // Runs during construction, before any lifecycle callback on this presenter.
    view.setMovesLimit(eosConfig.getPlayerMovesPerLevel());
  }

  @Override
  public void onEnterFragment() {
    super.onEnterFragment();

    if (uiStateManager.shouldShowGameslistFtue()) {
      // The state manager is marked as showing a popup, and the tooltip as clicked, before the
      // animation starts.
      uiStateManager.setShowingPopup(true);
      uiStateManager.setTooltipFtueClicked();
      mFragmentView.startSoloProgressionFtue();

      // Analytics tracking runs on an AsyncTask background thread so the UI thread does not wait
      // for it.
      AsyncTask.execute(new Runnable() {
        @Override
        public void run() {
          taxonomyHelper.trackFTUEInterstitialView();
        }
      });
    }
  }

  protected void onInterstitialClicked() {
    taxonomyHelper.trackFTUEGotIt();
    seriesRepository.setTooltipFtueClicked();
  }
}
