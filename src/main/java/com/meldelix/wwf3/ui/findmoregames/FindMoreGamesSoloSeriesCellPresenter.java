/*
 * Presenter for the solo series cell in the find-more-games list. Unlike the co-op cell, its title
 * and description are fixed string resources read through mContext. Its avatar is the solo series
 * icon padded by the cell height. A tap, if an interactor is still present, runs the solo
 * progression navigator, logs a no-turn UX click with the current or next event string, and then
 * reports SOLO_SERIES to the interactor.
 */
package com.meldelix.wwf3.ui.findmoregames;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.ui.react.cells.FindMoreGamesCellPresenter;
import com.meldelix.words2.ui.react.cells.FindMoreGamesCellPresenter$FindMoreGamesCellType;
import com.meldelix.words2.ui.react.cells.FindMoreGamesCellPresenter$Interactor;
import com.meldelix.words3.R;
import com.meldelix.wwf3.navigators.W3SoloProgressionNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;

@AutoFactory
public class FindMoreGamesSoloSeriesCellPresenter extends FindMoreGamesCellPresenter {

  private W3SoloProgressionNavigator navigator;
  private W3SoloProgressionTaxonomyHelper taxonomyHelper;
  private SoloSeriesStateManager stateManager;

  public FindMoreGamesSoloSeriesCellPresenter(@Provided W3SoloProgressionNavigator navigator,
                                              @Provided SoloSeriesStateManager stateManager,
                                              @Provided W3SoloProgressionTaxonomyHelper taxonomyHelper) {
    super(false);
    this.cellType = FindMoreGamesCellPresenter$FindMoreGamesCellType.SOLO_SERIES;
    this.navigator = navigator;
    this.taxonomyHelper = taxonomyHelper;
    this.stateManager = stateManager;
    // Called after all fields are set, so anything setValues reaches through this class's
    // overrides finds them assigned.
    setValues();
  }

  @Override
  public String getTitle() {
    // Uses the same string resource as the title of the solo series menu entry.
    return mContext.getString(R.string.fab_solo_progression);
  }

  @Override
  public String getDescription() {
    return mContext.getString(R.string.solo_progression_subtext);
  }

  @Override
  public AvatarViewData getAvatarData() {
    return AvatarViewData.builder().avatarResource(R.drawable.icon_create_soloseries).shouldShowProfileFrame(false).avatarPadding(cellHeight).build();
  }

  @Override
  public void onCTAClicked() {
    // A null interactor makes the tap a no-op: navigation and tracking are both skipped.
    FindMoreGamesCellPresenter$Interactor interactor = mInteractor.get();
    if (interactor != null) {
      navigator.execute(null);
      // The event string is read after the navigator runs, so it reflects the state manager at
      // that point.
      taxonomyHelper.trackNoTurnUXCell("clicked", stateManager.getCurrentOrNextEventString());
      interactor.onCTAClicked(cellType);
    }
  }
}
