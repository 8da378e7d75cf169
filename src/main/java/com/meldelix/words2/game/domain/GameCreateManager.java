/*
 * Turns requests for new games into a "gameCreateRequested" JSON event for the React Native layer,
 * then registers the games that come back. The public createGameAgainstUser and createBotGame
 * overloads all end in the seven-argument createGameAgainstUser, which rejects self-play, stamps
 * requestStartTime and sends the event; createRandomGame builds the same payload without an
 * opponent. Practice games come back through syncCreatedPracticeGameFromRN, which parses them and
 * builds the Game on a background thread, and finishGameInitializationAndGameCreate hands each
 * game to the game center and observers. requestStartTime is shared state: it is set when a
 * request is sent, and read and reset to -1 once a created game is registered with timing enabled.
 */
package com.meldelix.words2.game.domain;


import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.Promise;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance per injection scope, so every request sent through it shares requestStartTime; a
 * second request sent before the first game is registered overwrites the start time.
 */
@Singleton
public class GameCreateManager {

  /**
   * Tag passed with each exception given to exceptionLogger; it holds the simple class name once
   * initLogTag has run.
   */
  private static String logTag;
  private Words2Application application;
  private GameRepository gameRepository;
  private UserRepository userRepository;
  private Words2UserCenter userCenter;
  private GameCenter gameCenter;
  private ZTrackManager zTrackManager;
  private ExceptionLogger exceptionLogger;
  private EventBus eventBus;
  private GameObservers gameObservers;
  private GameAlarmManager gameAlarmManager;
  /**
   * Milliseconds since the epoch when the last create request was sent, or -1 when nothing is
   * being timed; finishGameInitializationAndGameCreate reads it and puts it back to -1.
   */
  private long requestStartTime = -1;
  private RNHelper rnHelper;

  // The log tag is only set up when the Adjust SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/domain/GameCreateManager;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/domain/GameCreateManager;-><clinit>()V");
      initLogTag();
      instance.stopMeasure("Lcom/meldelix/words2/game/domain/GameCreateManager;-><clinit>()V");
    }
  }

  static void initLogTag() {
    logTag = GameCreateManager.class.getSimpleName();
  }

  /**
   * Built by GameCreateManager_Factory, which passes the dependencies in this same order; the
   * constructor only stores them.
   */
  @Inject
  GameCreateManager(GameRepository gameRepository, UserRepository userRepository, Words2Application application, Words2UserCenter userCenter,
                    GameCenter gameCenter, ZTrackManager zTrackManager, ExceptionLogger exceptionLogger, EventBus eventBus, GameObservers gameObservers,
                    GameAlarmManager gameAlarmManager, RNHelper rnHelper) {

    this.gameRepository = gameRepository;
    this.userRepository = userRepository;
    this.application = application;
    this.userCenter = userCenter;
    this.gameCenter = gameCenter;
    this.zTrackManager = zTrackManager;
    this.exceptionLogger = exceptionLogger;
    this.eventBus = eventBus;
    this.gameObservers = gameObservers;
    this.gameAlarmManager = gameAlarmManager;
    this.rnHelper = rnHelper;
  }

  /**
   * Runs three guards before any request and returns silently, without calling appModelCallback,
   * when one fails: the opponent has blocked us, we have blocked the opponent, or the opponent is
   * the words coach and the type is not a solo series.
   */
  public void createGameAgainstUser(long opponentId, GameCreateType gameCreateType, final AppModelCallback<Game> appModelCallback, final ThreadMode threadMode, GameLanguage gameLanguage) throws UserNotFoundException {
    // Check if we are blocked by the user we want to create game with.
    if (this.userCenter.isBlockedByUser(opponentId)){
      return;
    }
    // Check in client that we have not blocked the opponent.
    if (BlockUsersManager.getInstance().isUserBlocked(opponentId)) {
      return;
    }

    //Only allow Solo play against the WordsCoach
    if (Words2Config.isWordsCoachId(opponentId)
        && enumSetOf(GameCreateType.SoloSeries, GameCreateType.FastSoloSeries).contains(gameCreateType) == false) {
      // Example: the coach with OfflineSoloMode returns here, because the set holds only
      // SoloSeries and FastSoloSeries.
      return;
    }

    // Passes -1 as matchmakingId, no game data and isFastPlay false.
    createGameAgainstUser(-1, opponentId, gameCreateType, appModelCallback, gameLanguage, null, false);
  }

  /**
   * Sends the request and returns; the created game arrives later, not through a return value.
   * Example payload: {"create_type": type tracking string, "opponent_id": 42, "game":
   * {"game_data": {"game_lang": language code}}}.
   */
  public void createGameAgainstUser(long matchmakingId, long opponentId, GameCreateType gameCreateType, final AppModelCallback<Game> appModelCallback,
                                    GameLanguage gameLanguage, GameData gameData, boolean isFastPlay) throws UserNotFoundException {
    if (userRepository.getUser().getUserId() == opponentId) {
      // The error is posted to the main Looper, so the callback runs on the main thread whatever
      // thread called; no event is sent and requestStartTime stays as it was.
      new Handler(Looper.getMainLooper()).post(() -> reportSelfOpponentError(appModelCallback));
      return;
    }
    // Stamped before the JSON is built, so a JSONException below still leaves the time set.
    requestStartTime = System.currentTimeMillis();
    try {
      JSONObject gameParams = new JSONObject();
      gameParams.put("game_lang", gameLanguage.toLanguageCode());

      JSONObject game = new JSONObject();
      game.put("game_data", gameParams);

      JSONObject params = new JSONObject();
      params.put("create_type", gameCreateType.zTrackString());
      params.put("opponent_id", opponentId);
      params.put("game", game);

      rnHelper.sendEvent("gameCreateRequested", params.toString());
    } catch (JSONException e) {
      // JSON failures surface as an unchecked exception to the caller, not as an error callback.
      throw new RuntimeException("Error preparing values for requesting game create on RN " + e);
    }
  }

  /**
   * Show a match start error when they try to create a game with themselves
   */
  private void reportSelfOpponentError(final AppModelCallback appModelCallback) {
    // A null callback, as passed by the three-argument createGameAgainstUser, means the error is
    // dropped.
    if (appModelCallback != null) {
      appModelCallback.onError(AppModelErrorCode.v, this.application.getString(R.string.error_message_game_create_opponent_invalid_self));
    }
  }

  /**
   * Method to receive info from RN for how to initialize an Offline/FastMode Game
   */
  public void syncCreatedPracticeGameFromRN(JSONObject gameParams, Promise promise) {
    // Any failure here, such as a missing id, is_fast_play, random_seed or game_data key, a
    // failing user lookup or unreadable game data, resolves the promise with false instead of
    // rejecting it.
    try {
      long gameId = gameParams.getLong("id");
      boolean isFastMode = gameParams.getBoolean("is_fast_play");
      long randomSeed = gameParams.getLong("random_seed");
      JSONObject gameDataJsonObject = gameParams.getJSONObject("game_data");
      long userId = userCenter.getUser().getUserId();
      long wordsCoachId = Words2Config.getOfflineWordsCoachId();

      String opponentUserName = this.application.getString(Words2Config.getWordsCoachUserName(true));
      // is_fast_play true picks FastSoloMode, false picks OfflineSoloMode; createPracticeGame
      // checks this to start the fast-mode alarm.
      GameCreateType gameCreateType = isFastMode ? GameCreateType.FastSoloMode : GameCreateType.OfflineSoloMode;
      GameData gameData = GameData.fromJson(gameDataJsonObject.toString());

      // All values are read on the calling thread and captured; the Game is built and registered
      // on a background thread, and the promise is resolved there.
      UIUtils.runOnBackgroundThread(() -> createPracticeGame(gameId, userId, wordsCoachId, opponentUserName, randomSeed, gameData, gameCreateType, promise));
    } catch (Exception ex) {
      promise.resolve(false);
    }
  }

  private void createPracticeGame(long gameId, long userId, long wordsCoachId, String opponentUserName, long randomSeed, GameData gameData, GameCreateType gameCreateType, Promise promise) {
    // The game is stamped with the current time, the user as creator and the coach as opponent,
    // with the create type's tracking string and the language taken from gameData.
    Game game = new Game(gameId, new Date(), userId, 0, wordsCoachId, opponentUserName,
        false, false, randomSeed, 0, gameData, new HashMap<>(), 0,
        gameCreateType.zTrackString(), gameData.gameLanguage(), new ArrayList<>());

    if (gameCreateType == GameCreateType.FastSoloMode) {
      // Fast mode starts with an auto-pass count of 0 and its alarm running before the game is
      // registered.
      gameRepository.updateFastModeAutoPassCountToGame(game, 0);
      gameAlarmManager.startFastMode(game);
    }

    // true enables the timing report, but it only fires if a create request left requestStartTime
    // set.
    finishGameInitializationAndGameCreate(game, true);
    // Resolved only after the game has gone to the game center and observers, so RN gets true
    // after registration.
    promise.resolve(true);
  }

  /**
   * Calls gameCenter.onGameCreated, then gameCenter.createGame, then notifies observers, so
   * observers hear of the game after both game center calls; shouldAddToMemoryCache is used here
   * only to gate the timing report.
   */
  public void finishGameInitializationAndGameCreate(Game game, boolean shouldAddToMemoryCache) {
    if (game == null) {
      // A null game is only logged, so requestStartTime stays as it was and nothing is notified.
      exceptionLogger.caughtException(logTag, new Exception("Game is unexpectedly null, probably during automated testing."));
      return;
    }

    gameCenter.onGameCreated(game);

    gameCenter.createGame(game);

    gameObservers.notifyObserversOnGameCreated(game);

    // Track how long the create request took to be answered
    if (shouldAddToMemoryCache && requestStartTime != -1) {
      // Whole seconds by integer division. Example: sent at 10,000 ms and registered at 13,750 ms
      // gives (13750 - 10000) / 1000 = 3.
      long timeDiff = (System.currentTimeMillis() - requestStartTime) / 1000;

      String connectionType = ApplicationUtils.getConnectionType(this.application);
      String appVersion = ApplicationUtils.getVersionName(this.application);

      // Counts the response time together with the connection type and app version.
      this.zTrackManager.ztCount("server_performance_tracking",
          "new_game_request",
          "time_to_respond",
          connectionType,
          appVersion,
          String.valueOf(timeDiff),
          null);

      // Reset so a later game registered without a fresh request is not timed against this one.
      requestStartTime = -1;
    }
  }

  // Returns an empty set instead of failing when either value is null.
  public static EnumSet enumSetOf(Enum first, Enum second) {
    Logger.d("SafeDK-Special|SafeDK: Call> Ljava/util/EnumSet;->of(Ljava/lang/Enum;Ljava/lang/Enum;)Ljava/util/EnumSet;");
    if (first == null) {
      return (EnumSet) DexBridge.generateEmptyObject("Ljava/util/EnumSet;");
    }
    if (second == null) {
      return (EnumSet) DexBridge.generateEmptyObject("Ljava/util/EnumSet;");
    }
    return EnumSet.of(first, second);
  }

  /**
   * Asks for a new game against the user when nobody needs the created game handed back.
   */
  public void createGameAgainstUser(long opponentId, GameCreateType gameCreateType, GameLanguage gameLanguage) throws UserNotFoundException {
    // Passes null for the callback and thread mode, so a self-opponent error is dropped and
    // blocked cases return silently.
    createGameAgainstUser(opponentId, gameCreateType, null, null, gameLanguage);
  }

  /**
   * Asks the React Native layer for a solo game against the bot; RN hands the game back through
   * syncCreatedPracticeGameFromRN.
   */
  public void createBotGame(final AppModelCallback<Game> appModelCallback, long opponentId, GameLanguage gameLanguage, GameCreateType gameCreateType, GameData gameData) {
    try {
      // isFastPlay is true only for FastSoloMode; a UserNotFoundException is logged rather than
      // thrown, and the callback is not called.
      createGameAgainstUser(-1, opponentId, gameCreateType, appModelCallback, gameLanguage, gameData, gameCreateType == GameCreateType.FastSoloMode);
    } catch (UserNotFoundException e) {
      exceptionLogger.caughtException(logTag, e);
    }
  }

  /**
   * Asks the React Native layer for a game against a random opponent; the payload is the one of
   * createGameAgainstUser without opponent_id, plus create_sub_type when one is given.
   */
  public void createRandomGame(final AppModelCallback<Game> appModelCallback, GameCreateType gameCreateType, String subCreateType, GameLanguage gameLanguage) {
    // Stamped as in createGameAgainstUser, but there is no self-opponent check because no opponent
    // is named.
    requestStartTime = System.currentTimeMillis();
    try {
      JSONObject gameParams = new JSONObject();
      gameParams.put("game_lang", gameLanguage.toLanguageCode());
      JSONObject game = new JSONObject();
      game.put("game_data", gameParams);
      JSONObject params = new JSONObject();
      params.put("create_type", gameCreateType.zTrackString());
      // When null, the key is left out entirely rather than sent as null.
      if (subCreateType != null) {
        params.put("create_sub_type", subCreateType);
      }
      params.put("game", game);
      rnHelper.sendEvent("gameCreateRequested", params.toString());
    } catch (JSONException e) {
      throw new RuntimeException("Error preparing values for requesting game create on RN " + e);
    }
  }

  /** A game against the bot opponent with no extra game data. */
  public void createBotGame(final AppModelCallback<Game> appModelCallback, long opponentId, GameLanguage gameLanguage, GameCreateType gameCreateType) {
    createBotGame(appModelCallback, opponentId, gameLanguage, gameCreateType, null);
  }
}
