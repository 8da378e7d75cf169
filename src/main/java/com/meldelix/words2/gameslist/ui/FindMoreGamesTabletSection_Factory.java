/*
 * Creates FindMoreGamesTabletSection instances from three Providers, resolving each only when
 * get() runs, so every call yields a new section built from whatever instances the providers
 * supply. The static create method is an alternative to the constructor.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.FriendsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesTabletSection_Factory implements Factory<FindMoreGamesTabletSection> {
  private final Provider<FacebookPresenter> facebookPresenterProvider;

  private final Provider<FriendsPresenter> friendsPresenterProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public FindMoreGamesTabletSection_Factory(
      Provider<FacebookPresenter> facebookPresenterProvider,
      Provider<FriendsPresenter> friendsPresenterProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    this.facebookPresenterProvider = facebookPresenterProvider;
    this.friendsPresenterProvider = friendsPresenterProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public FindMoreGamesTabletSection get() {
    // Arguments follow the section constructor's order: facebook presenter, friends presenter,
    // facebook manager.
    return new FindMoreGamesTabletSection(
        facebookPresenterProvider.get(), friendsPresenterProvider.get(), facebookManagerProvider.get());
  }

  public static Factory<FindMoreGamesTabletSection> create(
      Provider<FacebookPresenter> facebookPresenterProvider,
      Provider<FriendsPresenter> friendsPresenterProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new FindMoreGamesTabletSection_Factory(facebookPresenterProvider, friendsPresenterProvider, facebookManagerProvider);
  }
}
