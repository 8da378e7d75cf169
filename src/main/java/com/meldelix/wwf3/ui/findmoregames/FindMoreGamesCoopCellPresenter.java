/*
 * Presenter for the co-op cell in the find-more-games list. Its title and description come from
 * the co-op config, its avatar is a fixed icon padded by the cell height, and a tap opens the
 * co-op join dialog. The constructor sets the cell type and all three dependencies before calling
 * setValues.
 */
package com.meldelix.wwf3.ui.findmoregames;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.ui.react.cells.FindMoreGamesCellPresenter;
import com.meldelix.words2.ui.react.cells.FindMoreGamesCellPresenter$FindMoreGamesCellType;
import com.meldelix.words2.ui.react.cells.FindMoreGamesCellPresenter$Interactor;
import com.meldelix.words3.R;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator;

@AutoFactory
public class FindMoreGamesCoopCellPresenter extends FindMoreGamesCellPresenter {

  private CoopEOSConfig eosConfig;
  private CoopTaxonomyHelper taxonomyHelper;
  private CoopJoinGameDialogNavigator navigator;

  public FindMoreGamesCoopCellPresenter(@Provided CoopJoinGameDialogNavigator navigator,
                                        @Provided CoopEOSConfig eosConfig,
                                        @Provided CoopTaxonomyHelper taxonomyHelper) {
    super(false);
    this.cellType = FindMoreGamesCellPresenter$FindMoreGamesCellType.COOP;
    this.eosConfig = eosConfig;
    this.taxonomyHelper = taxonomyHelper;
    this.navigator = navigator;
    // setValues runs only after every field is assigned, so any override reached from it sees
    // eosConfig and the others already set.
    setValues();
  }

  @Override
  public String getTitle() {
    return eosConfig.getFeatureTitle();
  }

  @Override
  public String getDescription() {
    return eosConfig.getFeatureDescription();
  }

  @Override
  public AvatarViewData getAvatarData() {
    // cellHeight is used as the avatar padding, so the icon's inset grows with the cell.
    return AvatarViewData.builder().avatarResource(R.drawable.icon_create_coop).shouldShowProfileFrame(false).avatarPadding(cellHeight).build();
  }

  @Override
  public void onCTAClicked() {
    // The base class's mInteractor may hand back null. In that case the tap is ignored entirely:
    // no dialog, no tracking and no callback.
    FindMoreGamesCellPresenter$Interactor interactor = mInteractor.get();
    if (interactor != null) {
      navigator.execute(CoopJoinGameDialogNavigator.SourceType.ENTRY_POINTS);
      taxonomyHelper.trackEntryPointInteractions("noturn_ux", "clicked");
      // The interactor is told last, with COOP as the cell type, after the dialog has opened and
      // the click has been tracked.
      interactor.onCTAClicked(cellType);
    }
  }
}
