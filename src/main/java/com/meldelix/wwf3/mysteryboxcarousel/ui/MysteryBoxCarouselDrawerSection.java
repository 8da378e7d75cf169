/*
 * Provides the drawer's mystery box carousel section. getPresenters returns an empty list unless
 * the rewards flow is enabled in the config and the manager reports that it has boxes and has
 * valid boxes. In that case the list holds a padding row followed by the carousel cell presenter.
 * hasActiveContent checks only whether boxes exist, so it can be true while getPresenters returns
 * nothing.
 */
package com.meldelix.wwf3.mysteryboxcarousel.ui;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.common.drawer.DrawerSection;
import com.meldelix.wwf3.common.recyclerview.EmptyViewPresenter;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MysteryBoxCarouselDrawerSection implements DrawerSection {

  private MysteryBoxCarouselDrawerCellPresenterFactory cellPresenterFactory;
  private MysteryBoxCarouselManager manager;
  private CustomTileEOSConfig config;

  @Inject
  MysteryBoxCarouselDrawerSection(MysteryBoxCarouselDrawerCellPresenterFactory cellPresenterFactory,
                                  MysteryBoxCarouselManager manager,
                                  CustomTileEOSConfig config) {
    this.cellPresenterFactory = cellPresenterFactory;
    this.manager = manager;
    this.config = config;
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    // A new list on each call; a hidden section gives an empty list, not null.
    List<RecyclerViewPresenter> presenters = new ArrayList<>();

    // Short-circuit order: the manager is not asked when the flow is off, and validity is checked
    // only after boxes are known to exist.
    if(config.isRewardsFlowEnabled() && manager.hasMysteryBoxes() && manager.hasValidMysteryBoxes()) {
      // The spacer is added first, so padding of PADDING_COMPULSORY always comes before the cell.
      presenters.add(new EmptyViewPresenter(Words2UXMetrics.PADDING_COMPULSORY));
      presenters.add(cellPresenterFactory.create());
    }

    return presenters;
  }

  @Override
  public boolean hasActiveContent() {
    return manager.hasMysteryBoxes();
  }

  @Override
  public int getPriority() {
    return 2;
  }
}
