/*
 * Builds the presenter list for the completed-games section. Games come from W3GameListCache, each
 * is wrapped by W3GamePresenterFactory with GameSection.COMPLETED, and a text header goes in
 * front. The header presenter is built once in the constructor with a fixed string and color, and
 * every getPresenters call reuses it.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter$PositionType;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.gameslist.ui.GameSection;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3TextHeaderPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W3ResultGamesSection implements Section {

    protected W3GamePresenterFactory gamePresenterFactory;
    protected W3GameListCache gameListCache;

    protected W3TextHeaderPresenter headerPresenter;

    @Inject
    public W3ResultGamesSection(W3GameListCache gameListCache, W3GamePresenterFactory gamePresenterFactory) {
        this.gameListCache = gameListCache;
        this.headerPresenter = new W3TextHeaderPresenter(R.string.gamelist_results);
        this.headerPresenter.setColorIdentifier(R.color.completed_games_sidebar_color);
        this.headerPresenter.setGameListSection(this.getClass());
        this.gamePresenterFactory = gamePresenterFactory;
    }

    protected W3GamePresenter getGamePresenterForGame(Game game, GameSection gameSection) {
        return gamePresenterFactory.create(game, gameSection);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> result = new ArrayList<>();
        List<Game> games = gameListCache.getResultSectionGames(true);

        // When ListUtils.isEmpty reports no games, the section returns an empty list with no
        // header.
        if (ListUtils.isEmpty(games)) {
            return result;
        }

        for (int i = 0, len = games.size(); i < len; i++) {
            result.add(getGamePresenterForGame(games.get(i), GameSection.COMPLETED));
        }

        // Example: three games give four entries, with the header at index 0 and the third game
        // marked BOTTOM. BOTTOM is set before the header insert, so it lands on the last game.
        if (result.size() > 0) {
            result.get(result.size() - 1).setPositionType(RecyclerViewPresenter$PositionType.BOTTOM);
            result.add(0, this.headerPresenter);
        }

        return result;
    }
}
