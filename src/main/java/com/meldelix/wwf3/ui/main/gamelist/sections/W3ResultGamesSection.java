/*
 * Builds the results part of the game list. The constructor prepares one header presenter with
 * fixed text and sidebar colour, and each getPresenters call turns the cache's result games into
 * fresh game cell presenters. The header is reused across calls, while game presenters come from
 * the factory through a protected hook that subclasses can override to change the cell type.
 */
package com.meldelix.wwf3.ui.main.gamelist.sections;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter$PositionType;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.gameslist.ui.GamePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.main.gamelist.W3GameListCache;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3GamePresenter;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3GamePresenterFactory;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3TextHeaderPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W3ResultGamesSection implements Section {
    /** Provides info about the gamelist state to the section. */
    protected W3GameListCache gameListCache;
    /** The header cell presenter for the games in this section. */
    protected W3TextHeaderPresenter headerPresenter;
    /** The factory that makes the normal game cell presenters */
    protected W3GamePresenterFactory gamePresenterFactory;

    @Inject
    public W3ResultGamesSection(W3GameListCache gameListCache, W3GamePresenterFactory gamePresenterFactory) {
        this.gameListCache = gameListCache;

        // The header is created once, ahead of time
        this.headerPresenter = new W3TextHeaderPresenter(R.string.gamelist_results);
        this.headerPresenter.setColorIdentifier(R.color.completed_games_sidebar_color);
        // getClass() returns the runtime class, so a subclass header reports the subclass rather
        // than W3ResultGamesSection.
        this.headerPresenter.setGameListSection(getClass());

        this.gamePresenterFactory = gamePresenterFactory;
    }

    /** Creates a game presenter for a given game. */
    protected W3GamePresenter getGamePresenterForGame(Game game, GamePresenter.GameSection gameSection) {
        return this.gamePresenterFactory.create(game, gameSection);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();

        // When ListUtils reports the list empty, nothing is added and the section contributes no
        // rows and no header.
        List<Game> games = this.gameListCache.getResultSectionGames(true);
        if (!ListUtils.isEmpty(games)) {
            int size = games.size();
            for (int i = 0; i < size; ++i) {
                Game game = games.get(i);
                W3GamePresenter presenter = getGamePresenterForGame(game, GamePresenter.GameSection.RESULTS);
                presenters.add(presenter);
            }
            // For three games the result is header, game 1, game 2, game 3, with game 3 marked
            // Bottom; the mark is set on every call because the game presenters are new each time,
            // while the shared header is only inserted and never marked.
            if (presenters.size() > 0) {
                presenters.get(presenters.size() - 1).setPositionType(RecyclerViewPresenter$PositionType.Bottom);
                presenters.add(0, this.headerPresenter);
            }
        }

        return presenters;
    }
}
