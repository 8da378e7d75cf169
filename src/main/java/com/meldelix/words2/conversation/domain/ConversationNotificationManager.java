/*
 * Turns a chat push intent into a user-facing alert. It checks the user's notification settings
 * and parses the JSON in the "action_params" extra for the conversation, message and game ids. It
 * then requests missing messages when the real-time channel is unavailable, resolves the opponent
 * and game, and records that the opponent's chat was received. After dispatching
 * CONVERSATION_NOTIFICATION_RECEIVED it shows either an inline in-app notification or a system
 * notification. The system path loads the opponent's avatar first and builds the notification in
 * NotificationLoadedCallback once loading ends, with or without the bitmap.
 */
package com.meldelix.words2.conversation.domain;


import com.meldelix.wfframework.appmodel.conversation.IConversationNotificationManager;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameNotificationManager;
import com.meldelix.words2.inlinenotifications.domain.INotificationManager;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.reactnative.RNInlineNotificationHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class ConversationNotificationManager implements IConversationNotificationManager {

    private ConversationCenter conversationCenter;
    private Words2UserCenter userCenter;
    private GameCenter gameCenter;
    RNSettingsManager settingsManager;
    INotificationManager notificationManager;
    Words2Application application;
    private ActivityManager activityManager;
    private Words2ZoomController zoomController;
    private ConversationRepository conversationRepository;
    private EventBus eventBus;
    private String applicationName;
    private ExceptionLogger exceptionLogger;
    private GameNotificationManager gameNotificationManager;
    private ReactNativeEOSConfig reactNativeEOSConfig;

    @Inject
    public ConversationNotificationManager(
            ConversationCenter conversationCenter, Words2UserCenter userCenter, GameCenter gameCenter,
            INotificationManager notificationManager, Words2Application application,
            ActivityManager activityManager, Words2ZoomController zoomController, ConversationRepository conversationRepository,
            EventBus eventBus, @Named("application_name") String applicationName, ExceptionLogger exceptionLogger,
            GameNotificationManager gameNotificationManager, ReactNativeEOSConfig reactNativeEOSConfig,
            RNSettingsManager settingsManager) {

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
        this.gameNotificationManager = gameNotificationManager;
        this.reactNativeEOSConfig = reactNativeEOSConfig;
        this.settingsManager = settingsManager;
    }

    @Override
    public void handleConversationNotification(final Intent intent) {
        // Both the global notification switch and the chat opt-in must be on. Otherwise nothing
        // happens at all: no prefetch, no event and no notification.
        if (userCenter.getUserPreferences().areNotificationsEnabled() && settingsManager.optedIntoChatNotifs()) { //only alert user about any notification if enabled
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }

            String actionParams = bundle.getString("action_params");
            if (actionParams == null) {
                return;
            }

            String conversationId;
            int messageId;
            long gameId;

            try {
                // "cid" is required: if it is missing, getString throws JSONException, which is
                // logged and ends handling. "mid" and "mgid" default to -1, so
                // {"cid":"c1","mid":7} gives messageId 7 and gameId -1.
                JSONObject paramObj = new JSONObject(actionParams);
                conversationId = paramObj.getString("cid");
                messageId = paramObj.optInt("mid", -1);
                gameId = paramObj.optLong("mgid", -1L);
            } catch (JSONException e) {
                exceptionLogger.caughtException(e);
                return;
            }
            // A message id of -1, meaning "mid" was absent or non-numeric, drops the notification
            // silently.
            if (conversationId != null && messageId != -1) {
                String finalApplicationName = this.applicationName;
                String secondNotificationAlertText1 = bundle.getString("alert");

                // If zoom is not available ensure that we have cached messages from the server for this conversation.
                if (!zoomController.isAvailable()) {
                    // For example, an empty cache (-1) fetches from offset 0, while a last cached
                    // id of 41 fetches from 42 onward. The fetch runs asynchronously and its
                    // result arrives later on the bus.
                    int lastCachedMessageId = this.conversationRepository.getLastCachedMessageID(conversationId);
                    if (lastCachedMessageId == -1) {
                        this.conversationCenter.fetchConversation(conversationId, 0);
                    } else {
                        this.conversationCenter.fetchConversation(conversationId, lastCachedMessageId + 1);
                    }
                }

                final User opponentUser;
                try {
                    // Both failures end handling, so no notification appears when the opponent
                    // cannot be derived from the conversation id.
                    opponentUser = ConversationUtils.getOpponentUserByConversationId(conversationId);
                } catch (UserNotFoundException e) {
                    this.exceptionLogger.caughtException(e);
                    return; // early out
                }
                catch (IllegalArgumentException e){
                    this.exceptionLogger.caughtException(e);
                    return; //early out
                }

                // Fetch opponent game from messageGroupId, otherwise by opponent
                Game game;
                try {
                    // When "mgid" was absent, -1 is passed here. Only a GameNotFoundException
                    // triggers the lookup by opponent.
                    game = this.gameCenter.getGame(gameId);
                } catch (GameNotFoundException e) {
                    game = this.gameCenter.getGameByOpponent(opponentUser, true, false);
                }
                // With no game found by either lookup, nothing further happens: no chat state
                // update, no event and no notification.
                if (game != null) {
                    // CHAT_RECEIVED is one of the three states that isGameUsingZConv in
                    // ConversationCenter accepts.
                    this.conversationRepository.updateUserChatFeatureState(opponentUser.getUserId(), User.ChatFeatureStates.CHAT_RECEIVED.getValue());
                    final long buttonGameId = game.getGameId();

                    String ztrackTypeKey = this.gameNotificationManager.determineZTrackTypeKey(intent);

                    //Intent to launch activity
                    Intent launchIntent = new Intent(application, activityManager.getActivityClass(ActivityManager.ActivityIdentifier.ACTIVITY_CONVERSATION_VIEW));
                    // NEW_TASK is needed because the activity is started from the application
                    // context. CLEAR_TOP with SINGLE_TOP reuses an existing instance of the
                    // activity instead of stacking a new one.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent.putExtra("ZCONVERSATION_ID", conversationId);
                    launchIntent.putExtra("GAME_ID", game.getGameId());
                    launchIntent.putExtra("OPPONENT_ID", this.gameNotificationManager.getOpponentIdFromGame(game));
                    launchIntent.putExtra("FROM_ZCONVERSATION_CHAT_NOTIFICATION", true);
                    launchIntent.putExtra("FROM_NOTIFICATION", true);
                    launchIntent.putExtra("ztrack_key", ztrackTypeKey);

                    final Intent finalDismissIntent = this.gameNotificationManager.onCreateIntentForDismissNotification(game.getGameId(), intent);


                    // Selects the notification sound from user's settings and the foreground state.
                    Uri soundUri = null;
                    // A null URI leaves the notification builder without a sound. The in-game
                    // sound is chosen only while the app is open.
                    if (!settingsManager.isNotificationSoundEnabled()) {

                    } else if (Words2UXActivity.isAppOpen()) {
                        soundUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_chat_received_ingame);
                    } else {
                        soundUri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_chat_received);
                    }

                    final Uri finalSoundUri = soundUri;
                    final String finalSecondNotificationAlertText1 = secondNotificationAlertText1;
                    // Dispatched before the display path is chosen, so listeners hear it whether
                    // the alert is shown inline or in the system tray.
                    eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.CONVERSATION_NOTIFICATION_RECEIVED, conversationId));
                    // The inline path uses only the alert text and the game and opponent ids. The
                    // launch intent, sound and dismiss intent built above are not used there.
                    if (Words2InlineNotification.canShowInlineNotif() && reactNativeEOSConfig.isInlineNotifsEnabled()) {
                        // Show inline notification
                        RNInlineNotificationHelper.showRNGameInlineNotif(
                                secondNotificationAlertText1, buttonGameId, game.getOpponentId(), true
                        );
                    } else {
                        // The alert text is passed both as the notification text and as the second
                        // alert text, with a null game. Display happens later, in the callback,
                        // once the bitmap load ends.
                        this.gameNotificationManager.loadNotificationBitmap(
                                opponentUser.getProfilePictureURL(),
                                new NotificationLoadedCallback(opponentUser, null, secondNotificationAlertText1,
                                        launchIntent, finalSoundUri, conversationId, buttonGameId, finalApplicationName, finalSecondNotificationAlertText1, finalDismissIntent)


                        );
                    }
                }
            }
        }
    }

    /**
     * Carries everything the notification needs across the asynchronous avatar load, so the outer
     * method can return before anything is shown.
     */
    private class NotificationLoadedCallback implements GameCenter.LoadBitmapCallback {
        User _opponent;
        /**
         * The one construction in this class passes null here.
         */
        @Nullable
        Game _game;
        String _notificationText;
        Intent _launchIntent;
        Uri _soundUri;
        String _zcid;
        long _gameId;
        String _applicationName;
        String _secondNotificationAlertText;
        Intent _dismissIntent;

        public NotificationLoadedCallback(
                final User opponent, @Nullable final Game game,
                final String notificationText, final Intent launchIntent,
                final Uri soundUri, final String zcid, final long gameId,
                final String applicationName, final String secondNotificationAlertText,
                final Intent dismissIntent
        ) {
            this._opponent = opponent;
            this._game = game;
            this._notificationText = notificationText;
            this._launchIntent = launchIntent;
            this._soundUri = soundUri;
            this._zcid = zcid;
            this._gameId = gameId;
            this._applicationName = applicationName;
            this._secondNotificationAlertText = secondNotificationAlertText;
            this._dismissIntent = dismissIntent;
        }

        // Without an avatar the notification is still shown.
        public void onFailure() {
            // A failed avatar load still shows the notification, only without a picture.
            onSuccess(null);
        }

        @Override
        public void onSuccess(final Bitmap avatar) {
            // The bitmap may be null when reached through onFailure.
            Notification notification = ConversationNotificationBuilder
                    .createChatNotification(this._opponent, this._notificationText, this._launchIntent, this._soundUri, avatar, this._dismissIntent, null);

            // The conversation id serves as the notification tag, so every alert for one
            // conversation carries the same tag.
            String notificationTag = this._zcid;
            ConversationNotificationManager.this.notificationManager.displayChatNotification(
                    notificationTag, this._game, notification,
                    this._gameId, this._applicationName
            );
        }
    }

}
