package com.meldelix.wwf2.free;

import android.os.AsyncTask;

import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.gameslist.ui.GameListBuilder;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.words2.gameslist.ui.W2GameListPresenter;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

/**
 * Reads the games off the UI thread, sorts them into the cache and builds the game list's cells,
 * then hands the cells to the list. The first load, a pull to refresh or a stale list also asks
 * the server for a sync, unless one is already running.
 */
public final class FetchGameListTask extends AsyncTask<Void, Void, List<RecyclerViewPresenter>> {
    private final W2GameListPresenter presenter;
    private final GameCenter gameCenter;
    private final GameListCache gameListCache;
    private final GameListBuilder gameListBuilder;
    private final WFPerformanceMetricsManager performanceMetricsManager;
    private final boolean isPullToRefresh;
    private final boolean initialSyncPending;

    public FetchGameListTask(W2GameListPresenter presenter, GameCenter gameCenter, GameListCache gameListCache,
                             GameListBuilder gameListBuilder, WFPerformanceMetricsManager performanceMetricsManager,
                             boolean isPullToRefresh, boolean initialSyncPending) {
        this.presenter = presenter;
        this.gameCenter = gameCenter;
        this.gameListCache = gameListCache;
        this.gameListBuilder = gameListBuilder;
        this.performanceMetricsManager = performanceMetricsManager;
        this.isPullToRefresh = isPullToRefresh;
        this.initialSyncPending = initialSyncPending;
    }

    @Override
    protected List<RecyclerViewPresenter> doInBackground(Void... params) {
        gameListCache.parseOutGames(gameCenter.getGames(10, true));
        return gameListBuilder.getSortedCells();
    }

    @Override
    protected void onPostExecute(List<RecyclerViewPresenter> cells) {
        boolean firstLoad = W2GameListPresenter.isFirstLoad(presenter);
        // The first cells replace the loading cell in full; later ones update the list in place.
        W2GameListPresenter.updateAdapter(presenter, cells, firstLoad);
        if (firstLoad) {
            performanceMetricsManager.endTiming("analytics_load_time", "cold_boot");
        }
        if ((isPullToRefresh || initialSyncPending || firstLoad || W2GameListPresenter.isRefreshStale(presenter))
                && W2GameListPresenter.getRefreshing(presenter).compareAndSet(false, true)) {
            W2GameListPresenter.requestSync(presenter);
        }
        W2GameListPresenter.clearFirstLoad(presenter, false);
    }
}
