/*
 * Caches the game list, split into four sections: recent results, your turn, their turn and
 * finished. It also keeps games by id, a cached view model per game, a set of game ids with local
 * moves waiting to be sent, and unread chat counts looked up through conversation ids.
 * parseOutGames rebuilds the sections from a full game list, and the section getters return
 * sorted, filtered copies. Cell methods are synchronized and the retry set is concurrent; the
 * other maps have no locking.
 */
package com.meldelix.words2.gameslist.ui;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameComparators;
import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.words2.move.data.GameAction;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.PriorityBlockingQueue;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class GameListCache<VM> {
  /**
   * parseOutGames clears only the section queues, not this map, so getGame can still return a game
   * that no longer appears in any section.
   */
  private final LongSparseArray<Game> gamesById = new LongSparseArray<>();
  private final LongSparseArray<VM> cellsById = new LongSparseArray<>();
  /**
   * A sorted set, so first() gives the lowest waiting game id, and adding an id twice has no
   * effect.
   */
  private final ConcurrentSkipListSet<Long> retryGameIds = new ConcurrentSkipListSet<>();
  /**
   * Filled lazily, one entry per game; a game whose count was never loaded has no key here.
   */
  private final LongSparseArray<Integer> unreadCountsByGameId = new LongSparseArray<>();
  /**
   * Each game maps to the conversation id built from its opponent, and the map below lists the
   * games that share each conversation.
   */
  private final LongSparseArray<String> conversationIdsByGameId = new LongSparseArray<>();
  private final Map<String, List<Long>> gameIdsByConversation = new HashMap<>();

  protected boolean isTablet;
  protected final ExceptionLogger exceptionLogger;
  protected final GameCenter gameCenter;
  protected final IGameVersionManager gameVersionManager;
  private final BlockUsersManager blockUsersManager;
  private final ILocalStorage localStorage;
  /**
   * This field and mGameRepository hold the same injected repository.
   */
  private GameRepository gameRepository;
  protected GameRepository mGameRepository;
  /** Opponents with a game on either side's turn, from the last parseOutGames. */
  private volatile List<Long> activeOpponentIds = new ArrayList<Long>();
  private MoveRepository moveRepository;

  private final IConversationCenter conversationCenter;

  private final PriorityBlockingQueue<Game> recentResultGames;
  private final PriorityBlockingQueue<Game> yourMoveGames;
  private final PriorityBlockingQueue<Game> opponentMoveGames;
  private final PriorityBlockingQueue<Game> finishedGames;

  @Inject
  public GameListCache(@Named("is_tablet") boolean isTablet, ExceptionLogger exceptionLogger,
                       GameCenter gameCenter, ConversationCenter conversationCenter,
                       IGameVersionManager gameVersionManager, BlockUsersManager blockUsersManager,
                       ILocalStorage localStorage, GameRepository gameRepository, MoveRepository moveRepository) {
    this.isTablet = isTablet;
    this.exceptionLogger = exceptionLogger;
    this.gameCenter = gameCenter;
    this.gameVersionManager = gameVersionManager;
    this.blockUsersManager = blockUsersManager;
    this.localStorage = localStorage;
    this.gameRepository = gameRepository;
    this.mGameRepository = gameRepository;
    this.moveRepository = moveRepository;

    this.conversationCenter = conversationCenter;

    // 11 is the queue's usual default capacity. The three active sections share the connectivity
    // comparator, and finished games are sorted by the descending-updated comparator.
    this.recentResultGames = new PriorityBlockingQueue<>(11, GameComparators.connectivityComparator);
    this.yourMoveGames = new PriorityBlockingQueue<>(11, GameComparators.connectivityComparator);
    this.opponentMoveGames = new PriorityBlockingQueue<>(11, GameComparators.connectivityComparator);
    this.finishedGames = new PriorityBlockingQueue<>(11, GameComparators.descendingUpdatedComparator);
  }

  public boolean hasPendingMoves() {
    return retryGameIds.size() > 0;
  }

  public void addGameIdToRetryList(long gameId) {
    retryGameIds.add(gameId);
  }

  public void removeGameIdFromRetryList(long gameId) {
    retryGameIds.remove(gameId);
  }

  public long getNextGameIdFromRetryList() {
    try {
      // first() throws on an empty set, which is turned into -1.
      return retryGameIds.first();
    } catch (NoSuchElementException e) {
      return -1;
    }
  }

  public boolean isGameIdOnRetryList(long gameId) {
    return retryGameIds.contains(gameId);
  }

  /**
   * Each add helper records the game in gamesById as well as in its section queue.
   */
  private void addToRecentResults(Game g) {
    gamesById.put(g.getGameId(), g);
    recentResultGames.add(g);
  }

  private void addToOpponentMoveGames(Game g) {
    gamesById.put(g.getGameId(), g);
    opponentMoveGames.add(g);
  }

  private void addToFinishedGames(Game g) {
    gamesById.put(g.getGameId(), g);
    finishedGames.add(g);
  }

  public Game getGame(long gameId) {
    return gamesById.get(gameId);
  }

  public void updateUnreadChatMessageCountForGame(long gameId) {
    Game game = getGame(gameId);
    if (game != null) {
      // A forced refresh reloads the count even when one is already cached; ids not in gamesById
      // are skipped.
      refreshUnreadChatCount(game, true);
    }
  }

  public void updateUnreadChatMessageCountForGames(List<Long> gameIds) {
    for (int i = 0, size = gameIds.size(); i < size; i++) {
      updateUnreadChatMessageCountForGame(gameIds.get(i));
    }
  }

  public void updateUnreadChatMessageCountForGames(Set<Long> gameIds) {
    for (Long gameId : gameIds) {
      updateUnreadChatMessageCountForGame(gameId);
    }
  }

  public List<Long> getGameIdsForConversation(String conversationId) {
    // Null until some game of this conversation has had its unread count loaded.
    return gameIdsByConversation.get(conversationId);
  }

  public void parseOutGames(List<Game> games) {
    // Only the sections and the user center's your-move opponents are reset; gamesById, the retry
    // set and the unread counts carry over from earlier calls.
    recentResultGames.clear();
    opponentMoveGames.clear();
    yourMoveGames.clear();
    finishedGames.clear();

    W2ComponentProvider.get().provideUserCenter().clearYourMoveOpponents();
    List<Long> opponentIds = new ArrayList<Long>();
    int maximumSupportedGameVersion = this.gameVersionManager.getMaximumSupportedGameVersion();

    // now, parse out each game
    for (Game game : games) {
      long opponentId = game.getOpponentId();
      // Games against opponent id 4 and games whose mode version is above the supported maximum go
      // into no section and get no unread count.
      if (opponentId == 4L ||
          game.getGameModeVersion() > maximumSupportedGameVersion) {
        continue;
      }

      // Solo progression games only get their waiting local move queued for retry; they join no
      // section and skip the unread refresh at the end of the loop.
      if(game.isSoloProgression()) {
        GameAction action = moveRepository.getNextLocalMove(game.getGameId());
        if (action != null) {
           addGameIdToRetryList(action.getGameId());
        }
        continue;
      }

      // -1 marks a game with no update time, and the result cases below send such games straight
      // to finished.
      long timeSinceLastUpdate = game.getUpdatedAt() == null ? -1 : System.currentTimeMillis() - game.getUpdatedAt().getTime();
      GameAction action = null;
      switch (game.getGameDisplayState()) {
        case MOVE_USER:
          // queue any local moves for retry
          action = moveRepository.getNextLocalGameAction(game.getGameId());
          if (action != null) {
            addGameIdToRetryList(action.getGameId());
          }

          // A null action fails instanceof. A local Move means the user has already played, so the
          // game shows as a recent result if that move is a resign and as their turn otherwise.
          // Either way its opponent is not added to the active list.
          if (action instanceof Move) {
            if (((Move) action).isResignMove()) {
              addToRecentResults(game);
              break;
            }
            addToOpponentMoveGames(game);
            break;
          }

          // this is a game we need to prompt the user for a move
          opponentIds.add(game.getOpponentId());
          gamesById.put(game.getGameId(), game);
          yourMoveGames.add(game);
          W2ComponentProvider.get().provideUserCenter().addActiveOpponent(game);
          W2ComponentProvider.get().provideUserCenter().addYourMoveOpponent(game);
          break;
        case MOVE_OPPONENT:
          action = moveRepository.getNextLocalMove(game.getGameId());
          if (action != null) {
             addGameIdToRetryList(action.getGameId());
          }

          opponentIds.add(game.getOpponentId());
          addToOpponentMoveGames(game);
          Words2Application.getInstance().getUserCenter().addActiveOpponent(game);
          break;
        case DRAW:
        case WON_OPPONENT:
        case WON_USER:
        case RESIGNED_OPPONENT:
          // For example, if the expiry were 1000 ms, an unviewed game updated 400 ms ago would go
          // to recent results, while one updated 1000 ms ago would go to finished.
          if (game.hasViewedCurrentDisplayState() ||
              timeSinceLastUpdate < 0 ||
              timeSinceLastUpdate >= Words2Config.getResultGamesExpiry()) {
            addToFinishedGames(game);
          } else {
            addToRecentResults(game);
          }
          break;
        case RESIGNED_USER:
          addToFinishedGames(game);
          break;
        case INVITE_DECLINED_USER:
          // Only an invite the opponent declined gets the recency rule; any other decline goes
          // straight to finished.
          if (game.isDeclinedByOpponent()) {
            if (game.hasViewedCurrentDisplayState() ||
                timeSinceLastUpdate < 0 ||
                timeSinceLastUpdate >= Words2Config.getResultGamesExpiry()) {
              addToFinishedGames(game);

            } else {
              addToRecentResults(game);
            }
          } else {
            addToFinishedGames(game);
          }
          break;
        // Other display states join no section, but they still get their unread count loaded
        // below.
        default:
          break;
      }

      // A non-forced refresh loads a count once per game; later rebuilds keep the stored count
      // until a forced update.
      refreshUnreadChatCount(game, false);
    }
    // The new list replaces the old one in a single volatile write, so isActiveOpponent never sees
    // it half built.
    activeOpponentIds = opponentIds;
  }

  private boolean hasUnreadCount(Game game) {
    return unreadCountsByGameId.indexOfKey(game.getGameId()) >= 0;
  }

  private void loadUnreadCount(Game game) {
    long gameId = game.getGameId();
    try {
      // The conversation id is worked out once per game, so each game id is added to its
      // conversation's list only once.
      String conversationId = conversationIdsByGameId.get(gameId, null);
      if (conversationId == null) {
        conversationId = ConversationUtils.generateConversationIdFromGWFID(game.getOpponentId());
        conversationIdsByGameId.put(gameId, conversationId);
        if(!gameIdsByConversation.containsKey(conversationId)) {
          gameIdsByConversation.put(conversationId, new ArrayList<Long>());
        }
        gameIdsByConversation.get(conversationId).add(gameId);
      }
      int unreadCount = Words2Application.getInstance().getConversationCenter().getUnreadCount(conversationId);
      unreadCountsByGameId.put(gameId, unreadCount);
    } catch (UserNotFoundException e) { }
  }

    private void refreshUnreadChatCount(Game game, boolean forceRefresh) {
      if (!forceRefresh && hasUnreadCount(game)) {
        return;
      }
      loadUnreadCount(game);
    }

  // Cell cache

  protected synchronized VM get(long gameId) {
    return cellsById.get(gameId);
  }

  protected synchronized void add(long gameId, VM cell) {
    // append replaces an existing key just as put does, and it is cheapest when ids arrive in
    // ascending order.
    cellsById.append(gameId, cell);
  }

  public synchronized void clearGameCell(long gameId) {
    cellsById.remove(gameId);
  }

  public synchronized void clearGameCells(Set<Long> gameIds) {
    for (Long gameId : gameIds) {
      cellsById.remove(gameId);
    }
  }


  public List<Game> getResultSectionGames(boolean isLandscape) {
    return getSortedGames(recentResultGames, isLandscape);
  }

  public List<Game> getYourTurnGames(boolean isLandscape) {
    return getSortedGames(yourMoveGames, isLandscape);
  }

  public List<Game> getTheirTurnGames(boolean isLandscape) {
    return getSortedGames(opponentMoveGames, isLandscape);
  }

  public List<Game> getGameOverGames(boolean isLandscape) {
    return getSortedGames(finishedGames, isLandscape);
  }

  /**
   * The section's games in its order; offline games only in landscape, games against blocked
   * players never.
   */
  private List<Game> getSortedGames(PriorityBlockingQueue<Game> section, boolean isLandscape) {
    // A copy is sorted, since the queue's iterator is in no particular order.
    PriorityQueue<Game> queue = new PriorityQueue<>(Math.max(1, section.size()), section.comparator());
    // The capacity above is at least 1 because PriorityQueue rejects 0, which an empty section
    // would otherwise give.
    queue.addAll(section);
    List<Game> sortedGames = new ArrayList<>(queue.size());
    // Polling the copy gives games in comparator order, so the filter keeps that order, and the
    // live section queue stays untouched.
    while (!queue.isEmpty()) {
      Game game = queue.poll();
      if ((isLandscape || !game.isOfflineGame()) && !blockUsersManager.isUserBlocked(game.getOpponentId())) {
        sortedGames.add(game);
      }
    }
    return sortedGames;
  }

  public void deleteGameOverGame(long gameId) {
    clearGameCell(gameId);
    Game game = getGame(gameId);
    if (game != null) {
      // Removes the game from the finished section and drops its cell, but the game stays in
      // gamesById.
      finishedGames.remove(game);
    }
  }

  /**
   * The chat center, the branded solo-play manager and the smart-match manager are accepted and
   * not kept; every other argument goes to the injected constructor.
   */
  public GameListCache(boolean isTablet, ExceptionLogger exceptionLogger, GameCenter gameCenter,
                       com.meldelix.words2.chat.domain.ChatCenter chatCenter, ConversationCenter conversationCenter,
                       IGameVersionManager gameVersionManager, BlockUsersManager blockUsersManager,
                       com.meldelix.words2.managers.BrandedSoloPlayManager brandedSoloPlayManager, ILocalStorage localStorage,
                       com.meldelix.words2.game.domain.SmartMatchManager smartMatchManager,
                       GameRepository gameRepository, MoveRepository moveRepository) {
    this(isTablet, exceptionLogger, gameCenter, conversationCenter, gameVersionManager, blockUsersManager,
        localStorage, gameRepository, moveRepository);
  }

  /** The cached cell of the game, or null; subclasses build and refresh cells. */
  public VM getGameViewModel(Game game, GamePresenter.GameSection gameSection) {
    return get(game.getGameId());
  }

  public boolean isActiveOpponent(long opponentId) {
    // False before the first parseOutGames. Only games on your turn with no local Move, and games
    // on their turn, add their opponent.
    return activeOpponentIds.contains(opponentId);
  }

  /** 0 until the game's unread count has been loaded. */
  public int getNumberOfUnreadChatMessages(long gameId) {
    return unreadCountsByGameId.get(gameId, 0);
  }
}
