/*
 * Dagger module built around one GameListView instance. It exposes that view, its activity, the
 * view in its role as Facebook interactor, and two named RecyclerView adapters, each scoped per
 * fragment.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter$Interactor;
import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter;
import com.meldelix.words2.gameslist.ui.GameListView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class W3GameListViewDxModule {

  private final GameListView gameListView;

  /**
   * Must receive the view at construction; the activity and interactor bindings are both derived
   * from it.
   */
  public W3GameListViewDxModule(GameListView gameListView) {
    this.gameListView = gameListView;
  }

  @Provides
  @PerFragment
  public Words2UXBaseActivity provideActivity() {
    // Throws ClassCastException if the view's activity isn't a Words2UXBaseActivity. A null
    // activity passes the cast, but the generated factory then rejects it with
    // NullPointerException.
    return (Words2UXBaseActivity) gameListView.getActivity();
  }

  @Provides
  @PerFragment
  public GameListView provideGameListView() {
    return gameListView;
  }

  @Provides
  @Named("hud_adapter")
  @PerFragment
  public RecyclerViewAdapter provideHUDRecyclerViewAdapter(ViewLifecycleListener listener) {
    return new RecyclerViewAdapter(listener);
  }

  /**
   * The view must itself implement FacebookPresenter$Interactor, or this cast throws
   * ClassCastException.
   */
  @Provides
  @PerFragment
  public FacebookPresenter$Interactor provideFacebookPresenterInteractor() {
    return (FacebookPresenter$Interactor) provideGameListView();
  }

  /**
   * Takes an adapter from the graph and republishes it under the gamelist_adapter name. The HUD
   * adapter, by contrast, is created here around the lifecycle listener.
   */
  @Provides
  @Named("gamelist_adapter")
  @PerFragment
  public RecyclerViewAdapter provideRecyclerViewAdapter(RecyclerViewAdapter adapter) {
    return adapter;
  }
}
