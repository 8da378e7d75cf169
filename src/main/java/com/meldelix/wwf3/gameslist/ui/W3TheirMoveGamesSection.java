/*
 * Builds the presenter list for the their-move section. Each game from W3GameListCache becomes a
 * presenter with GameSection.THEIR_MOVE, then a solo-series presenter may be added at the front or
 * the end depending on config, and finally a header goes in front. The header presenter is created
 * once and reused, but each non-empty build resets its color to match the first entry. The
 * constructor's color is therefore replaced before the header is ever returned.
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
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesTheirMoveGamePresenter;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesTheirMoveGamePresenterFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W3TheirMoveGamesSection implements Section {

    protected W3GamePresenterFactory gamePresenterFactory;
    protected W3GameListCache gameListCache;

    protected W3TextHeaderPresenter headerPresenter;

    protected W3SoloSeriesTheirMoveGamePresenterFactory soloSeriesPresenterFactory;
    protected W3SoloSeriesManager soloSeriesManager;
    private W3SoloSeriesEOSConfig eosConfig;
    private SoloSeriesUIStateManager uiStateManager;

    @Inject
    public W3TheirMoveGamesSection(W3GameListCache gameListCache, W3GamePresenterFactory gamePresenterFactory,
                                   W3SoloSeriesTheirMoveGamePresenterFactory soloSeriesPresenterFactory,
                                   W3SoloSeriesManager soloSeriesManager, W3SoloSeriesEOSConfig eosConfig,
                                   SoloSeriesUIStateManager uiStateManager) {
        this.gameListCache = gameListCache;
        this.eosConfig = eosConfig;
        this.uiStateManager = uiStateManager;
        this.headerPresenter = new W3TextHeaderPresenter(R.string.gamelist_waiting_for);
        this.headerPresenter.setColorIdentifier(R.color.their_move_sidebar_color);
        this.headerPresenter.setGameListSection(this.getClass());
        this.gamePresenterFactory = gamePresenterFactory;
        this.soloSeriesPresenterFactory = soloSeriesPresenterFactory;
        this.soloSeriesManager = soloSeriesManager;
    }

    protected W3GamePresenter getGamePresenterForGame(Game game, GameSection gameSection) {
        return gamePresenterFactory.create(game, gameSection);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> result = new ArrayList<>();
        List<Game> games = gameListCache.getTheirTurnGames(true);

        if (!ListUtils.isEmpty(games)) {
            for (int i = 0, len = games.size(); i < len; i++) {
                result.add(getGamePresenterForGame(games.get(i), GameSection.THEIR_MOVE));
            }
        }

        // The solo-series entry is created per call only when the UI state manager allows it. Even
        // then only positions 1 and 2 add it; any other config value drops it.
        if (uiStateManager.shouldShowInTheirMove()) {
            W3SoloSeriesTheirMoveGamePresenter theirMoveGamePresenter = soloSeriesPresenterFactory.create();

            // Example: with two games, position 1 gives [solo, g1, g2] and position 2 gives [g1,
            // g2, solo].
            switch (eosConfig.getPositionInTheirMove()) {
                case 1:
                    result.add(0, theirMoveGamePresenter);
                    break;
                case 2:
                    result.add(theirMoveGamePresenter);
                    break;
                default:
                    break;
            }
        }

        // Runs after the solo-series insert, so BOTTOM marks whichever entry ended up last and the
        // header color comes from whichever entry is first, such as the solo presenter when placed
        // at the front. With no games and no solo entry the list stays empty and no header is
        // added.
        if (result.size() > 0) {
            result.get(result.size() - 1).setPositionType(RecyclerViewPresenter$PositionType.BOTTOM);
            this.headerPresenter.setColorIdentifier(result.get(0).getIdentificationColor());
            result.add(0, this.headerPresenter);
        }

        return result;
    }
}
