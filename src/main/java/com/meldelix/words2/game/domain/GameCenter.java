package com.meldelix.words2.game.domain;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.inlinenotifications.domain.INotificationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.wwf3.user.data.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The local user's games: which game is current on the board, the games list as the lobby shows
 * it, and the game states the sync and move code change (hidden, out of sync, viewed).
 */
@Singleton
public class GameCenter
{
  private static final String LOG_TAG = "GameCenter";

  private final Words2UserCenter userCenter;
  private final IGameVersionManager gameVersionManager;
  private final ILocalStorage localStorage;
  private final ExceptionLogger exceptionLogger;
  private final INotificationManager notificationManager;
  private final ConfigManager configManager;
  private final Words2Application application;
  private final ZTrackManager zTrackManager;
  private final Words2ConnectivityManager connectivityManager;
  private final Words2ZTrackHelper zTrackHelper;
  private final BuzzStatsRepository buzzStatsRepository;
  private final GameRepository gameRepository;
  private final MoveRepository moveRepository;

  private volatile IGameManager gameManager;

  /**
   * Told about a bitmap a notification is to show.
   */
  public interface LoadBitmapCallback
  {
    void onSuccess(Bitmap bitmap);

    void onFailure();
  }

  /**
   * Reported to the exception logger when the server answers a game action with an unknown error.
   */
  public static class GameCenterException extends Exception
  {
    public GameCenterException(String message)
    {
      super(message);
    }
  }

  @Inject
  public GameCenter(Words2UserCenter userCenter, IGameVersionManager gameVersionManager, ILocalStorage localStorage,
                    ExceptionLogger exceptionLogger, INotificationManager notificationManager, ConfigManager configManager,
                    Words2Application application, ZTrackManager zTrackManager, Words2ConnectivityManager connectivityManager,
                    Words2ZTrackHelper zTrackHelper, BuzzStatsRepository buzzStatsRepository, GameRepository gameRepository,
                    MoveRepository moveRepository)
  {
    this.userCenter = userCenter;
    this.gameVersionManager = gameVersionManager;
    this.localStorage = localStorage;
    this.exceptionLogger = exceptionLogger;
    this.notificationManager = notificationManager;
    this.configManager = configManager;
    this.application = application;
    this.zTrackManager = zTrackManager;
    this.connectivityManager = connectivityManager;
    this.zTrackHelper = zTrackHelper;
    this.buzzStatsRepository = buzzStatsRepository;
    this.gameRepository = gameRepository;
    this.moveRepository = moveRepository;
  }

  public User getUser() throws UserNotFoundException
  {
    return this.userCenter.getUser();
  }

  public Game getGame(long gameId) throws GameNotFoundException
  {
    return this.gameRepository.getGame(gameId);
  }

  /**
   * A manager for the stored game with its moves in order, the ones not yet sent kept apart.
   * Logs and rethrows when the game is not stored.
   */
  public IGameManager constructGameManager(long gameId) throws GameNotFoundException
  {
    try
    {
      Game game = this.gameRepository.getGame(gameId);
      List<Move> moves = this.moveRepository.getMoves(gameId);
      Collections.sort(moves, new Comparator<Move>()
      {
        @Override
        public int compare(Move m1, Move m2)
        {
          return Move.compareMoves(m1, m2);
        }
      });
      return new GameManager(game, getNonLocalMoves(moves), getLocalMoves(moves));
    }
    catch (GameNotFoundException exception)
    {
      String logMessage = "Game not found when trying to init GameManager. gameId: " + gameId;
      this.exceptionLogger.log(logMessage);
      this.exceptionLogger.caughtException(new Exception(logMessage));
      throw exception;
    }
  }

  public List<Move> getLocalMoves(List<Move> moves)
  {
    List<Move> localMoves = new ArrayList<>();
    for (Move move : moves)
    {
      if (move.isLocal())
      {
        localMoves.add(move);
      }
    }
    return localMoves;
  }

  public List<Move> getNonLocalMoves(List<Move> moves)
  {
    List<Move> nonLocalMoves = new ArrayList<>();
    for (Move move : moves)
    {
      if (!move.isLocal())
      {
        nonLocalMoves.add(move);
      }
    }
    return nonLocalMoves;
  }

  public boolean hasCurrentGame()
  {
    return this.gameManager != null;
  }

  public void setCurrentGameManager(IGameManager gameManager)
  {
    this.gameManager = gameManager;
  }

  public IGameManager getCurrentGameManager() throws GameNotFoundException
  {
    IGameManager current = this.gameManager;
    if (current == null)
    {
      throw new GameNotFoundException("Could not find a current game, as GameManager is not initialized");
    }
    return current;
  }

  public long getCurrentGameId() throws GameNotFoundException
  {
    return getCurrentGameManager().getGameId();
  }

  public void exitCurrentGame()
  {
    this.gameManager = null;
  }

  /**
   * Makes the game current on a background thread and answers on the main thread. A game that
   * needs a newer game mode than this client plays is refused and nothing changes.
   */
  public void setCurrentGame(final long gameId, final AppModelCallback<IGameManager> callback)
  {
    new Thread(() -> {
      try
      {
        Game game = getGame(gameId);
        if (this.gameVersionManager.getMaximumSupportedGameVersion() < game.getGameModeVersion())
        {
          postError(callback, gameId);
          return;
        }
        exitCurrentGame();
        IGameManager constructed = null;
        try
        {
          this.notificationManager.clearLocalNotification((int) gameId);
          constructed = constructGameManager(gameId);
        }
        catch (RuntimeException e)
        {
          Log.e(LOG_TAG, "Failed to construct game manager: " + e.getLocalizedMessage());
          markGameAsOutOfSync(gameId, "Game " + gameId + " went out of sync while making current. Reason " + e.getLocalizedMessage());
        }
        this.gameManager = constructed;
        if (constructed == null)
        {
          postError(callback, gameId);
          return;
        }
        this.gameRepository.updateGameCurrentDisplayStateViewed(gameId);
        if (callback != null)
        {
          final IGameManager made = constructed;
          new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(made));
        }
      }
      catch (GameNotFoundException e)
      {
        Log.e(LOG_TAG, "Error", e);
        postError(callback, gameId);
      }
    }).start();
  }

  private void postError(final AppModelCallback<IGameManager> callback, final long gameId)
  {
    if (callback != null)
    {
      new Handler(Looper.getMainLooper()).post(() ->
          callback.onError(AppModelErrorCode.UNKNOWN_ERROR, "Could not make game " + gameId + " the current game"));
    }
  }

  /**
   * Once the moves of the current game were applied, the game the user is looking at counts as
   * viewed.
   */
  public void updatingCurrentDisplayStateViewedIfNecessary(long currentGameId, long gameId)
  {
    IGameManager current = this.gameManager;
    if (gameId == currentGameId && current != null && current.isCurrentlyOnTheGameboard())
    {
      this.gameRepository.updateGameCurrentDisplayStateViewed(gameId);
    }
  }

  /**
   * Stores a new game with the display state a manager works out from it and its moves, as incoming
   * moves do; a game with no moves yet gets its first state (your turn, their turn, matchmaking)
   * this way.
   */
  public void createGame(Game game)
  {
    this.gameRepository.createGame(game);
    try
    {
      IGameManager manager = constructGameManager(game.getGameId());
      this.gameRepository.updateGameDisplayState(game.getGameId(), -1, manager.getGameDisplayState(), null, -1, null, null);
    }
    catch (GameNotFoundException exception)
    {
      Log.e(LOG_TAG, "Error", exception);
    }
  }

  /**
   * A game whose manager ended up in a state the client cannot show is marked out of sync.
   */
  public void handleCustomGameState(IGameManager gameManager)
  {
    if (gameManager != null && gameManager.getGameDisplayState() == GameDisplayState.OUT_OF_SYNC)
    {
      this.exceptionLogger.log("Game " + gameManager.getGameId() + " is out of sync after applying moves");
    }
  }

  /**
   * Takes the game out of the games list.
   */
  public void hideGame(long gameId, boolean syncServer) throws GameNotFoundException
  {
    Game game = getGame(gameId);
    this.gameRepository.updateGameDisplayState(gameId, -1, GameDisplayState.HIDDEN, null, -1, null, game.getGameData());
  }

  /**
   * Server games (positive ids) that the client cannot follow any more are marked out of sync with
   * the reason kept in their game data; offline games never are.
   */
  public void markGameAsOutOfSync(long gameId, String reason)
  {
    if (gameId <= 0)
    {
      return;
    }
    GameData gameData;
    try
    {
      Game game = getGame(gameId);
      game.setLocalOutOfSyncReason(reason);
      gameData = game.getGameData();
    }
    catch (GameNotFoundException exception)
    {
      this.exceptionLogger.log("GameNotFoundException in GameCenter.markGameAsOutOfSync()");
      return;
    }
    this.gameRepository.updateGameDisplayState(gameId, -1, GameDisplayState.OUT_OF_SYNC, null, -1, null, gameData);
    String description = "Game " + gameId + " went out of sync while applying move. Reason: " + reason;
    this.zTrackManager.ztCount("oos_games", "android", reason, Long.toString(gameId), this.configManager.getSoftwareVersion(), null, null, true);
    this.exceptionLogger.log(description);
  }

  /**
   * Stores the game's opponent, or refreshes its name, so the list and the board can show it.
   */
  public void updateOpponent(Game game)
  {
    if (game.isMatchMaking() || game.getOpponentId() <= 0)
    {
      return;
    }
    if (this.localStorage.hasUser(game.getOpponentId()))
    {
      if (game.getOpponentName() != null)
      {
        try
        {
          this.localStorage.updateUserName(game.getOpponentId(), game.getOpponentName());
        }
        catch (UserNotFoundException e)
        {
          this.exceptionLogger.caughtException(e);
        }
      }
    }
    else
    {
      this.localStorage.createUser(new User(game.getOpponentId(), game.getOpponentName()), false);
    }
  }

  public void updateOpponentFromGame(Game game)
  {
    updateOpponent(game);
  }

  /**
   * A game made on this device brings its opponent in; GameCreateManager stores the game right after.
   */
  public void onGameCreated(Game game)
  {
    updateOpponent(game);
  }

  public int getYourTurnGameCount()
  {
    return this.gameRepository.getYourMoveGameCount();
  }

  /**
   * How many of the stored games are over.
   */
  public int getNumberOfGameOverGames()
  {
    int count = 0;
    for (Game game : this.gameRepository.getGames())
    {
      if (game.isGameOver())
      {
        count++;
      }
    }
    return count;
  }

  /**
   * How many stored moves the current user has played; 0 without a user.
   */
  public int getNumberOfMovesPlayed()
  {
    try
    {
      return this.moveRepository.getMovesByUser(getUser().getUserId()).size();
    }
    catch (UserNotFoundException e)
    {
      return 0;
    }
  }

  /**
   * How many of the stored games are fast play games the current user created; 0 without a user.
   */
  public int getNumberOfFastPlayGames()
  {
    long userId;
    try
    {
      userId = getUser().getUserId();
    }
    catch (UserNotFoundException e)
    {
      return 0;
    }
    int count = 0;
    for (Game game : this.gameRepository.getGames())
    {
      if (game.getGameBoardMode() == GameBoardMode.FAST && game.getCreatedByUserId() == userId)
      {
        count++;
      }
    }
    return count;
  }

  public List<Game> getNextYourTurnGames()
  {
    List<Game> games = new ArrayList<>();
    for (Game game : this.gameRepository.getYourMoveGames())
    {
      if (game.isYourTurn())
      {
        games.add(game);
      }
    }
    return games;
  }

  /**
   * How many games are waiting for a match or for a move.
   */
  public int getActiveGames()
  {
    return getGames(0, true).size();
  }

  /**
   * The games list: active games first, then up to completedGamesWindowSize finished ones; a
   * negative window gives every visible game as stored. Finished solo series games never show.
   */
  public List<Game> getGames(int completedGamesWindowSize, boolean includeOfflineGames)
  {
    List<Game> games = this.gameRepository.getNonHiddenGames();
    if (!includeOfflineGames)
    {
      List<Game> serverGames = new ArrayList<>();
      for (Game game : games)
      {
        if (!game.isOfflineGame())
        {
          serverGames.add(game);
        }
      }
      games = serverGames;
    }
    if (games.isEmpty() || completedGamesWindowSize < 0)
    {
      return games;
    }
    List<Game> result = new ArrayList<>();
    for (Game game : games)
    {
      if (game.isMatchMaking() || game.isYourTurn() || game.isTheirTurn())
      {
        result.add(game);
      }
    }
    int completedAdded = 0;
    for (Game game : games)
    {
      if ((game.isGameOver() || game.isGameOutOfSync()) && !game.isSoloProgression() && completedAdded < completedGamesWindowSize)
      {
        result.add(game);
        completedAdded++;
      }
    }
    return result;
  }

  /**
   * The game against this opponent: with yourTurnOnly the one waiting for the user's move,
   * otherwise the first one found; finished games count only with includeGameOver. Null when
   * there is none.
   */
  public Game getGameByOpponent(User opponent, boolean includeGameOver, boolean yourTurnOnly)
  {
    if (opponent == null)
    {
      return null;
    }
    for (Game game : this.gameRepository.getNonHiddenGames())
    {
      if (game.getOpponentId() != opponent.getUserId())
      {
        continue;
      }
      if (!includeGameOver && game.isGameOver())
      {
        continue;
      }
      if (yourTurnOnly && !game.isYourTurn())
      {
        continue;
      }
      return game;
    }
    return null;
  }

  /**
   * Solo series games whose moves have not all reached the server yet.
   */
  public List<Game> getSoloChallengeGamesWithPendingMoves()
  {
    List<Game> games = new ArrayList<>();
    for (Game game : this.gameRepository.getGames())
    {
      if (game.isSoloProgression() && this.moveRepository.getNextLocalMove(game.getGameId()) != null)
      {
        games.add(game);
      }
    }
    return games;
  }

  /**
   * True once the user has played in at least the given number of games.
   */
  public boolean allTimeEngagedGamesGreaterOrEqualTo(int minimumGames)
  {
    int engaged = 0;
    for (Game game : this.gameRepository.getGames())
    {
      if (game.getNumberOfMoves() > 0 && ++engaged >= minimumGames)
      {
        return true;
      }
    }
    return engaged >= minimumGames;
  }

  public void saveCustomValue(long gameId, String key, String value) throws GameNotFoundException
  {
    Game game = getGame(gameId);
    Map<String, String> customData = game.getCustomData();
    customData.put(key, value);
    this.gameRepository.updateGameCustomData(gameId, customData);
  }

  public String getCustomValue(long gameId, String key) throws GameNotFoundException
  {
    return getGame(gameId).getCustomData().get(key);
  }
  /**
   * Counts the games list once a session: games on the local user's turn, games waiting on the
   * opponent, and finished games still shown.
   */
  public void zTrackSessionTrackGamelist(boolean includeOfflineGames)
  {
    int yourTurnCount = 0;
    int theirTurnCount = 0;
    int gameOverCount = 0;
    for (Game game : getGames(-1, includeOfflineGames))
    {
      if (game.isGameOver())
      {
        gameOverCount++;
      }
      else if (game.isYourTurn())
      {
        yourTurnCount++;
      }
      else
      {
        theirTurnCount++;
      }
    }
    this.zTrackManager.ztCount("session", "gamelist", String.valueOf(yourTurnCount), String.valueOf(theirTurnCount), String.valueOf(gameOverCount), null, null, true);
  }

  /**
   * A nudge is offered only when it is the opponent's turn, the game is not over, the opponent id
   * is not 4, the game has no recorded nudge and the configured minimum hours have passed since
   * the game's last update.
   */
  public boolean shouldOfferNudge(Game game)
  {
    if (com.meldelix.words2.config.domain.Config.getNudgeRemindersEnabled()
        && game != null
        && game.getGameDisplayState() == GameDisplayState.MOVE_OPPONENT
        && !game.isGameOver()
        && game.getOpponentId() != 4
        && game.getNudgeTimestamp() == null
        && game.getUpdatedAt() != null)
    {
      long hoursSinceLastMove = (System.currentTimeMillis() - game.getUpdatedAt().getTime()) / 3600000;
      return hoursSinceLastMove >= (com.meldelix.words2.config.domain.Config.getNudgeMinimumTime() / 60.0F);
    }
    return false;
  }

  /**
   * Whether the stored game was created as branded solo play; false when it is not stored.
   */
  public boolean isBrandedSoloPlay(long gameId)
  {
    try
    {
      com.meldelix.words2.game.data.GameCreateType createType =
          com.meldelix.words2.game.data.GameCreateType.mapCreateType(getGame(gameId).getCreateTypeString());
      return createType == com.meldelix.words2.game.data.GameCreateType.BrandedSoloPlay;
    }
    catch (GameNotFoundException e)
    {
      return false;
    }
  }

  /**
   * Whether the move is a resign the server made for a player who ran out of time.
   */
  public boolean isAutoResigned(Move move)
  {
    return move != null && move.isResignMove() && move.getServerCreateGameOverMove();
  }

  /**
   * The fast-mode create type of the same entry point ("Recommended" gives "FastRecommended"), or
   * the type itself when it has none or already is one.
   */
  public com.meldelix.words2.game.data.GameCreateType getFastModeType(com.meldelix.words2.game.data.GameCreateType createType)
  {
    if (createType == null || createType.name().startsWith("Fast"))
    {
      return createType;
    }
    for (com.meldelix.words2.game.data.GameCreateType type : com.meldelix.words2.game.data.GameCreateType.values())
    {
      if (type.name().equals("Fast" + createType.name()))
      {
        return type;
      }
    }
    return createType;
  }

  public int getNumberOfActiveGamesWithUser(long userId)
  {
    return this.gameRepository.getNumberOfActiveGamesWithUser(userId);
  }

  public List<Game> getNextYourTurnGames(long gameIdToExclude)
  {
    List<Game> games = new ArrayList<>();
    for (Game game : getNextYourTurnGames())
    {
      if (game.getGameId() != gameIdToExclude)
      {
        games.add(game);
      }
    }
    return games;
  }

  /**
   * The opponents' ids of every stored game, hidden ones too when asked.
   */
  public List<Long> getAllIdsFromAllGames(boolean includeHidden)
  {
    List<Long> ids = new ArrayList<>();
    for (Game game : this.gameRepository.getGames(includeHidden))
    {
      ids.add(game.getOpponentId());
    }
    return ids;
  }
}
