package com.meldelix.words2.gameslist;

import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.gameslist.ui.GamePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.GameViewModel;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * One shared instance, so cells added to this cache persist between calls.
 */
@Singleton
public class W2GameListCache extends GameListCache<GameViewModel>
{
    @Inject
    public W2GameListCache(@Named("is_tablet") boolean isTablet, ExceptionLogger exceptionLogger,
                           Words2GameCenter gameCenter, IGameVersionManager gameVersionManager,
                           BlockUsersManager blockUsersManager, BrandedSoloPlayManager brandedSoloPlayManager,
                           ILocalStorage localStorage)
    {
        super(isTablet, exceptionLogger, gameCenter, gameVersionManager, blockUsersManager, brandedSoloPlayManager,
                localStorage);
    }

    /**
     * Returns the cached view model for the game, building and storing one on a miss; a reused
     * model is updated in place with the current timestamp, action button and section.
     */
    @Override
    public GameViewModel getGameViewModel(Game game, GamePresenter.GameSection section)
    {
        // A cached results cell for a game that is now in the game-over section is stale,
        // so it is dropped and rebuilt.
        GameViewModel gameViewModel = get(game.getGameId());
        boolean isResultCellInListForGameThatDidNotEnd = gameViewModel != null
                && section == GamePresenter.GameSection.GAME_OVER
                && gameViewModel.getSection() == com.meldelix.words2.gameslist.ui.GameSection.RESULTS;

        if (isResultCellInListForGameThatDidNotEnd) {
            clearGameCell(game.getGameId());
            // Nulling it sends the flow into the creation branch below, so the rebuilt cell
            // carries the game-over section.
            gameViewModel = null;
        }

        if (gameViewModel == null) {
            gameViewModel = new GameViewModel(game, com.meldelix.words2.gameslist.ui.GameSection.valueOf(section.name()), isActiveOpponent(game.getOpponentId()),
                    isTablet);
            add(game.getGameId(), gameViewModel);
        } else {
            // Parameters in the game cell that may have been updated.
            gameViewModel.updateTimestamp(game);
            gameViewModel.updateRightActionButton(game, isActiveOpponent(game.getOpponentId()));
            gameViewModel.setSection(com.meldelix.words2.gameslist.ui.GameSection.valueOf(section.name()));
        }

        // Runs on both paths, because neither branch above sets the unread chat count.
        gameViewModel.setNumberUnreadChatMessages(getNumberOfUnreadChatMessages(game.getGameId()));
        return gameViewModel;
    }
}
