/*
 * Serves as the native side of the game-list screen's React Native bridge. It takes calls from JS,
 * parses their payloads into game, move and sync objects, and hands them to the game, move and
 * sync managers. The constructor injects all dependencies and registers the instance for
 * GAMES_DB_UPDATED_AFTER_SYNC. handleFetchGamesResponse parks its promise in pendingFetchPromises,
 * and onEventDispatched resolves and clears all of them when that event arrives, so the JS fetch
 * call waits for the database update. handleCreateGameResponse and handleGameDataUpdateResponse
 * resolve their promise with true in a finally block, so JS gets an answer even when parsing
 * fails.
 */
package com.meldelix.wwf3.reactnative.bridge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.game.ui.Words2GameData;
import com.meldelix.wwf3.jni.Words2Callbacks;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf3.wordrivals.WordRivalsGameNavigatorFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class W3RNGameListBridgeDelegate implements EventBus.IEventHandler, RNGameListBridge.IDelegate {

  @Inject
  @Named("w3_autovalue_gson")
  Gson gson;

  @Inject
  public Words2Application mApplication;

  @Inject
  public W3DeepLinkManager mDeepLinkManager;

  @Inject
  EventBus eventBus;

  @Inject
  ExceptionLogger exceptionLogger;

  @Inject
  GameRepository gameRepository;

  @Inject
  GameCenter gameCenter;

  @Inject
  GameCreateManager gameCreateManager;

  @Inject
  GameSyncManager gameSyncManager;

  @Inject
  MoveManager moveManager;

  @Inject
  RNUtilityHelper rnUtilityHelper;

  @Inject
  ISerializer serializer;

  @Inject
  public GameNavigatorFactory mGameNavigatorFactory;

  @Inject
  public Words2UserCenter mUserCenter;

  @Inject
  WordRivalsGameNavigatorFactory wordRivalsGameNavigatorFactory;

  /**
   * Not field-injected: the constructor takes it from W3ComponentProvider. Screen appearance,
   * pull-to-refresh and diff detection are passed straight to it.
   */
  RNDataSyncHelper rnDataSyncHelper;
  /**
   * Holds promises from handleFetchGamesResponse until the next GAMES_DB_UPDATED_AFTER_SYNC
   * dispatch. It can hold several at once if JS fetches overlap, and each is resolved once with
   * null and then dropped.
   */
  private ArrayList<Promise> pendingFetchPromises = new ArrayList<>();

  @Inject
  public W3RNGameListBridgeDelegate() {
    // Must run before the next line and before any bridge call, because every handler below reads
    // injected fields.
    W3ComponentProvider.get().inject(this);
    rnDataSyncHelper = W3ComponentProvider.get().provideRNDataSyncHelper();
    // Registers with the EventBus.getInstance() singleton, not the injected eventBus field. Only
    // this event type is registered here, which is what onEventDispatched relies on.
    EventBus.getInstance().registerEvent(Event.Type.GAMES_DB_UPDATED_AFTER_SYNC, this);
  }

  @Override
  public void onViewAppear() {
    rnDataSyncHelper.handleGameListAppeared();
  }

  @Override
  public void onViewDisappear() {

  }

  @Override
  public void showGame(long gameId) {
    // The lookup and navigation run on a background thread, so showGame returns to the bridge at
    // once.
    UIUtils.runOnBackgroundThread(() -> openGame(gameId));
  }

  /**
   * Navigates with the id read back from the stored game. When gameCenter has no such game,
   * GameNotFoundException is caught and nothing opens.
   */
  private void openGame(long gameId) {
    Game game = null;
    try {
      game = gameCenter.getGame(gameId);
      mGameNavigatorFactory.create(mApplication.getCurrentActivity()).execute(game.getGameId());
    } catch (GameNotFoundException e) {

    }
  }

  @Override
  public void showWordRivals(long gameId) {
    try {
      // With no current activity nothing happens, and any exception from the navigator is ignored.
      Words2UXBaseActivity currentActivity = mApplication.getCurrentActivity();
      if (currentActivity != null) {
        wordRivalsGameNavigatorFactory.create(currentActivity).execute(gameId);
      }
    } catch (Exception e) {
    }
  }

  @Override
  public void commChannelCellPress(String title, String url, String type) {
    // Read once for all branches. The browser and webview branches need it non-null, while the
    // deeplink branch does not use it.
    Words2UXBaseActivity currentActivity = mApplication.getCurrentActivity();

    // Type matching ignores case, so "WebView" takes the webview branch. An unknown type does
    // nothing.
    if ("browser".equalsIgnoreCase(type)) {
      if (currentActivity != null) {
        currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      }
    } else if ("deeplink".equalsIgnoreCase(type)) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      // The link goes to the deep-link manager as an ACTION_VIEW intent; no activity is started
      // from here.
      mDeepLinkManager.handleDeepLink(intent);
    } else if ("webview".equalsIgnoreCase(type)) {
      if (currentActivity != null) {
        Intent intent = new Intent(currentActivity, Words2UXWebviewActivity.class);
        // Under standard Android rules, CLEAR_TOP together with SINGLE_TOP reuses an existing
        // webview activity at the top of the stack instead of stacking a second one.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        );

        Bundle bundle = new Bundle();
        // The url and title travel as extras under the keys "URL" and "TITLE".
        bundle.putString("URL", url);
        bundle.putString("TITLE", title);
        intent.putExtras(bundle);

        currentActivity.startActivity(intent);
        // Android applies a custom transition only if overridePendingTransition is called right
        // after startActivity.
        currentActivity.overridePendingTransition(
            R.anim.slide_in_from_right,
            R.anim.sink_to_center
        );
      }
    }
  }

  @Override
  public void prePullToRefresh() {
    rnDataSyncHelper.prePullToRefresh();
  }

  @Override
  public void detectDiffInGames(ReadableMap localDataAsMap, Promise promise) {
    rnDataSyncHelper.detectDiffInGames(localDataAsMap, promise);
  }

  @Override
  public void handlePrepollLogic() {
    // no-op
  }

  @Override
  public void syncPracticeGameToNative(ReadableMap in, Promise promise) {
    // toHashMap turns the bridge map into a plain Map for JSONObject. The promise is handed on, so
    // gameCreateManager is responsible for resolving it.
    JSONObject gameData = new JSONObject(in.toHashMap());
    gameCreateManager.syncCreatedPracticeGameFromRN(gameData, promise);
  }

  @Override
  public void handlePostSoloChallengeCreate(Double solochallengeId) {
  }

  @Override
  public void debugCreateGameViaNative(Double opponentId) {
    try {
      // The double id is truncated to long, so 42.0 becomes 42. The game is always created as
      // Recommended and in English, and any failure is ignored.
      gameCreateManager.createGameAgainstUser(new Double(opponentId).longValue(), GameCreateType.Recommended, GameLanguage.ENGLISH);
    } catch (Exception ex) {
      // no-op
    }
  }

  @Override
  public void handleCreateGameResponse(ReadableMap in, Promise promise) {
    try {
      JSONObject gameData = rnUtilityHelper.toRawJSONObject(in);
      // The game is parsed relative to the user id held by WFApplication's user center.
      Game game = com.meldelix.words2.game.data.GameConverter.fromFrameworkGame(serializer.parseGame(gameData, WFApplication.getInstance().getUserCenter().getUser().getUserId()));
      if (game != null) {
        // A solo-progression game fires SOLO_CHALLENGE_GAME_CREATED and any other non-solo-play
        // game fires PVP_GAME_CREATED. A plain solo-play game fires no event but is still
        // initialized and made current.
        if (game.isSoloProgression()) {
          eventBus.dispatchEvent(new Event(Event.Type.SOLO_CHALLENGE_GAME_CREATED));
        } else if (!game.isSoloPlay()) {
          eventBus.dispatchEvent(new Event(Event.Type.PVP_GAME_CREATED));
        }
        gameCreateManager.finishGameInitializationAndGameCreate(game, true);
        gameCenter.setCurrentGame(game.getGameId(), null);
      }
    } catch (Exception e) {
      // no op
    } finally {
      // Resolves true whether or not parsing and setup succeeded.
      promise.resolve(true);
    }
  }

  @Override
  public void isGameIdAvailable(Double gameId, Promise promise) {
    try {
      // The id is truncated to long. The id counts as available when the lookup throws
      // GameNotFoundException or returns null.
      Game checkGame = gameCenter.getGame(gameId.longValue());
      if (checkGame != null) {
        // game already exists, then not available
        promise.resolve(false);
        return;
      }
    } catch (GameNotFoundException ex) {

    }
    // cannot find game, then the id is available
    promise.resolve(true);
  }

  @Override
  public void handleGameDataUpdateResponse(ReadableMap in, Promise promise) {
    try {
      JSONObject gameData = rnUtilityHelper.toRawJSONObject(in);
      Game game = com.meldelix.words2.game.data.GameConverter.fromFrameworkGame(serializer.parseGame(gameData, WFApplication.getInstance().getUserCenter().getUser().getUserId()));
      // The new mode version and data are written before GAME_DATA_UPDATED is dispatched, so
      // listeners see the stored data.
      gameRepository.updateGameData(game.getGameId(), game.getGameModeVersion(), game.getGameData());
      eventBus.dispatchEvent(new Event(Event.Type.GAME_DATA_UPDATED));
      // drop the cached game data held in memory for this game
      Words2GameData.removeGameDataForGame(game.getGameId());
    } catch (Exception e) {
      // no op
    } finally {
      promise.resolve(true);
    }
  }

  @Override
  public void handleFetchGamesResponse(ReadableMap in, Promise promise) {
    try {
      JSONObject gameData = rnUtilityHelper.toRawJSONObject(in);
      // Unlike the create and update handlers, this parse takes the user id from WFCookieJar's
      // authenticated user.
      RemoteServiceSyncResult syncData = com.meldelix.words2.game.data.RemoteServiceSyncResultConverter.fromFrameworkResult(serializer.parseSyncData(gameData, WFCookieJar.getAuthenticatedUser().getUserId()));
      // grab promise and resolve it when we dispatch Event.Type.GAMES_DB_UPDATED_AFTER_SYNC (before the sync starts, which may finish first)
      pendingFetchPromises.add(promise);
      gameSyncManager.handleRNGameFetchResponse(syncData, RemoteServiceErrorCode.Unrecognized);
    } catch (Exception e) {
      // On a parse failure the promise never enters pendingFetchPromises; the sync manager is told
      // InternalClientError with a null result, and JS gets null at once.
      gameSyncManager.handleRNGameFetchResponse(null, RemoteServiceErrorCode.InternalClientError);
      promise.resolve(null);
    }
  }

  @Override
  public void handleResyncGamesResponse(ReadableArray in, Boolean isFake) {
    try {
      JSONArray gameData = rnUtilityHelper.toRawJSONArray(in);
      RemoteServiceResyncResult resyncData = com.meldelix.words2.game.data.RemoteServiceResyncResultConverter.fromFrameworkResult(serializer.parseResyncData(gameData, WFCookieJar.getAuthenticatedUser().getUserId()));
      // isFake is passed on only on success; the failure path always passes false.
      gameSyncManager.handleRNResyncGamesResponse(resyncData, RemoteServiceErrorCode.Unrecognized, isFake);
    } catch (Exception ex) {
      gameSyncManager.handleRNResyncGamesResponse(null, RemoteServiceErrorCode.InternalClientError, false);
    }
  }

  @Override
  public void handleSendMoveToRNResponse(ReadableMap in, Double statusCode, String forgePayload) {
    try {
      Move move = null;
      // The move is optional: a null map or a missing "move" key still reports statusCode with a
      // null move. A status of 200.0 arrives as 200.
      if (in != null && in.hasKey("move")) {
        JSONObject gameData = rnUtilityHelper.toRawJSONObject(in.getMap("move"));
        move = com.meldelix.words2.move.data.MoveConverter.fromFrameworkMove(serializer.parseMove(gameData));
      }
      moveManager.handleSendMoveToRNResponse(move, statusCode.intValue(), forgePayload);
    } catch (JSONException e) {
      // custom status code 600 marks a JSON error
      moveManager.handleSendMoveToRNResponse(null, 600, forgePayload);
    }
  }

  @Override
  public void handleNewMoveResponse(ReadableMap in) {
    if (in != null) {
      try {
        JSONObject gameData = rnUtilityHelper.toRawJSONObject(in);
        Move move = com.meldelix.words2.move.data.MoveConverter.fromFrameworkMove(serializer.parseMove(gameData));
        List<Move> moves = new ArrayList<>();
        moves.add(move);
        // The single move is wrapped in a one-element list for handleIncomingMoves. Move
        // notifications are refreshed only after the moves are handled.
        moveManager.handleIncomingMoves(moves, false);
        Words2Callbacks.updateMoveNotifications();
      } catch (JSONException e) {
        // Parse errors are logged and not rethrown, and a null map is ignored entirely.
        exceptionLogger.caughtException(e);
      }
    }
  }

  @Override
  public void onEventDispatched(Event event) {
    // Resolves every waiting promise with null without looking at the event's contents.
    for (Promise pendingFetchPromise : pendingFetchPromises) {
      pendingFetchPromise.resolve(null);
    }
    //reset after resolve
    pendingFetchPromises.clear();
  }
}
