/*
 * Dagger module that exposes one GameListView, passed in at construction, under several types: the
 * view itself, its activity and two interactor interfaces. It also binds the builder factory, the
 * game list cache and a named adapter. Every provider method is @PerFragment, so each value is
 * created once per component.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter$Interactor;
import com.meldelix.words2.ui.main.gamelist.celldata.ReferralsWidgetPresenter$Interactor;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class GameListViewDxModule {
  private final GameListView gameListView;

  public GameListViewDxModule(GameListView gameListView) {
    this.gameListView = gameListView;
  }

  @Provides
  @PerFragment
  public Words2UXBaseActivity provideActivity() {
    // The cast throws ClassCastException unless the view's activity is a Words2UXBaseActivity.
    return (Words2UXBaseActivity) this.gameListView.getActivity();
  }

  @Provides
  @PerFragment
  public GameListView provideGameListView() {
    return gameListView;
  }

  @Provides
  @PerFragment
  public W2GameListBuilderFactory provideGameListBuilderFactory(@Named("is_tablet") boolean isTablet,
                                                                W2GameListCache cache,
                                                                GameListViewDxComponent gameListViewDxComponent) {
    // Hands the component itself to the builder factory, together with the tablet flag and the
    // cache.
    return new W2GameListBuilderFactory(isTablet, cache, gameListViewDxComponent);
  }

  @Provides
  @PerFragment
  public GameListCache provideGameListCache(W2GameListCache cache) {
    return cache;
  }

  @Provides
  @PerFragment
  public FacebookPresenter$Interactor provideFacebookPresenterInteractor() {
    // The view must implement this interactor interface, otherwise the cast throws when the
    // binding is first requested.
    return (FacebookPresenter$Interactor) this.provideGameListView();
  }

  @Provides
  @PerFragment
  public ReferralsWidgetPresenter$Interactor provideReferralsWidgetPresenterInteractor() {
    return (ReferralsWidgetPresenter$Interactor) this.provideGameListView();
  }

  @Provides
  @PerFragment
  @Named("gamelist_adapter")
  public RecyclerViewAdapter provideRecyclerViewAdapter(RecyclerViewAdapter recyclerViewAdapter) {
    return recyclerViewAdapter;
  }
}
