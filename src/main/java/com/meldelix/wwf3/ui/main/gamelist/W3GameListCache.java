/*
 * Singleton cache that maps game ids to W3GameViewModel objects for the game list.
 * getGameViewModel reuses a cached model and refreshes its data. It rebuilds the model when the
 * game's section or state calls for a new cell. In either case it sets the current unread chat
 * count before returning. Storage, lookup and the chat count all come from GameListCache.
 */
package com.meldelix.wwf3.ui.main.gamelist;

import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.gameslist.GameListCache;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.gameslist.ui.GamePresenter;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3GameViewModel;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class W3GameListCache extends GameListCache<W3GameViewModel> {

    @Inject
    public W3GameListCache(@Named("is_tablet") boolean isTablet,
                           ExceptionLogger exceptionLogger,
                           Words2GameCenter gameCenter,
                           IGameVersionManager gameVersionManager,
                           BlockUsersManager blockUsersManager,
                           BrandedSoloPlayManager brandedSoloPlayManager,
                           ILocalStorage localStorage) {
        super(isTablet, exceptionLogger, gameCenter, gameVersionManager, blockUsersManager, brandedSoloPlayManager, localStorage);
    }

    @Override
    public W3GameViewModel getGameViewModel(Game game, GamePresenter.GameSection section) {
        // Null when this game id has no cached model yet or its cell was cleared.
        W3GameViewModel gameViewModel = get(game.getGameId());

        // Check if the game state changed, that requires the cell to be recreated
        boolean shouldRecreateCell = (gameViewModel != null && section == GamePresenter.GameSection.GAME_OVER
                && gameViewModel.getSection() == GamePresenter.GameSection.RESULTS) ||
                (game.isSoloProgression() && game.isUnstarted());

        // A cell moving from RESULTS to GAME_OVER is rebuilt. An unstarted solo-progression game
        // is rebuilt on every call, even with no cached model.
        if (shouldRecreateCell) {
            clearGameCell(game.getGameId());
            gameViewModel = null;
        }

        if (gameViewModel == null) {
            // The new model is stored under the game id, so the next call with the same id takes
            // the update path.
            gameViewModel = new W3GameViewModel(game, section, isActiveOpponent(game.getOpponentId()));
            add(game.getGameId(), gameViewModel);
        } else {
            // The cell exists in the cache, so just update its data
            gameViewModel.updateTimestamp();
            gameViewModel.updateRightActionButton(game, isActiveOpponent(game.getOpponentId()));
            gameViewModel.setSection(section);
            // clear the last word outside the your-move section
            if (section != GamePresenter.GameSection.YOUR_MOVE) {
                // A model that moves from YOUR_MOVE to any other section loses its stored last
                // word here.
                gameViewModel.clearLastWordPlayed();
            }
        }

        // Runs on both the new and the updated path, so the count is always current.
        gameViewModel.setNumberUnreadChatMessages(getNumberOfUnreadChatMessages(game.getGameId()));

        return gameViewModel;
    }
}
