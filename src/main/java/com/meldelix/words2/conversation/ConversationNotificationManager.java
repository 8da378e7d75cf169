/*
 * Turns an incoming chat push intent into an alert the user sees. handleConversationNotification
 * checks user preferences and conversation availability, then reads the conversation id, message
 * id and game id from the JSON in the "action_params" extra. It may refresh the cached
 * conversation, then finds the opponent and the game, and builds an intent that opens the game
 * list at that game. It then announces the message on the event bus and loads the opponent's
 * bitmap. The callback shows either an inline notification inside the app or a system
 * notification, with or without the bitmap. Missing input or a failed lookup ends the call without
 * an alert, and caught exceptions are logged first.
 */
package com.meldelix.words2.conversation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.ParametizedEvent;
import com.meldelix.words2.inlinenotifications.domain.INotificationManager;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.wfframework.appmodel.conversation.IConversationNotificationManager;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.wwf3.conversation.domain.ConversationInlineShowCriteria;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the framework's conversation notification hook. Every collaborator arrives through
 * the injected constructor and is only read afterwards, so the handler keeps no state between
 * messages.
 */
@Singleton
public class ConversationNotificationManager implements IConversationNotificationManager {
  private ConversationCenter conversationCenter;
  private Words2UserCenter userCenter;
  private Words2GameCenter gameCenter;
  INotificationManager notificationManager;
  Words2Application application;
  private ActivityManager activityManager;
  private Words2ZoomController zoomController;
  private ConversationRepository conversationRepository;
  private EventBus eventBus;
  /**
   * Used as the title of system notifications and supplied by the binding named
   * "application_name".
   */
  private String applicationName;
  private ExceptionLogger exceptionLogger;

  /**
   * Only stores each injected collaborator; no lookups or fetches happen until a push arrives.
   */
  @Inject
  public ConversationNotificationManager(ConversationCenter conversationCenter,
      Words2UserCenter userCenter,
      Words2GameCenter gameCenter,
      INotificationManager notificationManager,
      Words2Application application,
      ActivityManager activityManager,
      Words2ZoomController zoomController,
      ConversationRepository conversationRepository,
      EventBus eventBus,
      @Named("application_name") String applicationName,
      ExceptionLogger exceptionLogger) {
    this.conversationCenter = conversationCenter;
    this.userCenter = userCenter;
    this.gameCenter = gameCenter;
    this.notificationManager = notificationManager;
    this.application = application;
    this.activityManager = activityManager;
    this.zoomController = zoomController;
    this.conversationRepository = conversationRepository;
    this.eventBus = eventBus;
    this.applicationName = applicationName;
    this.exceptionLogger = exceptionLogger;
  }

  @Override
  public void handleConversationNotification(Intent intent) {
    // Stops before touching the intent when notifications in general or chat notifications are
    // switched off, or when the conversation service reports itself unavailable.
    final Words2UserPreferences userPreferences = this.userCenter.getUserPreferences();
    if (!userPreferences.areNotificationsEnabled() ||
        !userPreferences.areChatNotificationsEnabled() ||
        !this.conversationCenter.isAvailable()) {
      return;
    }

    Bundle extras = intent.getExtras();
    if (extras == null) {
      return;
    }

    // The payload is a JSON string stored under "action_params"; without it there is nothing to
    // route, so the push is dropped.
    String actionParamsStr = extras.getString("action_params");
    if (actionParamsStr == null) {
      return;
    }

    String conversationId;
    int lastMessageId;
    long gameId;
    try {
      JSONObject actionParamsJSON = new JSONObject(actionParamsStr);
      // getString throws JSONException when "cid" is absent, and the catch below logs that; the
      // two optional ids fall back to -1 instead.
      conversationId = actionParamsJSON.getString("cid");
      lastMessageId = actionParamsJSON.optInt("mid", -1);
      gameId = actionParamsJSON.optLong("mgid", -1);
      // A missing or non-integer "mid" yields -1 and drops the push. A missing "mgid" is tolerated
      // because the game can still be found by opponent below.
      if (conversationId == null || lastMessageId == -1) {
        return;
      }
    } catch (JSONException e) {
      exceptionLogger.caughtException(e);
      return;
    }

    // Final copies captured by the bitmap callback below; the local applicationName shadows the
    // field of the same name.
    final String conversationId2 = conversationId;
    final String applicationName = this.applicationName;
    final String alertMessage = extras.getString("alert");

    // The conversation is refetched here only when the zoom controller is not available.
    if (!this.zoomController.isAvailable()) {
      // Fetch only the messages after the last cached one, or the whole conversation if none is cached.
      int lastCachedMesaageId = this.conversationRepository.getLastCachedMessageID(conversationId);
      // Example: a cached last id of 41 starts the fetch at 42, while -1 fetches from 0.
      if (lastCachedMesaageId == -1) {
        this.conversationCenter.fetchConversation(conversationId, 0);
      } else {
        this.conversationCenter.fetchConversation(conversationId, lastCachedMesaageId + 1);
      }
    }
    final Words2UserPreferences preferences = this.userCenter.getUserPreferences();

    // Figure out who the opponent is for this message
    final User opponent;
    try {
      // A missing user and an argument the helper rejects both end the handling after logging,
      // since every later step needs the opponent.
      opponent = ConversationUtils.getOpponentUserByConversationId(conversationId);
    } catch (UserNotFoundException e) {
      exceptionLogger.caughtException(e);
      return;
    } catch (IllegalArgumentException e) {
      exceptionLogger.caughtException(e);
      return;
    }

    Game game;
    try {
      // When the lookup by id throws GameNotFoundException, the game is looked up by opponent
      // instead; a null result from either path stops the handling below.
      game = this.gameCenter.getGame(gameId);
    } catch (GameNotFoundException e) {
      game = this.gameCenter.getGameByOpponent(opponent, true);
    }

    if (game == null) {
      return;
    }
    // Records for the opponent that chat goes through conversations in all games, before any alert
    // is built.
    this.conversationRepository.updateUserChatFeatureState(opponent.getUserId(),
        User.ChatFeatureStates.USE_ZCONVERSATION_IN_ALL_GAMES.getValue());

    final long gameIdValue = game.getGameId();
    final String ztrackKey = this.gameCenter.determineZTrackTypeKey(intent);
    // Targets the game list activity and carries the conversation, game and opponent ids as
    // extras. NEW_TASK is required because the application context, not an activity, starts it.
    // CLEAR_TOP with SINGLE_TOP reuses an existing game list instance instead of stacking a new
    // one.
    final Intent openGameIntent = new Intent(this.application,
        this.activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
    openGameIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
        Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    openGameIntent.putExtra("ZCONVERSATION_ID", conversationId);
    openGameIntent.putExtra("GAME_ID", game.getGameId());
    openGameIntent.putExtra("OPPONENT_ID", game.getOpponentId());
    openGameIntent.putExtra("FROM_ZCONVERSATION_CHAT_NOTIFICATION", true);
    openGameIntent.putExtra("FROM_NOTIFICATION", true);
    openGameIntent.putExtra("ztrack_key", ztrackKey);

    // Intent used when the system notification is dismissed; only the system-notification path
    // passes it on.
    final Intent dismissIntentValue = this.gameCenter.onCreateIntentForDismissNotification(game,
        intent);
    final Uri uri;
    // No sound when notification sounds are off. Otherwise the in-game chime plays while the app
    // is open and the regular chime when it is not, both addressed as raw resources by their ids.
    if (!preferences.areNotificationSoundsEnabled()) {
      uri = null;
    } else if (Words2UXActivity.isAppOpen()) {
      uri = Uri.parse(Utils.getResourcePathPrefix()
          + R.raw.notif_chat_received_ingame);
    } else {
      uri = Uri.parse(Utils.getResourcePathPrefix() +
          R.raw.notif_chat_received);
    }

    // Dispatched before the bitmap is requested, independent of how the alert is later presented.
    this.eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.PN_CONVERSATION_RECEIVED,
        conversationId));

    this.gameCenter.loadNotificationUserBitmap(opponent,
        new Words2GameCenter.LoadBitmapCallback() {
          @Override
          public final void onSuccess(Bitmap bitmap) {
            // Prefers the inline banner on the current activity; its show criteria are keyed by
            // the conversation id.
            if (Words2InlineNotification.canShowInlineNotif()) {
              final Words2InlineNotification inlineNotif =
                  Words2InlineNotification.makeInlineNotif(
                      ConversationNotificationManager.this.application.getCurrentActivity(), opponent,
                      bitmap, null, alertMessage,
                      null, openGameIntent, uri);
              inlineNotif.setShowCriteria(
                  new ConversationInlineShowCriteria(conversationId2));
              inlineNotif.show();
            } else {
              // The game id is narrowed to int for the notification id, which keeps its low 32
              // bits: game id 4294967297 becomes 1.
              ConversationNotificationManager.this.notificationManager.postLocalNotification(ConversationNotificationManager.this.application,
                  (int) gameIdValue,
                  R.drawable.notification_icon,
                  bitmap,
                  applicationName,
                  alertMessage,
                  openGameIntent,
                  dismissIntentValue,
                  preferences.isNotificationVibrationEnabled(),
                  uri, true, 1);
            }
          }

          @Override
          public final void onFailure() {
            // Same routing as onSuccess but without an avatar bitmap, so a failed image load still
            // alerts the user.
            if (Words2InlineNotification.canShowInlineNotif()) {
              final Words2InlineNotification inlineNotif =
                  Words2InlineNotification.makeInlineNotif(ConversationNotificationManager.this.application.getCurrentActivity(),
                      opponent, null, null, alertMessage, null, openGameIntent, uri);
              inlineNotif.setShowCriteria(
                  new ConversationInlineShowCriteria(conversationId2));
              inlineNotif.show();
            } else {
              notificationManager.postLocalNotification(application,
                  (int) gameIdValue,
                  R.drawable.notification_icon,
                  null,
                  applicationName,
                  alertMessage,
                  openGameIntent,
                  dismissIntentValue,
                  preferences.isNotificationVibrationEnabled(),
                  uri, true, 1);
            }
          }
        });
  }
}
