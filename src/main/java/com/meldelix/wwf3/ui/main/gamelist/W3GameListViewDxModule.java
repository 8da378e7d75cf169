/*
 * Binds the game list screen's dependencies around one GameListView passed in at construction. It
 * supplies the view itself, its host activity, and the same view typed as
 * FacebookPresenter$Interactor. It also supplies two RecyclerViewAdapter bindings, told apart by
 * the gamelist_adapter and hud_adapter names.
 */
package com.meldelix.wwf3.ui.main.gamelist;

import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter$Interactor;
import com.meldelix.words2.gameslist.GameListView;
import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.presenter.ViewLifecycleListener;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class W3GameListViewDxModule {
    private final GameListView gameListView;

    public W3GameListViewDxModule(GameListView gameListView) {
        this.gameListView = gameListView;
    }

    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // Throws ClassCastException if the view's activity is not a Words2UXBaseActivity.
        return (Words2UXBaseActivity)this.gameListView.getActivity();
    }

    @Provides
    @PerFragment
    public GameListView provideGameListView() {
        return this.gameListView;
    }

    @Provides
    @Named("gamelist_adapter")
    @PerFragment
    public RecyclerViewAdapter provideRecyclerViewAdapter(RecyclerViewAdapter adapter) {
        // Returns its argument unchanged, so the gamelist_adapter name resolves to the graph's
        // unnamed RecyclerViewAdapter binding.
        return adapter;
    }

    @Provides
    @Named("hud_adapter")
    @PerFragment
    public RecyclerViewAdapter provideHUDRecyclerViewAdapter(ViewLifecycleListener listener) {
        // Each call makes a new adapter around the given listener, distinct from the
        // gamelist_adapter one.
        return new RecyclerViewAdapter(listener);
    }

    @Provides
    @PerFragment
    public FacebookPresenter$Interactor provideFacebookPresenterInteractor() {
        // The GameListView must also implement FacebookPresenter$Interactor, or this cast throws.
        return (FacebookPresenter$Interactor) this.provideGameListView();
    }
}
