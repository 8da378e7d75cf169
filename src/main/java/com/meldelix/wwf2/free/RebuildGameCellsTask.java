package com.meldelix.wwf2.free;

import android.os.AsyncTask;

import com.meldelix.words2.gameslist.ui.GameListBuilder;
import com.meldelix.words2.gameslist.ui.W2GameListPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

/**
 * Rebuilds the game list's cells from the games already cached, off the UI thread, and hands them
 * to the list.
 */
public final class RebuildGameCellsTask extends AsyncTask<Void, Void, List<RecyclerViewPresenter>> {
    private final W2GameListPresenter presenter;
    private final GameListBuilder gameListBuilder;

    public RebuildGameCellsTask(W2GameListPresenter presenter, GameListBuilder gameListBuilder) {
        this.presenter = presenter;
        this.gameListBuilder = gameListBuilder;
    }

    @Override
    protected List<RecyclerViewPresenter> doInBackground(Void... params) {
        return gameListBuilder.getSortedCells();
    }

    @Override
    protected void onPostExecute(List<RecyclerViewPresenter> cells) {
        W2GameListPresenter.updateAdapter(presenter, cells, false);
    }
}
