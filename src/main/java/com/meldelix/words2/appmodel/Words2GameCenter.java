package com.meldelix.words2.appmodel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.words2.inlinenotifications.domain.INotificationManager;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.GameCenter;
import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.alarms.domain.NotificationDismissedBroadcastReceiver;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.imageloader.ImageLoadedCallback;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.remoteservice.IWords2RemoteService;
import com.meldelix.words2.richnotifications.RichNotificationConfig;
import com.meldelix.words2.richnotifications.RichNotificationView;
import com.meldelix.words2.richnotifications.ui.RichNotificationData;
import com.meldelix.words2.richnotifications.ui.YourTurnRichNotifView;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Words game center: the framework's game model plus offline solo games against the bot,
 * the games waiting in matchmaking, and notifications that show the other player's picture.
 */
public class Words2GameCenter extends GameCenter {

  /**
   * Order of the game list: offline games first while offline mode is on, then the list display order.
   */
  public static final Comparator<Game> GAME_LIST_COMPARATOR = new Words2GameCenter$1();

  /**
   * Told when the picture for a notification has loaded, or could not be loaded.
   */
  public interface LoadBitmapCallback {
    void onSuccess(Bitmap bitmap);

    void onFailure();
  }

  /**
   * The bot of an offline solo game plays under this user id.
   */
  static final long OFFLINE_BOT_USER_ID = 4;

  /**
   * Held while an offline game is created or the bot plays in one.
   */
  final Object mOfflineModeLock = new Object();

  final Words2Application mContext;
  final Context appContext;
  final Words2UserCenter mWords2UserCenter;
  final IWords2RemoteService mWords2RemoteService;
  final Words2ConnectivityManager mConnectivityManager;
  final FastModeManager mFastModeManager;
  final AppIconBadgeManager mAppIconBadgeManager;
  final BrandedSoloPlayManager mSoloPlayManager;
  final RichNotificationConfig mRichNotificationConfig;
  final ImageLoaderManager mImageLoaderManager;
  final Words2ZTrackHelper mZTrackHelper;
  final ActivityManager mActivityManager;

  private final Handler mHandler = new Handler(Looper.getMainLooper());

  /**
   * Games the list shows as still looking for an opponent.
   */
  private final Set<Long> mGamesInMatching = Collections.synchronizedSet(new HashSet<Long>());

  public Words2GameCenter(Words2UserCenter userCenter, IGameVersionManager gameVersionManager, ILocalStorage localStorage,
                          ExceptionLogger exceptionLogger, EventBus eventBus, IWords2RemoteService remoteService,
                          INotificationManager notificationManager, IFeatureManager featureManager,
                          ConfigManager configManager, InventoryManager inventoryManager, ClaimableManager claimableManager,
                          Words2Application application, String applicationName, ZTrackManager zTrackManager,
                          SyncServiceManager syncServiceManager, Words2ConnectivityManager connectivityManager,
                          FastModeManager fastModeManager, AppIconBadgeManager appIconBadgeManager,
                          BrandedSoloPlayManager soloPlayManager, RichNotificationConfig richNotificationConfig,
                          ImageLoaderManager imageLoaderManager, Words2ZTrackHelper zTrackHelper,
                          ActivityManager activityManager, Context context) {
    super(userCenter, gameVersionManager, localStorage, exceptionLogger, eventBus, remoteService, notificationManager,
        featureManager, configManager, inventoryManager, application, applicationName, zTrackManager,
        syncServiceManager, claimableManager);
    mContext = application;
    appContext = context;
    mWords2UserCenter = userCenter;
    mWords2RemoteService = remoteService;
    mConnectivityManager = connectivityManager;
    mFastModeManager = fastModeManager;
    mAppIconBadgeManager = appIconBadgeManager;
    mSoloPlayManager = soloPlayManager;
    mRichNotificationConfig = richNotificationConfig;
    mImageLoaderManager = imageLoaderManager;
    mZTrackHelper = zTrackHelper;
    mActivityManager = activityManager;
    // The bot answers a move in an offline game once its submission starts.
    addObserver(new Words2GameCenter$6(this));
  }

  /**
   * Offline solo games can be made only while the config allows at least one.
   */
  static boolean isOfflineModeEnabled() {
    return Words2Config.getOfflineSoloPlayMaxGames() > 0;
  }

  /**
   * Milliseconds from now until the bot answers this move: the configured response time after
   * the move was made.
   */
  long getBotResponseDelay(Move move, long now) {
    long createdAt = move.getCreatedAt() != null ? move.getCreatedAt().getTime() : now;
    return Math.max(0L, createdAt + Words2Config.getOfflineSoloPlayResponseTime() - now);
  }

  /**
   * The user's move in an offline game has the bot play its answer after the response time.
   */
  void onSubmitMoveStarted(Move move) {
    if (move.getGameId() >= 0 || move.getUserId() == OFFLINE_BOT_USER_ID || move.isGameOverMove()) {
      return;
    }
    mHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        Utils.executeOnThreadPool(new AsyncTask<Void, Void, Void>() {
          @Override
          protected Void doInBackground(Void... params) {
            new Words2GameCenter$4(Words2GameCenter.this, move.getGameId()).run();
            return null;
          }
        });
      }
    }, getBotResponseDelay(move, System.currentTimeMillis()));
  }

  /**
   * A game the server could not make current is taken off the list.
   */
  void hideGameThatCouldNotBeMadeCurrent(long gameId) {
    try {
      hideGame(gameId, false);
    } catch (GameNotFoundException e) {
      mExceptionLogger.caughtException(e);
    }
  }

  /**
   * A fast solo game is played in the user's fast-mode language.
   */
  void setFastSoloModeLanguage(Game game) {
    game.getCustomData().put("game_mode", Game.GameBoardMode.FAST.name());
  }

  /**
   * A fast solo game passes automatically at most the configured number of times.
   */
  void setFastSoloModeMaxAutoPass(Game game) {
    game.getCustomData().put("max_auto_pass", String.valueOf(Words2Config.getOfflineFastModeMaxAutoPass()));
  }

  /**
   * Sets up the rich view of a move notification from the move's properties, then tells the
   * listener.
   */
  void setupRichNotification(Map<String, String> moveProperties, Bitmap bitmap, String title,
                             RichNotificationView.SetupRichNotifListener listener) {
    HashMap<String, Object> extendedProperties = new HashMap<>();
    if (moveProperties != null) {
      extendedProperties.putAll(moveProperties);
    }
    RichNotificationData richNotificationData = RichNotificationData.builder()
        .setContentText(title)
        .setBackgroundUrl(mRichNotificationConfig.getBackgroundImgUrl(1))
        .setLayoutType(mRichNotificationConfig.getLayoutTypeById(1))
        .setSmallIcon(bitmap)
        .setExtendedProperties(extendedProperties)
        .build();
    new YourTurnRichNotifView().setupView(appContext, richNotificationData, listener);
  }

  // Accessors the inner classes call.

  static boolean offlineModeEnabled() {
    return isOfflineModeEnabled();
  }

  static long botResponseDelayFor(Words2GameCenter gameCenter, Move move, long now) {
    return gameCenter.getBotResponseDelay(move, now);
  }

  static void onSubmitMoveStartedFor(Words2GameCenter gameCenter, Move move) {
    gameCenter.onSubmitMoveStarted(move);
  }

  static void hideGameThatCouldNotBeMadeCurrentFor(Words2GameCenter gameCenter, long gameId) {
    gameCenter.hideGameThatCouldNotBeMadeCurrent(gameId);
  }

  static void setFastSoloModeLanguageFor(Words2GameCenter gameCenter, Game game) {
    gameCenter.setFastSoloModeLanguage(game);
  }

  static void setFastSoloModeMaxAutoPassFor(Words2GameCenter gameCenter, Game game) {
    gameCenter.setFastSoloModeMaxAutoPass(game);
  }

  static void setupRichNotificationFor(Words2GameCenter gameCenter, Map<String, String> moveProperties, Bitmap bitmap, String title,
                          RichNotificationView.SetupRichNotifListener listener) {
    gameCenter.setupRichNotification(moveProperties, bitmap, title, listener);
  }

  /**
   * The local user's id, or -1 when no user is signed in.
   */
  public long getLocalUserId(long gameId) {
    try {
      return mWords2UserCenter.getUserId();
    } catch (Exception e) {
      return -1;
    }
  }

  /**
   * The bot's playing strength for the native engine, laid out as the solo mode manager lays it
   * out: four ints and three floats in native byte order.
   */
  public ByteBuffer buildBotParams(Game game) {
    ByteBuffer buffer = ByteBuffer.allocateDirect(28).order(ByteOrder.nativeOrder());
    buffer.putInt(2);
    buffer.putInt(mWords2UserCenter.getBotDifficultyForPlayer());
    buffer.putFloat(Words2Config.getSoloPlayBotSensitivityMax());
    buffer.putFloat(Words2Config.getSoloPlayBotFudgeFactorMedium());
    buffer.putInt(Words2Config.getSoloPlayBotScoreDifferenceBound());
    buffer.putFloat(Words2Config.getSoloPlayBotScoreDifferentialMultiplierBound());
    buffer.putInt(Words2Config.getSoloPlayBotMaxAllowedScore());
    return buffer;
  }

  /**
   * Makes an offline game against the bot when fewer solo games than allowed are running.
   */
  public void createOfflineGame(AppModelCallback<Game> callback, long ownerId, Game.CreateType createType, long seed, GameData gameData) {
    Words2GameCenter$9 createTask = new Words2GameCenter$9(this, ownerId, OFFLINE_BOT_USER_ID, null, seed, gameData, createType, callback);
    Utils.executeOnThreadPool(new Words2GameCenter$10(this, Words2Config.getOfflineSoloPlayMaxGames(), createTask, callback), new Void[0]);
  }

  public void deleteOfflineModeGames() {
    synchronized (mOfflineModeLock) {
      for (Game game : getGames(true)) {
        if (game.isOfflineGame()) {
          try {
            hideGame(game.getGameId(), false);
          } catch (GameNotFoundException e) {
            mExceptionLogger.caughtException(e);
          }
        }
      }
    }
  }

  /**
   * The number of games waiting on a move from either player.
   */
  public int getActiveGames() {
    return getGames(false, Game.DisplayState.MOVE_USER, Game.DisplayState.MOVE_OPPONENT).size();
  }

  public int getNumberOfActiveGamesWithUser(long userId) {
    int count = 0;
    for (Game game : getGames(false, Game.DisplayState.MATCHMAKING, Game.DisplayState.MOVE_USER, Game.DisplayState.MOVE_OPPONENT)) {
      if (game.getOpponentId() == userId) {
        count++;
      }
    }
    return count;
  }

  /**
   * The newest game against this user, finished ones too when asked.
   */
  public Game getGameByOpponent(User opponent, boolean includeGameOver) {
    return getGameByOpponent(opponent, includeGameOver, false);
  }

  public Game getGameByOpponent(User opponent, boolean includeGameOver, boolean yourTurnOnly) {
    if (opponent == null) {
      return null;
    }
    for (Game game : getGames(-1, true)) {
      if (game.getOpponentId() != opponent.getUserId()) {
        continue;
      }
      if (!includeGameOver && game.isGameOver()) {
        continue;
      }
      if (yourTurnOnly && !game.isYourTurn()) {
        continue;
      }
      return game;
    }
    return null;
  }

  /**
   * The opponents' ids of every stored game, hidden ones too when asked.
   */
  public List<Long> getAllIdsFromAllGames(boolean includeHidden) {
    List<Long> ids = new ArrayList<>();
    for (Game game : getGames(includeHidden)) {
      ids.add(game.getOpponentId());
    }
    return ids;
  }

  public void addGameInMatching(long gameId) {
    mGamesInMatching.add(gameId);
  }

  public void clearGamesInMatching() {
    mGamesInMatching.clear();
  }

  public int getNumOfAllSmartMatchRequests() {
    return mGamesInMatching.size();
  }

  /**
   * The fast-mode create type of the same entry point, when there is one.
   */
  public Game.CreateType getFastModeType(Game.CreateType createType) {
    if (createType == null || createType.name().startsWith("Fast")) {
      return createType;
    }
    Game.CreateType fastType = Game.CreateType.mapCreateType("Fast" + createType.zTrackString());
    return fastType != null ? fastType : createType;
  }

  public void createRandomGame(AppModelCallback<Game> callback, Game.CreateType createType, Game.SubCreateType subCreateType,
                               ThreadMode threadMode) {
    // A random game is played in the user's default language.
    try {
      Game.GameLanguage language = Game.GameLanguage.parseDefaultLanguage(mWords2UserCenter.getUser().getExtendedData());
      createGameAgainstUser(-1L, createType, callback, threadMode, language);
    } catch (com.meldelix.words2.user.data.UserNotFoundException e) {
      callback.onError(AppModelErrorCode.UserNotFound, e.getMessage());
    }
  }

  /** A random game in the language the player picked. */
  public void createRandomGame(AppModelCallback<Game> callback, Game.CreateType createType, Game.SubCreateType subCreateType,
                               ThreadMode threadMode, Game.GameLanguage language) {
    try {
      createGameAgainstUser(-1L, createType, callback, threadMode, language);
    } catch (com.meldelix.words2.user.data.UserNotFoundException e) {
      callback.onError(AppModelErrorCode.UserNotFound, e.getMessage());
    }
  }

  public String determineZTrackTypeKey(Intent intent) {
    if (intent == null || intent.getExtras() == null) {
      return null;
    }
    Bundle bundle = intent.getExtras();
    return bundle.getString("ztrack_key");
  }

  public Intent onCreateIntentForDismissNotification(Game game, Intent intent) {
    Intent dismissIntent = new Intent(appContext, NotificationDismissedBroadcastReceiver.class);
    dismissIntent.putExtra("GAME_ID", game.getGameId());
    dismissIntent.putExtra("ztrack_key", determineZTrackTypeKey(intent));
    dismissIntent.putExtra("OPPONENT_ID", game.getOpponentId());
    return dismissIntent;
  }

  /**
   * Opens the main screen for a notification that belongs to no game, under the given tracking key.
   */
  public Intent onCreateIntentForOtherNotifications(String ztrackKey) {
    Intent notificationIntent = new Intent(appContext, mActivityManager.getActivityClass(ActivityManager.ActivityIdentifier.MAIN));
    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    notificationIntent.putExtra("FROM_OTHER_NOTIFICATION", true);
    notificationIntent.putExtra("FROM_NOTIFICATION", true);
    notificationIntent.putExtra("ztrack_key", ztrackKey);
    return notificationIntent;
  }

  /**
   * Loads the user's picture at notification size. A user without a picture fails at once.
   */
  public void loadNotificationUserBitmap(com.meldelix.wwf3.user.data.User user, final LoadBitmapCallback callback) {
    String url = user != null ? user.getProfilePictureURL() : null;
    if (TextUtils.isEmpty(url)) {
      callback.onFailure();
      return;
    }
    mImageLoaderManager.loadImageFromURL(url, Words2UXMetrics.notificationImageWidth, Words2UXMetrics.notificationImageHeight, new ImageLoadedCallback() {
      public void imageLoadCompleted(ImageLoaderManager.ImageLoadResult imageLoadResult) {
        Drawable drawable = imageLoadResult.getDrawable();
        if (drawable == null) {
          callback.onFailure();
          return;
        }
        Bitmap bitmap = Bitmap.createBitmap(Words2UXMetrics.notificationImageWidth, Words2UXMetrics.notificationImageHeight, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, Words2UXMetrics.notificationImageWidth, Words2UXMetrics.notificationImageHeight);
        drawable.draw(new Canvas(bitmap));
        callback.onSuccess(bitmap);
      }
    });
  }

  public void zTrackSessionTrackGamelist(boolean includeOfflineGames) {
    int yourTurnCount = 0;
    int theirTurnCount = 0;
    int gameOverCount = 0;
    for (Game game : getGames(-1, includeOfflineGames)) {
      if (game.isGameOver()) {
        gameOverCount++;
      } else if (game.isYourTurn()) {
        yourTurnCount++;
      } else {
        theirTurnCount++;
      }
    }
    mZTrackManager.ztCount("session", "gamelist", String.valueOf(yourTurnCount), String.valueOf(theirTurnCount), String.valueOf(gameOverCount), null, null, true);
  }
}
