/*
 * Singleton cache of per-game view models for the games list, built on the shared GameListCache
 * and keyed by game id. getGameViewModel reuses a cached W3GameViewModel, refreshing its
 * timestamp, action button and section. It discards and rebuilds the model instead when a game
 * moves from completed back to active, or when the game is an unstarted solo progression game.
 * Every path ends by setting the unread chat count, which is forced to zero when the first chat
 * for that game is blocked.
 */
package com.meldelix.wwf3.gameslist.ui;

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
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.words2.gameslist.ui.GameSection;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.playersafety.domain.BlockChatManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class W3GameListCache extends GameListCache<W3GameViewModel> {

  /**
   * Kept here rather than passed to the superclass; it is consulted on every lookup to decide
   * whether unread chat counts are hidden.
   */
  private final BlockChatManager blockChatManager;

  @Inject
  public W3GameListCache(@Named("is_tablet") boolean isTablet,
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
    super(isTablet, exceptionLogger, gameCenter, chatCenter, conversationCenter, gameVersionManager, blockUsersManager, brandedSoloPlayManager, localStorage, smartMatchManager, gameRepository, moveRepository);
    this.blockChatManager = blockChatManager;
  }

  /**
   * Example: a cached model in COMPLETED requested with section ACTIVE is cleared and replaced by
   * a new model. The same cached model requested with YOUR_MOVE is updated in place and keeps its
   * last word played.
   */
  public W3GameViewModel getGameViewModel(Game game, GameSection section) {
    W3GameViewModel gameViewModel = this.get(game.getGameId());

    // If the game has been categorized as "active" but was previously
    // categorized as "complete", or is an unstarted solo progression game,
    // then we need to clear it from cache.
    boolean shouldRemoveActiveGameAndReinitialize =
              ((gameViewModel != null
             && section == GameSection.ACTIVE
             && gameViewModel.getSection() == GameSection.COMPLETED)
             ||
                  (game.isSoloProgression() && game.isUnstarted())
             );

    // Clearing the cell and nulling the local variable sends control into the creation branch
    // below, so no state from the completed game carries forward.
    if (shouldRemoveActiveGameAndReinitialize) {
      clearGameCell(game.getGameId());
      gameViewModel = null;
    }

    if (gameViewModel == null) {
      gameViewModel = new W3GameViewModel(game, section, this.isActiveOpponent(game.getOpponentId()));

      this.add(game.getGameId(), gameViewModel);
    } else {
      gameViewModel.updateTimestamp();

      // We should always update the call to action.
      gameViewModel.updateRightActionButton(game, this.isActiveOpponent(game.getOpponentId()));

      gameViewModel.setSection(section);
      // Only the YOUR_MOVE section keeps the last word played; moving to any other section clears
      // it.
      if (section != GameSection.YOUR_MOVE) {
        gameViewModel.clearLastWordPlayed();
      }
    }

    // Runs for both new and reused models, so a count left from an earlier call is always
    // overwritten.
    int numberOfUnreadChatMessages = this.blockChatManager.shouldBlockFirstChat(game.getGameId()) ? 0 : this.getNumberOfUnreadChatMessages(game.getGameId());
    gameViewModel.setNumberUnreadChatMessages(numberOfUnreadChatMessages);
    return gameViewModel;
  }
}
