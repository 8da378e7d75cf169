/*
 * Captures a game list presenter, a force-reload flag and a list of cell presenters, so that when
 * run they are handed together to the static W2GameListPresenter.applyAdapterData.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.gameslist.ui.W2GameListPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import java.util.List;

/**
 * Runnable made by lambdaFactory$: hands new game list cells to the list on the UI thread.
 */
public final class UpdateAdapterDataRunnable implements Runnable {
    private final W2GameListPresenter instance;
    private final boolean forceReload;
    /**
     * The list reference is stored as given and not copied, so any change made to that list before
     * run() is what applyAdapterData sees.
     */
    private final List<RecyclerViewPresenter> cells;

    private UpdateAdapterDataRunnable(W2GameListPresenter instance, boolean forceReload, List<RecyclerViewPresenter> cells) {
        this.instance = instance;
        this.forceReload = forceReload;
        this.cells = cells;
    }

    public static Runnable lambdaFactory$(W2GameListPresenter instance, boolean forceReload, List<RecyclerViewPresenter> cells) {
        return new UpdateAdapterDataRunnable(instance, forceReload, cells);
    }

    @Override
    public void run() {
        W2GameListPresenter.applyAdapterData(instance, forceReload, cells);
    }
}
