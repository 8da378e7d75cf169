/*
 * Supplies FacebookPresenter$Interactor by delegating each get() to the module's
 * provideFacebookPresenterInteractor, which casts the module's GameListView. A view that lacks the
 * interface fails inside that cast with ClassCastException. A null view passes the cast and is
 * then rejected by Preconditions.checkNotNull with a NullPointerException.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter$Interactor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameListViewDxModule_ProvideFacebookPresenterInteractorFactory implements Factory<FacebookPresenter$Interactor> {
  private final GameListViewDxModule module;

  public GameListViewDxModule_ProvideFacebookPresenterInteractorFactory(GameListViewDxModule module) {
    this.module = module;
  }

  @Override
  public FacebookPresenter$Interactor get() {
    return Preconditions.checkNotNull(module.provideFacebookPresenterInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacebookPresenter$Interactor> create(GameListViewDxModule module) {
    return new GameListViewDxModule_ProvideFacebookPresenterInteractorFactory(module);
  }
}
