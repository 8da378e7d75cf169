/*
 * Builds the "their move" part of the game list. Each getPresenters call turns the cache's
 * their-turn games into game cell presenters, may add one solo series cell at the front or back,
 * then marks the last row Bottom and prepends a shared header. The header text is fixed at
 * construction, but its colour is reset on every non-empty call from whichever presenter ends up
 * first. The UI state manager decides whether the solo series cell is wanted, and the config
 * decides where it goes.
 */
package com.meldelix.wwf3.ui.main.gamelist.sections;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter$PositionType;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.gameslist.ui.GamePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words3.R;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesTheirMoveGamePresenter;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesTheirMoveGamePresenterFactory;
import com.meldelix.wwf3.ui.main.gamelist.W3GameListCache;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3GamePresenter;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3GamePresenterFactory;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3TextHeaderPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W3TheirMoveGamesSection implements Section {
    /** Provides info about the gamelist state to the section. */
    protected W3GameListCache gameListCache;
    /** The header cell presenter for the games in this section. */
    protected W3TextHeaderPresenter headerPresenter;
    /** The factory that makes the normal game cell presenters */
    protected W3GamePresenterFactory gamePresenterFactory;

    protected W3SoloSeriesTheirMoveGamePresenterFactory soloSeriesTheirMoveGamePresenterFactory;
    protected W3SoloSeriesManager soloSeriesManager;

    private W3SoloSeriesEOSConfig soloSeriesEOSConfig;
    private SoloSeriesUIStateManager soloSeriesUIStateManager;

    @Inject
    public W3TheirMoveGamesSection(W3GameListCache gameListCache,
                                   W3GamePresenterFactory gamePresenterFactory,
                                   W3SoloSeriesTheirMoveGamePresenterFactory soloSeriesTheirMoveGamePresenterFactory,
                                   W3SoloSeriesManager soloSeriesManager,
                                   W3SoloSeriesEOSConfig soloSeriesEOSConfig,
                                   SoloSeriesUIStateManager soloSeriesUIStateManager) {
        this.gameListCache = gameListCache;
        this.soloSeriesEOSConfig = soloSeriesEOSConfig;
        this.soloSeriesUIStateManager = soloSeriesUIStateManager;

        // The header is created once, ahead of time
        this.headerPresenter = new W3TextHeaderPresenter(R.string.gamelist_waiting_for);
        this.headerPresenter.setColorIdentifier(R.color.their_move_sidebar_color);
        // getClass() returns the runtime type, so a subclass is what the header reports as its
        // section.
        this.headerPresenter.setGameListSection(this.getClass());

        this.gamePresenterFactory = gamePresenterFactory;
        this.soloSeriesTheirMoveGamePresenterFactory = soloSeriesTheirMoveGamePresenterFactory;
        this.soloSeriesManager = soloSeriesManager;
    }

    /** Creates a game presenter for a given game. */
    protected W3GamePresenter getGamePresenterForGame(Game game, GamePresenter.GameSection gameSection) {
        return gamePresenterFactory.create(game, gameSection);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();

        // Games are added in the order the cache returns them, and each call makes new presenters
        // through the overridable hook, so no game presenter is shared between calls.
        List<Game> games = this.gameListCache.getTheirTurnGames(true);
        if (!ListUtils.isEmpty(games)) {
            int size = games.size();
            for (int i = 0; i < size; ++i) {
                Game game = games.get(i);
                W3GamePresenter presenter = getGamePresenterForGame(game, GamePresenter.GameSection.THEIR_MOVE);
                presenters.add(presenter);
            }
        }


        // This runs even when there are no games, so the solo series cell can make up the whole
        // section on its own and still receive the Bottom mark and a header below.
        if(soloSeriesUIStateManager.shouldShowInTheirMove()) {
            W3SoloSeriesTheirMoveGamePresenter soloSeriesCell = soloSeriesTheirMoveGamePresenterFactory.create();
            // 1 places the cell first, 2 places it last, anything else hides it.
            switch (soloSeriesEOSConfig.getPositionInTheirMove()) {
                case 1:
                    presenters.add(0, soloSeriesCell);
                    break;
                case 2:
                    presenters.add(soloSeriesCell);
                    break;
                default:
                    break;
            }
        }


        // Worked example: two games with position 1 give solo, g1, g2; g2 is marked Bottom, the
        // header takes the solo cell's colour, and the result is header, solo, g1, g2. With
        // position 2 the list is g1, g2, solo, so the solo cell gets Bottom and the header takes
        // g1's colour. This colour replaces the one set in the constructor, which only holds until
        // the first non-empty call.
        if (presenters.size() > 0) {
            presenters.get(presenters.size() - 1).setPositionType(RecyclerViewPresenter$PositionType.Bottom);

            // We're using the first presenter in our list as the color identifier for the heading.
            headerPresenter.setColorIdentifier(presenters.get(0).getIdentificationColor());

            // Heading.
            presenters.add(0, headerPresenter);
        }

        return presenters;
    }
}
