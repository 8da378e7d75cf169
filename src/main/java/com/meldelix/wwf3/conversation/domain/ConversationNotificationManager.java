/*
 * Turns an incoming chat push intent into an alert for the game tied to that conversation.
 * handleConversationNotification reads the extras and drops the push, tracking it as suppressed,
 * when notifications or chat notifications are off. Otherwise it parses the conversation and
 * message ids from the action_params JSON, then resolves the opponent and the game. It builds a
 * game-list launch intent and a dismiss intent and dispatches PN_CONVERSATION_RECEIVED. It then
 * shows a React inline notification, or a native inline or local notification once the opponent's
 * picture has loaded or failed to load.
 */
package com.meldelix.wwf3.conversation.domain;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.meldelix.wwf3.ActivityManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wfframework.appmodel.conversation.IConversationNotificationManager;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameNotificationManager;
import com.meldelix.words2.inlinenotifications.domain.INotificationManager;
import com.meldelix.wwf3.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.reactnative.RNInlineNotificationHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only the collaborators set by the constructor; handling a push changes none of these
 * fields, so nothing carries over from one push to the next.
 */
@Singleton
public class ConversationNotificationManager implements IConversationNotificationManager {
    private static String TAG = "ConversationNotificationManager";
    private Words2UserCenter userCenter;
    private GameCenter gameCenter;
    INotificationManager notificationManager;
    Words2Application application;
    private ActivityManager activityManager;
    private EventBus eventBus;
    /**
     * Injected under the name application_name and passed to postLocalNotification alongside the
     * alert text.
     */
    private String applicationName;
    private ExceptionLogger exceptionLogger;
    private GameNotificationManager gameNotificationManager;
    private ReactNativeEOSConfig reactNativeEOSConfig;
    RNSettingsManager rnSettingsManager;
    private Words2ZTrackHelper zTrackHelper;

    @Inject
    public ConversationNotificationManager(Words2UserCenter userCenter, GameCenter gameCenter, INotificationManager notificationManager,
                                           Words2Application application, ActivityManager activityManager, EventBus eventBus,
                                           @Named("application_name") String applicationName, ExceptionLogger exceptionLogger,
                                           GameNotificationManager gameNotificationManager, ReactNativeEOSConfig reactNativeEOSConfig,
                                           RNSettingsManager rnSettingsManager, Words2ZTrackHelper zTrackHelper) {
        this.userCenter = userCenter;
        this.gameCenter = gameCenter;
        this.notificationManager = notificationManager;
        this.application = application;
        this.activityManager = activityManager;
        this.eventBus = eventBus;
        this.applicationName = applicationName;
        this.exceptionLogger = exceptionLogger;
        this.gameNotificationManager = gameNotificationManager;
        this.reactNativeEOSConfig = reactNativeEOSConfig;
        this.rnSettingsManager = rnSettingsManager;
        this.zTrackHelper = zTrackHelper;
    }

    @Override
    public void handleConversationNotification(Intent intent) {
        // A push without extras is ignored before any tracking happens.
        final Bundle bundle = intent.getExtras();
        if (null == bundle) { return; }

        String ztrackKey = intent.getStringExtra("ztrack_key");

        // sender_zid arrives as a string; a missing one becomes "0", so parsing yields 0.
        String senderZidStr = bundle.getString("sender_zid");
        if (senderZidStr == null) {
            senderZidStr = "0";
        }

        long senderZid = 0l;
        // A malformed value such as "abc" is only logged and leaves senderZid at 0, so handling
        // goes on.
        try {
            senderZid = Long.parseLong(senderZidStr);
        } catch (NumberFormatException numberFormatException) {
            String msg = "Could not parse sender_zid = " + senderZidStr;
            Log.e(TAG, msg);
        }
        // Replaces the string extra with the parsed long in the same intent, so the getLongExtra
        // read further down returns the number.
        intent.putExtra("sender_zid", senderZid);

        // Both the general notification preference and the chat opt-in must be on; otherwise the
        // push is tracked as suppressed, tagged app_open or app_closed, and nothing is shown.
        if (!(userCenter.getUserPreferences().areNotificationsEnabled() && rnSettingsManager.optedIntoChatNotifs())) {
            zTrackHelper.pushNotificationMessageClicked(null, ztrackKey, null, null,
                    null, null, "suppressed", Words2UXActivity.isAppOpen() ? "app_open" : "app_closed", null, senderZid);
            return;
        }

        final String actionParams = bundle.getString("action_params");
        // Without action_params there is no conversation to route to, so the push is dropped
        // without tracking.
        if (actionParams == null) {
            return;
        }

        String conversationIdTemp = null;
        int messageIdTemp = -1;
        long messageGroupIdTemp = -1;

        // getString makes cid required: if it is absent, the JSONException is logged and handling
        // ends. optInt and optLong leave mid and mgid at -1 when they are absent.
        try {
            final JSONObject actionParamsJson = new JSONObject(actionParams);
            conversationIdTemp      = actionParamsJson.getString("cid");
            messageIdTemp           = actionParamsJson.optInt("mid", messageIdTemp);
            messageGroupIdTemp      = actionParamsJson.optLong("mgid", -1);

        } catch (JSONException e) {
            exceptionLogger.caughtException(e);
            return;
        }
        // These are final copies so the anonymous bitmap callback below can capture them.
        final String conversationId = conversationIdTemp;
        final int messageId = messageIdTemp;
        final long messageGroupId = messageGroupIdTemp;

        // Both ids are needed; a mid of -1 means the payload carried no message id.
        if (conversationId == null || messageId == -1) {
            return;
        }

        final String applicationName = this.applicationName;
        final String alert = bundle.getString("alert");

        // Tracked as received only after the push has passed the settings and payload checks.
        zTrackHelper.pushNotificationMessageClicked(null, ztrackKey, null, null,
                null, null, "received", Words2UXActivity.isAppOpen() ? "app_open" : "app_closed", null, senderZid);

        final User opponentUser;

        // The opponent is resolved from the conversation id; an unknown user or a rejected id is
        // logged and ends handling.
        try {
            opponentUser = ConversationUtils.getOpponentUserByConversationId(conversationId);
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
            return;
        } catch (IllegalArgumentException e) {
            exceptionLogger.caughtException(e);
            return;
        }

        Game game;

        try {
            // try and find game by game id
            game = this.gameCenter.getGame(messageGroupId);
        } catch (GameNotFoundException e) {
            // otherwise, get the game by opponent as a fall back
            game = this.gameCenter.getGameByOpponent(opponentUser, true, false);
        }

        // With no game found by either lookup there is no board to open, so nothing is shown.
        if (game == null) {
            return;
        }

        final long gameId = game.getGameId();
        // Reads the extras back from the incoming intent; sender_zid is now the long stored above,
        // defaulting to 0.
        String ztrackKeyExtra = intent.getStringExtra("ztrack_key");
        long senderZidLong = intent.getLongExtra("sender_zid", 0l);

        // The launch intent targets the game-list activity and carries the conversation and game
        // ids plus flags marking it as coming from a chat push.
        final Intent loadGameIntent = new Intent(this.application, activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));

        // NEW_TASK lets the activity start from the application context; CLEAR_TOP with SINGLE_TOP
        // brings an existing game list forward instead of stacking a new one.
        loadGameIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        loadGameIntent.putExtra("ZCONVERSATION_ID", conversationId);
        loadGameIntent.putExtra("GAME_ID", game.getGameId());
        loadGameIntent.putExtra("FROM_ZCONVERSATION_CHAT_NOTIFICATION", true);
        loadGameIntent.putExtra("FROM_NOTIFICATION", true);
        loadGameIntent.putExtra("ztrack_key", ztrackKeyExtra);
        loadGameIntent.putExtra("sender_zid", senderZidLong);
        // Built for this game from the incoming intent; only the local notification path uses it.
        final Intent dismissIntent = gameNotificationManager.onCreateIntentForDismissNotification(game.getGameId(), intent);

        // The sound is null when disabled in settings; otherwise one of two resource paths is
        // picked by whether the app is open.
        final Uri notificationSound;
        if(!rnSettingsManager.isNotificationSoundEnabled()) {
            notificationSound = null;
        } else {
            notificationSound = Words2UXActivity.isAppOpen()
                    ? Uri.parse(Utils.getResourcePathPrefix() + "2131755021")
                    : Uri.parse(Utils.getResourcePathPrefix() + "2131755020");
        }

        // Dispatched before any notification is built, including the React path that returns
        // early, so listeners hear of the message however it is displayed.
        eventBus.dispatchEvent(new ParametizedEvent<String>(Event.Type.PN_CONVERSATION_RECEIVED, conversationId));

        // React inline notification
        if (Words2InlineNotification.canShowInlineNotif() && this.reactNativeEOSConfig.isInlineNotifsEnabled()) {
            // Wins when inline notifications can show and the React config enables them; the
            // picture load and the native notifications are then skipped.
            RNInlineNotificationHelper.showRNGameInlineNotif(alert, gameId, game.getOpponentId(), true);
            return;
        }

        // The opponent's picture loads asynchronously. canShowInlineNotif is checked again when
        // the callback runs, so the choice follows the app state at that moment.
        gameNotificationManager.loadNotificationBitmap(opponentUser.getProfilePictureURL(), new GameCenter.LoadBitmapCallback() {
            @Override public void onSuccess(Bitmap bitmap) {
                if (Words2InlineNotification.canShowInlineNotif()) {
                    // Shown over the current activity. The show criteria keeps it hidden while the
                    // user is on the gameboard or already in this conversation.
                    Words2InlineNotification inlineNotification = Words2InlineNotification.makeInlineNotif(ConversationNotificationManager.this.application.getCurrentActivity(),
                        opponentUser, bitmap, null, alert, null, loadGameIntent, notificationSound);
                    inlineNotification.setShowCriteria(new ConversationInlineShowCriteria(conversationId));
                    inlineNotification.show();
                } else {
                    // Otherwise a local notification is posted with the game id cast to int as its
                    // id, so chat pushes for the same game share one id. Vibration follows the
                    // user's setting.
                    notificationManager.postLocalNotification(ConversationNotificationManager.this.application,
                            (int) gameId, R.drawable.notification_icon,
                            bitmap, applicationName, alert, loadGameIntent,
                            dismissIntent, rnSettingsManager.isVibrationEnabled(),
                            notificationSound, true,
                            1);
                }
            }
            // Same as onSuccess, but with no picture.
            @Override public void onFailure() {
                if (Words2InlineNotification.canShowInlineNotif()) {
                    Words2InlineNotification inlineNotification =  Words2InlineNotification.makeInlineNotif(ConversationNotificationManager.this.application.getCurrentActivity(),
                        opponentUser, null, null, alert, null, loadGameIntent, notificationSound);
                    inlineNotification.setShowCriteria(new ConversationInlineShowCriteria(conversationId));
                    inlineNotification.show();
                } else {
                    notificationManager.postLocalNotification(ConversationNotificationManager.this.application,
                            (int) gameId, R.drawable.notification_icon,
                            null, applicationName, alert, loadGameIntent,
                            dismissIntent, rnSettingsManager.isVibrationEnabled(),
                            notificationSound, true, 1);
                }
            }
        });
    }
}
