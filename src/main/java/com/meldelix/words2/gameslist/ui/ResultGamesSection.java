/*
 * Builds the rows for the results part of the games list: a text header, then one game presenter
 * for each game the cache returns for that section. When the cache gives an empty list nothing is
 * produced, so the header never appears alone. Game presenters come from the injected factory
 * through the protected getGamePresenterForGame, which subclasses can override.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ResultGamesSection implements Section {
    protected W2GameListCache cache;
    protected TextHeaderPresenter headerPresenter;
    protected GamePresenterFactory gamePresenterFactory;

    @Inject
    public ResultGamesSection(W2GameListCache w2GameListCache, GamePresenterFactory gamePresenterFactory) {
        this.cache = w2GameListCache;
        // The header is built once, and the same instance is added on every getPresenters call.
        this.headerPresenter = new TextHeaderPresenter(R.string.gamelist_results);
        this.headerPresenter.setGameListSection(getClass());
        this.gamePresenterFactory = gamePresenterFactory;
    }

    protected GamePresenter getGamePresenterForGame(Game game, GamePresenter.GameSection gameSection) {
        return this.gamePresenterFactory.create(game, gameSection);
    }

    @Override  // com.meldelix.words2.base.recyclerview.Section
    public List<RecyclerViewPresenter> getPresenters() {
        ArrayList arrayList = new ArrayList();
        List<Game> resultSectionGames = this.cache.getResultSectionGames(true);
        if (!ListUtils.isEmpty(resultSectionGames)) {
            arrayList.add(this.headerPresenter);
            int size = resultSectionGames.size();
            for (int i = 0; i < size; i++) {
                // For 3 games the result holds 4 entries: the header, then the three games in
                // cache order, each tagged RESULTS.
                arrayList.add(getGamePresenterForGame(resultSectionGames.get(i), GamePresenter.GameSection.RESULTS));
            }
        }
        return arrayList;
    }
}
