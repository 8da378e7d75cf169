/*
 * Supplies ReferralsWidgetPresenter$Interactor by calling the module's
 * provideReferralsWidgetPresenterInteractor on each get(), which casts the module's GameListView
 * to that interface. A view without the interface fails with ClassCastException inside the module.
 * A null view passes the cast and is then turned into a NullPointerException by
 * Preconditions.checkNotNull.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.ReferralsWidgetPresenter$Interactor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameListViewDxModule_ProvideReferralsWidgetPresenterInteractorFactory
    implements Factory<ReferralsWidgetPresenter$Interactor> {
  private final GameListViewDxModule module;

  public GameListViewDxModule_ProvideReferralsWidgetPresenterInteractorFactory(GameListViewDxModule module) {
    this.module = module;
  }

  @Override
  public ReferralsWidgetPresenter$Interactor get() {
    return Preconditions.checkNotNull(module.provideReferralsWidgetPresenterInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReferralsWidgetPresenter$Interactor> create(GameListViewDxModule module) {
    return new GameListViewDxModule_ProvideReferralsWidgetPresenterInteractorFactory(module);
  }
}
