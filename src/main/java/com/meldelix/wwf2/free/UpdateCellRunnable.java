/*
 * Captures a game list presenter and one cell presenter, so that when run both are passed to the
 * static W2GameListPresenter.updateCellIfVisible.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.gameslist.ui.W2GameListPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

/**
 * Runnable made by lambdaFactory$: updates one game list cell on the UI thread.
 */
public final class UpdateCellRunnable implements Runnable {
    private final W2GameListPresenter instance;
    private final RecyclerViewPresenter presenter;

    private UpdateCellRunnable(W2GameListPresenter instance, RecyclerViewPresenter presenter) {
        this.instance = instance;
        this.presenter = presenter;
    }

    /**
     * Each call returns a new Runnable; the private constructor leaves this as the only way to
     * create one.
     */
    public static Runnable lambdaFactory$(W2GameListPresenter instance, RecyclerViewPresenter presenter) {
        return new UpdateCellRunnable(instance, presenter);
    }

    @Override
    public void run() {
        W2GameListPresenter.updateCellIfVisible(instance, presenter);
    }
}
