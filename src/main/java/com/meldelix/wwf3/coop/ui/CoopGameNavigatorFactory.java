/*
 * Makes a CoopGameNavigator for a given activity, paired with a GameCenter.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CoopGameNavigatorFactory {
  private final Provider<GameCenter> gameCenterProvider;

  @Inject
  public CoopGameNavigatorFactory(Provider<GameCenter> gameCenterProvider) {
    this.gameCenterProvider = gameCenterProvider;
  }

  public CoopGameNavigator create(com.meldelix.words2.ui.common.Words2UXBaseActivity fromActivity) {
    // The GameCenter is fetched from the provider on each call rather than at injection, so it
    // resolves when a navigator is made.
    return new CoopGameNavigator(fromActivity, gameCenterProvider.get());
  }
}
