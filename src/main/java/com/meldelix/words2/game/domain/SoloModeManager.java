/*
 * Manages solo games against a bot: it reads when the bot's next move is due, deletes both kinds
 * of offline solo game, caps how many solo games may be in play, and runs bot moves.
 * scheduleBotMove hands playOfflineMove to a background thread. That method waits for the game
 * engine, takes moveLock, checks that the game may still take a bot move, then packs tuning values
 * from Words2Config and the user center into a 28-byte buffer for
 * GameLogicCallbacks.automateMoveForBot. After the bot moves it refreshes move notifications,
 * schedules a local notification and records a tracking count.
 */
package com.meldelix.words2.game.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveNotFoundException;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SoloModeManager {
  /**
   * Stays null unless the adjust SDK is enabled when the class loads, so code using it must allow
   * for null.
   */
  private static String logTag;
  private final ExceptionLogger exceptionLogger;
  private final GameRepository gameRepository;
  private final GameNotificationManager gameNotificationManager;
  private final ZTrackManager trackManager;
  private Words2Application application;
  private Words2UserCenter userCenter;

  /**
   * Package-private lock that lets only one bot move run at a time, even when several background
   * tasks are scheduled at once.
   */
  final Object moveLock = new Object();
  private MoveRepository moveRepository;

  // The tag is only set while the measured SDK is enabled
  static {
    // Class-load logging and timing hooks; only initLogTag does work for this class.
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/domain/SoloModeManager;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/domain/SoloModeManager;-><clinit>()V");
      initLogTag();
      instance.stopMeasure("Lcom/meldelix/words2/game/domain/SoloModeManager;-><clinit>()V");
    }
  }

  static void initLogTag() {
    logTag = SoloModeManager.class.getSimpleName();
  }

  @Inject
  SoloModeManager(ExceptionLogger exceptionLogger,
                  GameRepository gameRepository,
                  Words2Application application,
                  Words2UserCenter userCenter,
                  GameNotificationManager gameNotificationManager,
                  ZTrackManager trackManager,
                  MoveRepository moveRepository) {
    this.exceptionLogger = exceptionLogger;
    this.gameRepository = gameRepository;
    this.application = application;
    this.userCenter = userCenter;
    this.gameNotificationManager = gameNotificationManager;
    this.trackManager = trackManager;
    this.moveRepository = moveRepository;
  }

  /**
   * @param gameId gameid
   * @return -1 if regular game, time in seconds (can be 0) if solo mode.
   */
  public long getSoloModeNextMoveTime(long gameId) {
    try {
      if (Words2Config.isSoloModeGame(GameCreateType.mapCreateType(this.gameRepository.getGame(gameId).getCreateTypeString()))) {
        long solo_mode_next_move_ms = getNextMoveTime(this.moveRepository.getLastMove(gameId), -1);
        if (solo_mode_next_move_ms > System.currentTimeMillis()/1000) {
          return solo_mode_next_move_ms/1000;
        }
        return solo_mode_next_move_ms;
      }
    } catch (GameNotFoundException e) {
    } catch (MoveNotFoundException e) {
    }
    return -1;
  }

  /**
   * Reads the "solo_mode_next_move" custom property from the move's property map; a missing key
   * gives null, which parseTime maps to defaultValue.
   */
  final long getNextMoveTime(Move lastMove, long defaultValue) {
    // parseTime returns defaultValue if the last move didn't contain a next move time
    return parseTime(lastMove.getCustomProperties().get("solo_mode_next_move"), defaultValue);
  }

  /**
   * Long.valueOf throws NumberFormatException, a subclass of IllegalArgumentException, so text
   * such as "abc" is logged and defaultValue is returned. A null value is never parsed.
   */
  private long parseTime(String value, long defaultValue) {
    long ret = defaultValue;
    if (value != null) {
      try {
        ret = Long.valueOf(value);
      } catch (IllegalArgumentException e) {
        exceptionLogger.caughtException(e);
      }
    }
    return ret;
  }

  /**
   * Handles the two solo create types one after the other, each with its own single batch delete;
   * a type with no games makes no delete call.
   */
  public void deleteOfflineModeGames() {
    List<Game> longGames = this.gameRepository.findGamesByCreateType(GameCreateType.OfflineSoloMode.zTrackString());
    int size = longGames.size();
    if (size > 0) {
      long[] gameIds = new long[size];
      for (int i = 0; i < size; i++) {
        gameIds[i] = longGames.get(i).getGameId();
      }
      this.gameRepository.deleteGames(gameIds);
    }

    List<Game> fastGames = this.gameRepository.findGamesByCreateType(GameCreateType.FastSoloMode.zTrackString());
    size = fastGames.size();
    if (size > 0) {
      long[] gameIds = new long[size];
      for (int i = 0; i < size; i++) {
        gameIds[i] = fastGames.get(i).getGameId();
      }
      this.gameRepository.deleteGames(gameIds);
    }
  }

  /**
   * Returns at once; the move runs later on a background thread, so callers must not expect the
   * game to have changed on return.
   */
  final void scheduleBotMove(final long gameId) {
    UIUtils.runOnBackgroundThread(() -> {
      playOfflineMove(gameId);
    });
  }

  private void playOfflineMove(long gameId) {
    // Blocks until the game engine is ready. This happens before taking the lock, so a thread
    // waiting here does not hold up other moves.
    this.application.waitForCocosInit();

    // Wait for the previous move to finish before allocating the buffer.
    synchronized (this.moveLock) {
      // Renames the pooled background thread so it can be told apart in thread dumps and logs.
      Thread.currentThread().setName("Words2GameCenter_OFFLINE_MODE_PLAY_MOVE");
      try {
        Game game = this.gameRepository.getGame(gameId);
        // A finished or out-of-sync game gets no bot move; the early return also releases the
        // lock.
        if (game.isGameOver() || game.isGameOutOfSync()) {
          return;
        }
        // If the opponent made the last played move, it is the user's turn, so the bot must not
        // move; this is logged as an error.
        if (game.getOpponentId() == this.moveRepository.getLastPlayedMoveUserId(gameId)) {
          exceptionLogger.caughtException(
              new Throwable("Bot Tried to play offline move on users turn for gameId " + gameId)
          );
          return;
        }
        // Offline games containing a move with id -1 are invalid and get deleted
        if (gameId < 0) {
          List<Move> moveList = moveRepository.getMoves(gameId);
          boolean invalidGame = false;
          for (Move move : moveList) {
            if (move.getMoveId() == -1) {
              invalidGame = true;
              break;
            }
          }
          if (invalidGame) {
            exceptionLogger.caughtException(new Throwable("Found a -1 move id in game : "+gameId));
            // Uses the list-of-ids overload of deleteGames, not the long[] form used in
            // deleteOfflineModeGames.
            this.gameRepository.deleteGames(new ArrayList<Long>(Arrays.asList(gameId)));
            return;
          }
        }

        // Seven 4-byte values (int and float) fill exactly 28 bytes, in native byte order. The put
        // order below sets the position of each value passed to automateMoveForBot, so reordering
        // them changes what each slot holds.
        ByteBuffer buffer = ByteBuffer.allocateDirect(28).order(ByteOrder.nativeOrder());
        int niceness = 2;
        int score_diff = Words2Config.getSoloPlayBotMaxAllowedScore();
        int score_diff_range = Words2Config.getSoloPlayBotScoreDifferenceBound();
        float score_diff_sensitivity = Words2Config.getSoloPlayBotScoreDifferentialMultiplierBound();
        // The only per-player value; all the others come from Words2Config.
        int wp_sensitivity = userCenter.getBotDifficultyForPlayer();
        float min_multiplier = Words2Config.getSoloPlayBotSensitivityMax();
        float sensitive_range = Words2Config.getSoloPlayBotFudgeFactorMedium();

        buffer.putInt(niceness);
        buffer.putInt(wp_sensitivity);
        buffer.putFloat(min_multiplier);
        buffer.putFloat(sensitive_range);
        buffer.putInt(score_diff_range);
        buffer.putFloat(score_diff_sensitivity);
        buffer.putInt(score_diff);
        // Takes the buffer as filled; its position is left at 28 and is not rewound.
        GameLogicCallbacks.automateMoveForBot(gameId, buffer);

        Words2Callbacks.updateMoveNotifications();

        this.gameNotificationManager.generateLocalNotifForSoloModeGame(gameId);
        this.trackManager.ztCount("notification", "game", "local_notif", "solo_play", "scheduled", GameLanguage.toLanguageAndCountryCode(LocalizationManager.getDefaultLanguageForLocalUser()), null, null, true);
      } catch (GameNotFoundException | OutOfMemoryError e) {
        exceptionLogger.caughtException(e);
      }
    }
  }

  /**
   * Counts solo games among those in the MOVE_USER or MOVE_OPPONENT display states. A negative
   * maximum means no limit: with a max of 3, three games give false; with -1, any count gives
   * true.
   */
  public boolean hasLessThanMaxSoloPlayGames() {
    int soloPlayGameCount = 0;
    List<Game> moveUserGames = this.gameRepository.getGames(true, GameDisplayState.MOVE_USER,  GameDisplayState.MOVE_OPPONENT);
    int numMoveUserGames = moveUserGames.size();
    for (int i = 0; i < numMoveUserGames; i++) {
      if (Words2Config.isSoloModeGame(GameCreateType.mapCreateType(moveUserGames.get(i).getCreateTypeString()))) {
        soloPlayGameCount++;
      }
    }

    int maxSoloPlay = Words2Config.getOfflineSoloPlayMaxGames();
    return soloPlayGameCount < maxSoloPlay || maxSoloPlay < 0;
  }
}
