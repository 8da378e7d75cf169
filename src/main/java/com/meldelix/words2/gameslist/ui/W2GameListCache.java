/*
 * Singleton-scoped cache of per-game view models that extends GameListCache and adds chat
 * blocking. getGameViewModel finds or creates the GameViewModel for a game, keyed by its game id,
 * and refreshes it for the requested section. It then sets the model's unread-chat count, forcing
 * it to zero when BlockChatManager says the game's first chat is blocked. Every other collaborator
 * is passed straight to the superclass.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.chat.domain.ChatCenter;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.playersafety.domain.BlockChatManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class W2GameListCache extends GameListCache<GameViewModel> {

  private BlockChatManager blockChatManager;

  @Inject
  public W2GameListCache(@Named("is_tablet") boolean isTablet,
                         ExceptionLogger exceptionLogger,
                         GameCenter gameCenter,
                         ChatCenter chatCenter,
                         ConversationCenter conversationCenter,
                         IGameVersionManager gameVersionManager,
                         BlockUsersManager blockUsersManager,
                         BlockChatManager blockChatManager,
                         BrandedSoloPlayManager brandedSoloPlayManager,
                         ILocalStorage localStorage,
                         SmartMatchManager smartMatchManager,
                         GameRepository gameRepository,
                         MoveRepository moveRepository) {
    super(isTablet, exceptionLogger, gameCenter, chatCenter, conversationCenter, gameVersionManager,
      blockUsersManager, brandedSoloPlayManager, localStorage, smartMatchManager, gameRepository, moveRepository);

    this.blockChatManager = blockChatManager;
  }

  @Override
  public GameViewModel getGameViewModel(Game game, GamePresenter.GameSection gameSection) {
    // Lookup is by game id alone, so one model per game is shared across sections.
    GameViewModel gameViewModel = get(game.getGameId());

    if (gameViewModel != null) {
      // Only the move from RESULTS to GAME_OVER forces a rebuild; any other section change keeps
      // the cached model and just calls setSection below.
      if (gameSection == GamePresenter.GameSection.GAME_OVER &&
              gameViewModel.getSection() == GamePresenter.GameSection.RESULTS) {
        // The cached cell still holds the RESULTS section while the game is now GAME_OVER,
        // so clear the cell
        clearGameCell(game.getGameId());

        // Set this back to null so it also gets created inside the block below
        gameViewModel = null;
      }
    }

    if (gameViewModel == null) {
      // A new model captures whether the opponent is active and the repository, and is stored
      // under the game id so later calls reuse it.
      gameViewModel = new GameViewModel(game, gameSection, isActiveOpponent(game.getOpponentId()), mGameRepository);
      add(game.getGameId(), gameViewModel);
    } else {
      // A reused model is refreshed in place: its timestamp, its right-hand action button (which
      // depends on opponent activity) and its section.
      gameViewModel.updateTimestamp(game);

      gameViewModel.updateRightActionButton(game, isActiveOpponent(game.getOpponentId()));
      gameViewModel.setSection(gameSection);
    }

    // The count is written on every call, so a reused model drops back to 0 once the first chat
    // becomes blocked.
    int unreadMessages = 0;

    if (!blockChatManager.shouldBlockFirstChat(game.getGameId())) {
      unreadMessages = getNumberOfUnreadChatMessages(game.getGameId());
    }
    gameViewModel.setNumberUnreadChatMessages(unreadMessages);

    return gameViewModel;
  }
}
