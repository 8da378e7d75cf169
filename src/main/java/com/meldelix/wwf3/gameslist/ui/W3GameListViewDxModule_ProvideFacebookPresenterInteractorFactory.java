/*
 * Dagger factory that returns the game-list view, cast to FacebookPresenter$Interactor by the
 * module, on each get. It rejects a null result because that provider is not marked @Nullable.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter$Interactor;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter;

import dagger.internal.Factory;

public final class W3GameListViewDxModule_ProvideFacebookPresenterInteractorFactory implements Factory<FacebookPresenter$Interactor> {
  private final W3GameListViewDxModule module;

  public W3GameListViewDxModule_ProvideFacebookPresenterInteractorFactory(W3GameListViewDxModule module) {
    this.module = module;
  }

  @Override
  public FacebookPresenter$Interactor get() {
    // If the view doesn't implement the interface, this call throws ClassCastException rather than
    // returning null. The check below therefore only catches a null view.
    FacebookPresenter$Interactor result = module.provideFacebookPresenterInteractor();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<FacebookPresenter$Interactor> create(W3GameListViewDxModule module) {
    return new W3GameListViewDxModule_ProvideFacebookPresenterInteractorFactory(module);
  }
}
