/*
 * Creates a FacepilePresenter from four dependencies that the caller passes to create, forwarding
 * them in the constructor's order. The factory holds no state, and its no-argument constructor is
 * injectable.
 */
package com.meldelix.wwf3.facepile.ui;

import com.meldelix.words2.discover.ui.DiscoverProfileCardNavigator;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import javax.inject.Inject;

public final class FacepilePresenterFactory {
  @Inject public FacepilePresenterFactory() {}

  public FacepilePresenter create(
      DiscoverProfileCardNavigator discoverProfileCardNavigator,
      CreateGameAgainstUserNavigator createGameNavigator,
      GetFacepileWidgetDataForBadgeUseCase facepileDataUseCase,
      WeeklyChallengeManager weeklyChallengeManager) {
    return new FacepilePresenter(
        discoverProfileCardNavigator,
        createGameNavigator,
        facepileDataUseCase,
        weeklyChallengeManager);
  }
}
