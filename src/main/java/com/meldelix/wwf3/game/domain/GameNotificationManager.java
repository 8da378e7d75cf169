/*
 * Turns game push payloads, and payloads built locally for solo games, into system notifications,
 * rich notifications with custom layouts, or in-app inline notifications. handleGameNotification
 * is the single entry point. It rewrites the intent's extras in place (numeric sender id, merged
 * action params, tracking key), builds a data URL from the action params, offers the intent to the
 * move handler and then the nudge handler, and otherwise posts a generic, deep-link or rich
 * notification. The handlers read the rewritten extras, so that rewriting must run first. Images
 * are loaded before posting, and the posting happens inside the load callbacks.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.words2.game.domain.GameCenter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.bugsnag.android.Bugsnag;
import com.google.common.base.Strings;
import com.meldelix.wwf3.ActivityLifecycleListener;
import com.meldelix.wwf3.ActivityManager;
import com.meldelix.wwf3.R;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.alarms.domain.NotificationDismissedBroadcastReceiver;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.wwf3.base.localstorage.LocalStorage;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.wwf3.deeplink.domain.Words2DeepLinkUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.wwf3.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.inlinenotifications.domain.InlineNotification;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.wwf3.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.launch.ui.Words2LaunchActivity;
import com.meldelix.wwf3.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveNotFoundException;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNInlineNotificationHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.richnotifications.RichNotificationConfig;
import com.meldelix.words2.richnotifications.ui.RichNotificationData;
import com.meldelix.words2.richnotifications.RichNotificationView;
import com.meldelix.words2.richnotifications.ui.YourTurnRichNotifView;
import com.meldelix.wwf3.syncservice.domain.SyncService;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.Lazy;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

/**
 * One shared instance; apart from the injected collaborators, the only state it keeps is the
 * default title string.
 */
@Singleton
public class GameNotificationManager {
    /**
     * Tag for the Android log lines written by this class, taken from the simple class name.
     */
    private static final String LOG_TAG = GameNotificationManager.class.getSimpleName();
    /**
     * Extra key for a per-notification title; each reader of this key falls back to
     * notificationTitle when the payload omits it.
     */
    public static final String INTENT_EXTRAS_TITLE_KEY = "title";

    private final Words2UserCenter userCenter;
    private final ExceptionLogger exceptionLogger;
    RichNotificationConfig richNotificationConfig;
    NotificationManager notificationManager;
    Words2Application application;

    /**
     * Same object as application, kept as a Context for resource lookups and for building
     * RemoteViews in the rich notification path.
     */
    Context context;

    private LocalStorage localStorage;

    private ImageLoaderManager imageLoaderManager;

    private final AppIconBadgeManager appIconBadgeManager;

    /**
     * Default title, read once from resources in the constructor.
     */
    private final String notificationTitle;

    private Words2ZTrackHelper ztrackHelper;

    private ZTrackManager ztrackManager;

    /**
     * Lazy, so the GameCenter is only obtained when getNotificationText first needs a game
     * manager.
     */
    private Lazy<GameCenter> gameCenterLazy;

    private GameRepository gameRepository;

    private MoveRepository moveRepository;

    /**
     * Reports whether the app is in the background, which limits the syncs that remote move
     * notifications start.
     */
    private ActivityLifecycleListener activityLifecycleListener;

    private ActivityManager activityManager;

    /**
     * Gates the React Native inline notification path for moves and nudges.
     */
    private ReactNativeEOSConfig reactNativeEOSConfig;

    private RNHelper rnHelper;

    /**
     * Source of the user preferences read for each notification: fast play opt-in, sound and
     * vibration.
     */
    RNSettingsManager rnSettingsManager;

    /**
     * Dagger builds the instance; the constructor only stores the dependencies and reads the
     * default title string.
     */
    @Inject
    GameNotificationManager(final ActivityManager activityManager, final Words2Application application, final LocalStorage localStorage,
                            final Words2ZTrackHelper ztrackHelper, final Words2UserCenter userCenter, ExceptionLogger exceptionLogger,
                            RichNotificationConfig richNotificationConfig, ImageLoaderManager imageLoaderManager,
                            final AppIconBadgeManager appIconBadgeManager, ZTrackManager ztrackManager,
                            NotificationManager notificationManager, Lazy<GameCenter> gameCenterLazy,
                            GameRepository gameRepository, MoveRepository moveRepository,
                            ActivityLifecycleListener activityLifecycleListener, ReactNativeEOSConfig reactNativeEOSConfig,
                            final RNSettingsManager rnSettingsManager, final RNHelper reactNativeHelper) {
        this.activityManager = activityManager;
        this.application = application;
        this.localStorage = localStorage;
        this.ztrackHelper = ztrackHelper;
        this.context = application;
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;
        this.richNotificationConfig = richNotificationConfig;
        this.imageLoaderManager = imageLoaderManager;
        this.appIconBadgeManager = appIconBadgeManager;
        this.ztrackManager = ztrackManager;
        this.notificationManager = notificationManager;
        this.gameCenterLazy = gameCenterLazy;
        this.gameRepository = gameRepository;
        this.moveRepository = moveRepository;
        this.activityLifecycleListener = activityLifecycleListener;
        // Resolved once here, so the stored default title keeps the text it had when the instance
        // was built.
        this.notificationTitle = application.getString(R.string.notification_title);
        this.reactNativeEOSConfig = reactNativeEOSConfig;
        this.rnSettingsManager = rnSettingsManager;
        this.rnHelper = reactNativeHelper;
    }

    /**
     * Builds the game list intent opened when a move notification is tapped, carrying the game id
     * and tracking data, and records a tracking event as a side effect. The sender id is read with
     * getLongExtra, so it only arrives if handleGameNotification has already stored it as a long;
     * a string extra would give the default 0.
     */
    private Intent createGameListIntent(long gameId, Intent intent) {
        String ztrackKey = intent.getStringExtra("ztrack_key");
        long senderZid = intent.getLongExtra("sender_zid", 0);
        Intent gameListIntent = new Intent(this.application, this.activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        // SINGLE_TOP with CLEAR_TOP reuses an existing game list activity instead of stacking
        // another. NEW_TASK is needed when an activity is started from a non-activity context.
        gameListIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        gameListIntent.putExtra("GAME_ID", gameId);
        gameListIntent.putExtra("FROM_MOVE_NOTIFICATION", true);
        gameListIntent.putExtra("FROM_NOTIFICATION", true);
        gameListIntent.putExtra("ztrack_key", ztrackKey);
        // Stamps the time the intent was built, not the time it is tapped.
        gameListIntent.putExtra("ztrack_notif_time", System.currentTimeMillis());
        gameListIntent.putExtra("sender_zid", senderZid);

        try {
            // It's a move if the game has more than one move, otherwise it is an invite.
            String ztMoveType = moveRepository.getMoves(gameId).size() > 1 ? "move" : "invite";
            this.ztrackHelper.pushNotificationMessageClicked(
                    null,
                    ztrackKey,
                    ztMoveType,
                    String.valueOf(gameId),
                    null,
                    null,
                    "received",
                    Words2UXActivity.isAppOpen() ? "app_open" : "app_closed",
                    null,
                    senderZid);
        } catch (GameNotFoundException ex) {
            // ignored, tracking only
        }
        // Returned even when the game lookup failed, since only the tracking depends on the game.
        return gameListIntent;
    }

    /**
     * Builds the broadcast sent when a notification is swiped away, passing on the game id,
     * tracking key and sender id. Like createGameListIntent, it expects sender_zid as a long
     * extra.
     */
    public Intent onCreateIntentForDismissNotification(long gameId, Intent intent) {
        String ztrackKey = intent.getStringExtra("ztrack_key");
        long senderZid = intent.getLongExtra("sender_zid", 0);
        Intent triggerIntent = new Intent(this.application, NotificationDismissedBroadcastReceiver.class);
        triggerIntent.putExtra("GAME_ID", gameId);
        triggerIntent.putExtra("ztrack_key", ztrackKey);
        triggerIntent.putExtra("sender_zid", senderZid);
        return triggerIntent;
    }

    /**
     * Builds the generic tap intent: a VIEW intent on the data URL that carries every extra of the
     * incoming intent plus the notification markers. handleGameNotification has already checked
     * those extras for null before this runs.
     */
    private static Intent createMiscNotificationIntent(Intent intent, String sendKey, String ztrackKey, String dataUrl) {
        Intent miscIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(dataUrl));
        miscIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        miscIntent.putExtras(intent.getExtras());
        miscIntent.putExtra("FROM_NOTIFICATION", true);
        miscIntent.putExtra("FROM_MISC_NOTIFICATION", true);
        miscIntent.putExtra("ztrack_key", ztrackKey);
        if (!TextUtils.isEmpty(sendKey)) {
            miscIntent.putExtra("sendkey", sendKey);
        }
        return miscIntent;
    }

    /**
     * Adds the markers for deep-link intents, which are built fresh without copying the payload's
     * extras, and sets the numeric sender id directly.
     */
    private static void applyMiscNotificationExtras(Intent miscIntent, String ztrackKey, long senderZid) {
        miscIntent.putExtra("FROM_NOTIFICATION", true);
        miscIntent.putExtra("FROM_MISC_NOTIFICATION", true);
        miscIntent.putExtra("ztrack_key", ztrackKey);
        miscIntent.putExtra("sender_zid", senderZid);
    }

    /**
     * Creates a your-turn notification for a solo game by building a push-style payload and
     * routing it through handleGameNotification, as a server push would be routed. Nothing is
     * posted unless the game is offline and it is the user's turn, and lookup failures end
     * quietly.
     */
    public void generateLocalNotifForSoloModeGame(long gameId) {
        try {
            Game game = gameRepository.getGame(gameId);
            if (!game.isOfflineGame() || !game.isYourTurn()) {
                return;
            }

            String alert;
            final Intent intentWithExtras = new Intent();
            final Bundle bundleWithExtras = new Bundle();
            // A finished game uses the fixed game-over text. Otherwise getNotificationText is
            // tried, and a null result, for example for an out-of-sync game, falls back to the
            // generic move text.
            if (game.isGameOver()) {
                alert = this.application.getString(R.string.game_notification_game_over);
            } else {
                alert = getNotificationText(game);
                if (null == alert) {
                    alert = this.application.getString(R.string.game_notification_move_user);
                }
            }
            bundleWithExtras.putString("alert", alert);
            // isLocalMove keeps handleMoveNotification from starting a sync for this move. The
            // fixed tracking key "your_turn" does not contain "nudge", so the nudge handler never
            // takes this payload.
            bundleWithExtras.putString("collapse_key", "move");
            bundleWithExtras.putBoolean("isLocalMove", true);
            bundleWithExtras.putString("ztrack_key", "your_turn");

            try {
                // The action params mirror a server payload, so the data URL built later carries
                // the launch action and game id. If the JSON cannot be built, the payload has no
                // action params, and handleGameNotification then skips the move handler because it
                // needs them.
                JSONObject action_params = new JSONObject();
                action_params.put("launch_action", Words2LaunchActivity.LaunchAction.ShowGame.getValue());
                action_params.put("game_id", gameId);
                bundleWithExtras.putString("action_params", action_params.toString());
            } catch (JSONException ex) {
                // ignored
            }
            // Only a last move with a words entry adds the "move" extra, and
            // handleMoveNotification only claims payloads that contain it; without it the payload
            // ends up as a generic notification. Example: words "QUIZ" with points "22" gives
            // {"word_played":"QUIZ","word_points":22}.
            Move move = moveRepository.getLastMove(gameId);
            if (move != null) {
                String wordsPlayed = move.getCustomProperties().get("words");
                if (!TextUtils.isEmpty(wordsPlayed)) {
                    JSONObject wordObject = new JSONObject();
                    try {
                        // A null or non-numeric points entry makes parseInt throw
                        // NumberFormatException, which drops the whole move extra, so the
                        // notification goes out as a generic one.
                        int wordPoints = Integer.parseInt(move.getCustomProperties().get("points"));
                        wordObject.put("word_played", wordsPlayed);
                        wordObject.put("word_points", wordPoints);
                        bundleWithExtras.putString("move", wordObject.toString());
                    } catch (JSONException | NumberFormatException ex) {
                        // ignored, the notification is sent without the word
                    }
                }
            }
            intentWithExtras.putExtras(bundleWithExtras);
            // Routed like a received push. Since the payload has no url, the data URL starts from
            // the scheme and host in resources.
            handleGameNotification(intentWithExtras);
        } catch (GameNotFoundException | MoveNotFoundException ex) {
            // ignored, no notification
        }

    }

    /**
     * Loads an image at notification size and reports the result through the callback; an empty or
     * null URL fails at once without using the loader. Cancellation and a null or recycled bitmap
     * are both routed to the failure path, so onSuccess only ever receives a usable bitmap.
     */
    public void loadNotificationBitmap(String url, final GameCenter.LoadBitmapCallback callback) {
        if (!TextUtils.isEmpty(url)) {
            final W2ImageLoadingListener listener = new W2ImageLoadingListener() {

                @Override
                public final void onLoadingCancelled(final String imageUri, final View view) {
                    onLoadingFailed(imageUri, view, null);
                }

                @Override
                public final void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
                    if (loadedImage == null || loadedImage.isRecycled()) {
                        onLoadingFailed(imageUri, view, null);
                    } else {
                        callback.onSuccess(loadedImage);
                    }
                }

                @Override
                public final void onLoadingFailed(final String imageUri, final View view, final W2ImageFailReason failReason) {
                    // The base handler runs first, then the caller is told; cancellations and bad
                    // bitmaps also reach the caller through this method.
                    super.onLoadingFailed(imageUri, view, failReason);
                    callback.onFailure();
                }
            };
            imageLoaderManager.loadImageFromURL(url, Words2UXMetrics.PIC_LARGE_90_WIDTH,
                    Words2UXMetrics.PIC_LARGE_90_HEIGHT, listener);
        } else {
            callback.onFailure();
        }
    }

    /**
     * Entry point for a push intent. It returns without posting when the intent, its extras or the
     * alert text are absent, when a fast play payload arrives for a user who has not opted in,
     * when the action params are malformed JSON, or when a deep-link payload arrives while the app
     * is open. The intent's extras are rewritten in place as it goes, and handleMoveNotification
     * and handleNudgeNotification get first refusal before the generic path runs.
     */
    public void handleGameNotification(Intent intent){
        if (intent == null){
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras == null){
            return;
        }

        String alert = extras.getString("alert");
        if (TextUtils.isEmpty(alert)){
            return;
        }

        String url = extras.getString("url");
        String ztrackKey = extras.getString("ztrack_key");
        // The sender id arrives as a string and is stored back as a long, replacing the string
        // extra, because the intent builders read it with getLongExtra. Example: "12345" becomes
        // 12345L; a value such as "abc" is logged and stored as 0.
        String senderZidString = extras.getString("sender_zid", "0");

        long senderZid = 0;
        try {
            senderZid = Long.parseLong(senderZidString);
        } catch (NumberFormatException e) {
            Log.e(LOG_TAG, "Could not parse sender_zid = " + senderZidString);
        }
        intent.putExtra("sender_zid", senderZid);

        // Checked before the badge update, so a dropped fast play notification also leaves the
        // badge unchanged.
        if (TextUtils.equals(ztrackKey, "fast_mode_game") && !this.rnSettingsManager.optedIntoFastPlayNotifs()) {
            return;
        }

        // Update the app icon badge count if one was sent
        String badgeStr = extras.getString("badge");
        // A badge value that is not a number is reported to the exception logger, and the rest of
        // the notification continues.
        if (!TextUtils.isEmpty(badgeStr)) {
            try {
                int badgeValue = Integer.parseInt(badgeStr);
                this.appIconBadgeManager.setCurrentBadgeCount(badgeValue);
            } catch (NumberFormatException e) {
                this.exceptionLogger.caughtException(e);
            }
        }

        String dataUrl;
        if (url != null) {
            if (url.contains("?"))
                dataUrl = url + "&";
            else
                dataUrl = url + "?";
        } else {
            dataUrl = this.application.getString(R.string.application_data_scheme) + "://"
                    + this.application.getString(R.string.application_data_host) + "?";
        }

        StringBuilder dataUrlExtras = new StringBuilder();
        JSONObject action_params = null;

        // ADM payloads carry the action params as top-level "action_params.*" extras,
        // so collect them into one JSON object and put it back as a single extra.
        if (extras.containsKey("adm_message_md5")) {
            action_params = new JSONObject();
            for (String key : extras.keySet()) {
                if (key.startsWith("action_params.")) {
                    // Example: "action_params.game_id" minus its first 14 characters gives
                    // "game_id".
                    final String realkey = key.substring(14); //chop off "action_params."
                    try {
                        action_params.put(realkey, extras.get(key));
                        // Keys are removed from the intent, not from the extras bundle being
                        // looped over, and the merged object is written back below as a single
                        // "action_params" string extra.
                        intent.removeExtra(key);
                    } catch (JSONException e) {
                        //do nothing, we don't care
                    }
                }
            }
            intent.putExtra("action_params", action_params.toString());
        } else {
            // For other payloads the params come as one JSON string. If the string is absent,
            // action_params stays null and the move and nudge handlers pass the payload on, but
            // unparseable JSON ends handling with nothing posted.
            String jsonActionParams = extras.getString("action_params");
            if (jsonActionParams != null) {
                try {
                    action_params = new JSONObject(jsonActionParams);
                } catch (JSONException e) {
                    return; // Malformed. Bad server!
                }
            }
        }

        if (action_params != null) {
            for (Iterator it = action_params.keys(); it.hasNext(); ) {
                Object objectKey = it.next();
                if (objectKey instanceof String) {
                    String strKey = (String)objectKey;
                    String strValue = action_params.opt(strKey).toString();
                    if (strValue == null) {
                        // Do not include this key/value
                    } else {
                        String dataUrlKey = strKey;
                        if ("launch_action".equals(objectKey)) {
                            dataUrlKey = "launchAction";
                        }

                        dataUrlExtras.append(dataUrlKey).append('=').append(Uri.encode(strValue));
                    }
                }
                if (it.hasNext()) {
                    dataUrlExtras.append('&');
                }
            }
        }
        dataUrl += dataUrlExtras;

        // A send key marks a messaging service notification and overrides any tracking key from
        // the payload. With neither, "unknown" is used, so later code always sees a non-empty key.
        String sendKey = extras.getString("sendkey");
        if (!TextUtils.isEmpty(sendKey)) {
            ztrackKey = "messaging_service";
        }
        if (TextUtils.isEmpty(ztrackKey)) {
            ztrackKey = "unknown";
        }
        // Written back before the handlers below, because they read ztrack_key from the intent,
        // not from this local variable.
        intent.putExtra("ztrack_key", ztrackKey);

        // A payload with a "move" extra is consumed by the move handler and a matching nudge by
        // the nudge handler; everything else continues to the generic path.
        if (action_params != null && handleMoveNotification(action_params, intent)) {
            return;
        }
        if (handleNudgeNotification(ztrackKey, action_params, intent, alert)) {
            return;
        }

        int notificationId;

        // Deep-link categories are decided by the tracking key alone. A deep link that arrives
        // while the app is open is tracked as "suppressed" and dropped; every other payload
        // reaching this point is tracked as "received" before its intent is built.
        final boolean isDeepLink = Words2DeepLinkUtils.isDeepLinkCategory(ztrackKey);
        final boolean shouldSuppress = isDeepLink && Words2UXActivity.isAppOpen();
        this.ztrackHelper.pushNotificationMessageClicked(
                sendKey,
                ztrackKey,
                null,
                null,
                null,
                null,
                shouldSuppress ? "suppressed" : "received",
                Words2UXActivity.isAppOpen() ? "app_open" : "app_closed",
                null,
                senderZid);

        if (shouldSuppress) {
            // Do nothing and early out.
            return;
        }

        // The deep-link intent needs action param "a"; "u" is used only when no installed activity
        // resolves "a". When "a" is absent, or it does not resolve and "u" is empty, the error is
        // logged and the generic data URL intent is used instead.
        Intent updatedIntent = null;
        if (isDeepLink) {
            try {
                assert action_params != null;
                String appDeepLinkURL = action_params.getString("a");
                String playStoreURL = action_params.optString("u");
                Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW);
                applyMiscNotificationExtras(deepLinkIntent, ztrackKey, senderZid);
                deepLinkIntent.setData(Uri.parse(appDeepLinkURL));
                // Test if the app deep link resolves to a real activity
                if (deepLinkIntent.resolveActivity(this.application.getPackageManager()) == null) {
                    // Fall back to the Play Store URL
                    if (!TextUtils.isEmpty(playStoreURL)) {
                        deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreURL));
                        applyMiscNotificationExtras(deepLinkIntent, ztrackKey, senderZid);
                    } else {
                        throw new NullPointerException("play store URI is null");
                    }
                }
                updatedIntent = deepLinkIntent;
            } catch (final JSONException | NullPointerException e) {
                this.exceptionLogger.caughtException(e);
            }
            if (updatedIntent == null) {
                updatedIntent = createMiscNotificationIntent(intent, sendKey, ztrackKey, dataUrl);
            }
        } else if (!TextUtils.isEmpty(ztrackKey)
                && (ztrackKey.equals("welcome_wagon") || ztrackKey.startsWith("lapser_wagon") || ztrackKey.startsWith("currle_wagon"))) {
            updatedIntent = new Intent(this.application, this.activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
            updatedIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            updatedIntent.putExtras(intent.getExtras());
            updatedIntent.putExtra("FROM_NOTIFICATION", true);
            updatedIntent.putExtra("FROM_MISC_NOTIFICATION", true);
            updatedIntent.putExtra("ztrack_key", ztrackKey);
        } else {
            updatedIntent = createMiscNotificationIntent(intent, sendKey, ztrackKey, dataUrl);
        }

        // The id is derived from the full data URL, so payloads with identical URLs and params get
        // the same notification id.
        notificationId = dataUrl.hashCode();

        // Sound is null when the user has disabled notification sounds; vibration is read
        // separately when the notification is posted.
        Uri sound = rnSettingsManager.isNotificationSoundEnabled() ? Uri.parse(Utils.getResourcePathPrefix() + "2131755025") : null;
        final String title = extras.getString(INTENT_EXTRAS_TITLE_KEY, notificationTitle);

        String richImageKey = extras.getString("richImageKey");
        String collapsedLayout = extras.getString("collapsedLayoutId");
        String expandedLayout = extras.getString("expandedLayoutId");

        // A non-empty richImageKey selects the downloaded-image layouts. Otherwise profile_image,
        // or else "image", is loaded and the notification is posted with that picture, or without
        // one if loading fails.
        if (!TextUtils.isEmpty(richImageKey)) { // A Rich Notification
            showRichNotification(title, alert, notificationId, sound, richImageKey, collapsedLayout, expandedLayout, LocalizationManager.getDefaultLanguageStringForLocalUser(), updatedIntent);
        } else { // A Standard Notification
            String profileImage = extras.getString("profile_image");
            String image = TextUtils.isEmpty(profileImage) ? extras.getString("image") : profileImage;
            // updatedIntent is assigned on several branches, so it is copied to a final local that
            // the callback can capture.
            final Intent notificationIntent = updatedIntent;
            final Uri finalSound = sound;
            final int finalNotificationId = notificationId;
            loadNotificationBitmap(image, new GameCenter.LoadBitmapCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // Repeats the loader's null and recycled check before posting with the bitmap.
                    if(bitmap != null && !bitmap.isRecycled()){
                        notificationManager.postLocalNotification(
                                application,
                                finalNotificationId,
                                R.drawable.notification_icon,
                                bitmap,
                                title,
                                alert,
                                notificationIntent,
                                null,
                                rnSettingsManager.isVibrationEnabled(),
                                finalSound,
                                true,
                                0);
                    }else{
                        onFailure();
                    }

                }

                @Override
                public void onFailure() {
                    notificationManager.postLocalNotification(
                            application,
                            finalNotificationId,
                            R.drawable.notification_icon,
                            title,
                            alert,
                            notificationIntent,
                            rnSettingsManager.isVibrationEnabled(),
                            finalSound,
                            true);
                }
            });
        }
    }
    /**
     * Downloads the collapsed and expanded images for a rich notification, builds RemoteViews for
     * each and posts them. The URLs are baseUrl + key + "/" + key + "_collapsed_" or "_expanded_"
     * + language + ".png". Example: key "promo" with language "fr" gives baseUrl +
     * "promo/promo_collapsed_fr.png".
     */
    private void showRichNotification(final String title, final String alert, final int notificationId, final Uri sound, final String richImageKey, final String collapsedLayout, final String expandedLayout, final String language, final Intent intent) {
        final String baseUrl = Config.getRichNotifBaseURL();
        final String collapsedImage = baseUrl + richImageKey + "/" + richImageKey + "_collapsed_" + language + ".png";
        final String expandedImage = baseUrl + richImageKey + "/" + richImageKey + "_expanded_" + language + ".png";
        StringBuilder builderLog = new StringBuilder("Fetching rich notif assets - ");
        builderLog.append("collapsed layout = ").append(collapsedLayout);
        builderLog.append(", collapsed image = ").append(collapsedImage);
        builderLog.append(", expanded layout = ").append(expandedLayout);
        builderLog.append(", expanded image = ").append(expandedImage);

        // concat downloads the two images one after the other on the IO scheduler and delivers the
        // results on the main thread. When onCompleted runs, bitmaps therefore holds the collapsed
        // image at index 0 and the expanded image at index 1; any error skips onCompleted.
        Observable.concat(fetchRichAssetObservable(collapsedImage), fetchRichAssetObservable(expandedImage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    // Filled by onNext and read only in onCompleted, which follows both fetches
                    // having each emitted their single bitmap.
                    private final ArrayList<Bitmap> bitmaps = new ArrayList<>();

                    @Override
                    public final void onCompleted() {
                        Bitmap collapsedRichImg = bitmaps.get(0);
                        boolean isDefault = false;
                        int layoutId = 0;
                        int imageViewId = 0;
                        // getIdentifier returns 0 for a name that does not exist, so the named
                        // layout is used only when both it and its "<layout>_image" view id are
                        // found. Otherwise the default layout is used, with the drawable named
                        // "icon" set on it.
                        if (!TextUtils.isEmpty(collapsedLayout)) {
                            layoutId = context.getResources().getIdentifier(collapsedLayout, "layout", context.getPackageName());
                            imageViewId = context.getResources().getIdentifier(collapsedLayout + "_image", "id", context.getPackageName());
                        }
                        if (layoutId != 0 && imageViewId != 0) {
                            isDefault = false;
                        } else {
                            Log.e(LOG_TAG, "Could not load the collapsed layout = " + collapsedLayout);
                            isDefault = true;
                            layoutId = R.layout.notification;
                            imageViewId = R.id.notification_image;
                        }

                        RemoteViews rvSmall = new RemoteViews(context.getPackageName(), layoutId);
                        rvSmall.setImageViewBitmap(imageViewId, collapsedRichImg);
                        if (isDefault) {
                            int smallIconId = context.getResources().getIdentifier("icon", "drawable", context.getPackageName());
                            rvSmall.setImageViewResource(R.id.notification_icon, smallIconId);
                        }

                        Bitmap expandedRichImg = bitmaps.get(1);
                        layoutId = 0;
                        imageViewId = 0;
                        if (!TextUtils.isEmpty(expandedLayout)) {
                            layoutId = context.getResources().getIdentifier(expandedLayout, "layout", context.getPackageName());
                            imageViewId = context.getResources().getIdentifier(expandedLayout + "_image", "id", context.getPackageName());
                        }
                        // The expanded fallback is chosen by aspect ratio using integer division.
                        // Example: 600x300 gives 2 and the 200 layout; 500x300 or 300x300 give 1
                        // and the 100 layout, as does 900x300, which gives 3.
                        if (layoutId != 0 && imageViewId != 0) {
                            // Both found, use them as they are.
                        } else {
                            Log.e(LOG_TAG, "Could not load the expanded layout = " + expandedLayout);
                            if (expandedRichImg.getWidth() / expandedRichImg.getHeight() == 2) {
                                layoutId = R.layout.notification_expanded_200;
                                imageViewId = R.id.notification_expanded_image_200;
                            } else {
                                layoutId = R.layout.notification_expanded_100;
                                imageViewId = R.id.notification_expanded_image_100;
                            }
                        }

                        RemoteViews rvExpanded = new RemoteViews(context.getPackageName(), layoutId);
                        rvExpanded.setImageViewBitmap(imageViewId, expandedRichImg);

                        // Posted with no dismiss intent and only the two custom views, so the
                        // title and alert are not passed on this path.
                        notificationManager.postLocalNotification(application, notificationId, R.drawable.notification_icon, intent, null, rnSettingsManager.isVibrationEnabled(), sound, true, 0, rvSmall, rvExpanded);
                    }

                    @Override
                    public final void onError(final Throwable e) {
                        // Only a non-English attempt retries, and the retry downloads both images
                        // again. An English failure is final: it is reported to the exception
                        // logger and Bugsnag, and a plain title-and-text notification is posted
                        // instead.
                        if (!TextUtils.equals(language, "en")) {
                            // Retry with the English assets
                            showRichNotification(title, alert, notificationId, sound, richImageKey, collapsedLayout, expandedLayout, "en", intent);
                        } else {
                            exceptionLogger.caughtException(LOG_TAG, e);
                            Bugsnag.notify(e);
                            Log.w(LOG_TAG, "Could not load rich notif assets, generating a plain notification");
                            notificationManager.postLocalNotification(application, notificationId, R.drawable.notification_icon,
                                    title, alert, intent, rnSettingsManager.isVibrationEnabled(), sound, true);
                        }
                    }

                    @Override
                    public final void onNext(final Bitmap bitmap) {
                        bitmaps.add(bitmap);
                    }
                });
    }

    /**
     * Wraps one download as an Observable that emits a single bitmap and completes, or signals an
     * error. The download runs on the subscribing thread, which here is the IO scheduler.
     */
    private static Observable<Bitmap> fetchRichAssetObservable(final String url) {
        return Observable.create(subscriber -> fetchBitmapIntoSubscriber(url, subscriber));
    }

    /**
     * Opens the connection, decodes the whole body with BitmapFactory and disconnects whether or
     * not decoding succeeds. A body that does not decode gives null, which is reported through
     * onError rather than thrown.
     */
    private static void fetchBitmapIntoSubscriber(final String url, final Subscriber<? super Bitmap> subscriber) {
        Bitmap myBitmap;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                myBitmap = BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
            if (myBitmap == null) {
                subscriber.onError(new GameNotificationManagerException("Could not decode rich notif asset from: " + url));
                return;
            }
            subscriber.onNext(myBitmap);
            subscriber.onCompleted();
        } catch (Throwable t) {
            // Other failures, such as network errors, are rethrown unchecked through
            // Exceptions.propagate for the Observable to handle.
            throw Exceptions.propagate(t);
        }
    }

    /**
     * @return true if we should throw the notification away and exit handleGameNotification()
     */
    private boolean handleMoveNotification(JSONObject action_params, Intent intent) {
        // Returns false only when the payload has no "move" extra, leaving it to the other
        // handlers; every payload with that extra returns true, even when nothing could be shown.
        // A remote move can start a sync. The move is then shown inline (React Native or native)
        // or posted as a rich or plain system notification, and a game notification is counted as
        // sent.
        final Bundle extras = intent.getExtras();
        // optLong gives 0 when game_id is absent, and 0 is then used as the game id below.
        long gameId = action_params.optLong("game_id");

        boolean isLocalMove = extras.getBoolean("isLocalMove", false);
        if (!extras.containsKey("move")) {
            return false;
        }
        // Remote move notifications trigger a sync.
        if (!isLocalMove) {
            // In the foreground every remote move syncs; in the background only a game not yet
            // stored locally does. A UserNotFoundException skips the sync, but the notification
            // still goes ahead.
            boolean shouldRefresh = true;
            if (this.activityLifecycleListener.isBackground()) {
                // In the background, only sync games we don't have yet.
                shouldRefresh = !this.gameRepository.hasGame(gameId);
            }
            if (shouldRefresh) {
                final Intent serviceIntent = new Intent(this.application.getApplicationContext(), SyncService.class);
                // The sync request carries the push extras and a C2dm poll type, and the sync
                // manager refreshes with the PUSH_NOTIFICATION type.
                serviceIntent.putExtra("PollType", SyncService.SyncServicePollType.C2dm.toString());
                serviceIntent.putExtras(extras);
                try {
                    W2ComponentProvider.get().provideGameSyncManager().refreshState(com.meldelix.words2.syncservice.domain.SyncService.SyncServicePollType.PUSH_NOTIFICATION, serviceIntent);
                } catch (UserNotFoundException ex) {
                    // ignored, the notification is still shown
                }
            }
        }

        final Intent gameListIntent = createGameListIntent(gameId, intent);
        final Intent triggerIntent = onCreateIntentForDismissNotification(gameId, intent);

        final Bundle intentExtras = intent.getExtras();
        final String alert = intentExtras.getString("alert");
        final String title = intentExtras.getString(INTENT_EXTRAS_TITLE_KEY, notificationTitle);

        // The opponent is optional. If the game or user cannot be found it stays null, and the
        // React Native inline path then shows nothing while the other paths still run.
        User opponentTemp = null;
        try {
            final Game game = gameRepository.getGame(gameId);
            opponentTemp = userCenter.getUser(game.getOpponentId());
        } catch (GameNotFoundException | UserNotFoundException e) {
            opponentTemp = null;
        }

        String profileImage = intentExtras.getString("profile_image");
        String image = TextUtils.isEmpty(profileImage) ? intentExtras.getString("image") : profileImage;

        // The sound URI is built from the resource path prefix, or is null when sounds are
        // disabled.
        final Uri sound = rnSettingsManager.isNotificationSoundEnabled() ? Uri.parse(Utils.getResourcePathPrefix() + "2131755026") : null;

        final String moveJsonString = intentExtras.getString("move");

        boolean isRichNotif = false;
        JSONObject jsonObjXtras = null;
        // A rich move notification needs rich notifications enabled and a non-empty word_played;
        // malformed move JSON is logged and the plain notification is used. Example:
        // {"word_played":"QUIZ","word_points":22} qualifies, {"word_points":22} does not.
        if (!TextUtils.isEmpty(moveJsonString)) {
            try {
                jsonObjXtras = new JSONObject(moveJsonString);
                isRichNotif = richNotificationConfig.isRichNotificationsEnabled() && !jsonObjXtras.isNull("word_played") && !TextUtils.isEmpty(jsonObjXtras.optString("word_played"));
            } catch (JSONException e) {
                exceptionLogger.caughtException(LOG_TAG, e);
            }
        }

        // When the React Native inline path applies, no image is loaded and nothing is posted to
        // the system tray.
        if (Words2InlineNotification.canShowInlineNotif() && this.reactNativeEOSConfig.isInlineNotifsEnabled()) {
            User opponent = opponentTemp;
            if (opponent != null) {
                RNInlineNotificationHelper.showRNGameInlineNotif(alert, gameId, opponent.serverId(), false);
            }
        } else {
            final User opponent = opponentTemp;
            final boolean isRichNotifFinal = isRichNotif;
            final JSONObject jsonObjXtrasFinal = jsonObjXtras;
            loadNotificationBitmap(image, new GameCenter.LoadBitmapCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // canShowInlineNotif is asked again when the image result arrives, and a true
                    // answer at that point shows a native inline notification instead of a tray
                    // notification.
                    if (Words2InlineNotification.canShowInlineNotif()) {
                        String contextualText = null;
                        String buttonLabel = null;
                        if (context.getResources().getBoolean(R.bool.inline_notification_new)) {
                            buttonLabel = context.getResources().getString(R.string.notifications_play).toUpperCase();
                        }
                        InlineNotification inlineNotification = Words2InlineNotification.makeInlineNotif(
                                Words2Application.getInstance().getCurrentActivity(),
                                opponent,
                                bitmap,
                                alert,
                                contextualText,
                                buttonLabel,
                                gameListIntent,
                                sound);
                        inlineNotification.setShowCriteria(new MoveInlineShowCriteria(gameId));
                        inlineNotification.show();
                    } else {

                        if (isRichNotifFinal) {
                            // The score and word from the move JSON go to the rich view; optInt
                            // and optString fall back to 0 and "" for absent keys.
                            HashMap<String, Object> extendedProperties = new HashMap<>();
                            extendedProperties.put("SCORE_DISPLAYED_KEY", jsonObjXtrasFinal.optInt("word_points"));
                            extendedProperties.put("WORD_DISPLAYED_KEY", jsonObjXtrasFinal.optString("word_played"));

                            RichNotificationData richNotificationData = RichNotificationData.builder()
                                    .setContentText(alert)
                                    .setBackgroundUrl(richNotificationConfig.getBackgroundImgUrl(1))
                                    .setLayoutType(richNotificationConfig.getLayoutTypeById(1))
                                    .setSmallIcon(bitmap)
                                    .setExtendedProperties(extendedProperties)
                                    .build();

                            YourTurnRichNotifView notifView = new YourTurnRichNotifView();
                            // setupView hands back a view through its callback, and only then is
                            // the notification posted with that view's content and expanded views.
                            notifView.setupView(application, richNotificationData,
                                    view -> postRichNotificationWithView(gameId, title, alert, gameListIntent, triggerIntent, sound, view));
                        } else {
                            notificationManager.postLocalNotification(
                                    application,
                                    (int) gameId,
                                    R.drawable.notification_icon,
                                    bitmap,
                                    title,
                                    alert,
                                    gameListIntent,
                                    triggerIntent,
                                    rnSettingsManager.isVibrationEnabled(),
                                    sound,
                                    true,
                                    0);
                        }
                    }
                }

                @Override
                public void onFailure() {

                    if (Words2InlineNotification.canShowInlineNotif()) {
                        String contextualText = null;
                        String buttonLabel = null;
                        if (context.getResources().getBoolean(R.bool.inline_notification_new)) {
                            buttonLabel = context.getResources().getString(R.string.notifications_play).toUpperCase();
                        }
                        InlineNotification inlineNotification = Words2InlineNotification.makeInlineNotif(
                                Words2Application.getInstance().getCurrentActivity(),
                                opponent,
                                null,
                                alert,
                                contextualText,
                                buttonLabel,
                                gameListIntent,
                                sound);
                        inlineNotification.setShowCriteria(new MoveInlineShowCriteria(gameId));
                        inlineNotification.show();
                    } else {
                        // Without an image, the rich view gets no small icon and is posted through
                        // postInlineRichNotificationWithView, which passes only the custom views
                        // and no title, text or bitmap.
                        if (isRichNotifFinal) {

                            HashMap<String, Object> extendedProperties = new HashMap<>();
                            extendedProperties.put("SCORE_DISPLAYED_KEY", jsonObjXtrasFinal.optInt("word_points"));
                            extendedProperties.put("WORD_DISPLAYED_KEY", jsonObjXtrasFinal.optString("word_played"));
                            RichNotificationData richNotificationData = RichNotificationData.builder()
                                    .setContentText(alert)
                                    .setBackgroundUrl(richNotificationConfig.getBackgroundImgUrl(1))
                                    .setLayoutType(richNotificationConfig.getLayoutTypeById(1))
                                    .setSmallIcon(null)
                                    .setExtendedProperties(extendedProperties)
                                    .build();

                            YourTurnRichNotifView notifView = new YourTurnRichNotifView();
                            notifView.setupView(application, richNotificationData,
                                    view -> postInlineRichNotificationWithView(gameId, gameListIntent, triggerIntent, sound, view));
                        } else {
                            notificationManager.postLocalNotification(
                                    application,
                                    (int) gameId,
                                    R.drawable.notification_icon,
                                    null,
                                    title,
                                    alert,
                                    gameListIntent,
                                    triggerIntent,
                                    rnSettingsManager.isVibrationEnabled(),
                                    sound,
                                    true,
                                    0);
                        }
                    }
                }

                // Posts a tray notification with title, text and both custom views of the rich
                // layout. The bitmap argument is null because the image was given to the rich view
                // as its small icon.
                private void postRichNotificationWithView(long gameId, String title, String alert, Intent gameListIntent, Intent triggerIntent, Uri sound, RichNotificationView richNotifView) {
                    notificationManager.postLocalNotification(
                            application,
                            (int) gameId,
                            R.drawable.notification_icon,
                            null,
                            title,
                            alert,
                            gameListIntent,
                            triggerIntent,
                            rnSettingsManager.isVibrationEnabled(),
                            sound,
                            true,
                            0,
                            richNotifView.getContentView(),
                            richNotifView.getExpandedContentView());
                }

                // Posting variant without title, text or bitmap; everything visible comes from the
                // two custom views.
                private void postInlineRichNotificationWithView(long gameId, Intent gameListIntent, Intent triggerIntent, Uri sound, RichNotificationView richNotifView) {
                    notificationManager.postLocalNotification(
                            application,
                            (int) gameId,
                            R.drawable.notification_icon,
                            gameListIntent,
                            triggerIntent,
                            rnSettingsManager.isVibrationEnabled(),
                            sound,
                            true,
                            0,
                            richNotifView.getContentView(),
                            richNotifView.getExpandedContentView());
                }
            });
        }

        // Counted on every path that reaches this point, including when no opponent was found and
        // nothing was shown.
        this.ztrackManager.ztCount(
                "notification_android",
                "game",
                "sent",
                ApplicationUtils.getConnectionType(this.application),
                ApplicationUtils.getVersionName(this.application),
                null,
                null);
        return true;
    }

    /**
     * @return true if we should throw the notification away and exit handleGameNotification()
     */
    private boolean handleNudgeNotification(final String ztrackKey, final JSONObject actionParams, final Intent intent, final String alert) {
        // Claims only payloads whose tracking key contains "nudge" and whose params ask to show a
        // game with a positive id. A GameNotFoundException is logged and returns false, so the
        // generic path posts the notification instead.
        if (actionParams != null && !TextUtils.isEmpty(ztrackKey) && ztrackKey.contains("nudge")) {
            // Missing keys give "" and 0, and 0 fails the gameId > 0 check.
            final String launchAction = actionParams.optString("launch_action");
            final long gameId = actionParams.optLong("game_id");
            // Once the game loads, this returns true whatever sendNudgeNotification decides, so a
            // nudge it filters out is not shown by any other path.
            if (Words2LaunchActivity.LaunchAction.ShowGame.getValue().equals(launchAction) && gameId > 0) {
                try {
                    sendNudgeNotification(gameId, intent, alert);
                    return true;
                } catch (GameNotFoundException e) {
                    this.exceptionLogger.caughtException(e);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Shows a nudge for a game and returns whether it did. It returns false without counting
     * anything when the game is not in MOVE_USER, the opponent id is 4L or the game is over. It
     * also returns false, after counting a sent nudge, when the opponent user cannot be found.
     */
    private boolean sendNudgeNotification(final long gameId, final Intent intent, final String alert) throws GameNotFoundException {
        final Game game = this.gameRepository.getGame(gameId);

        // Only show nudges for running games where it is the user's turn against a non-CPU opponent.
        if (game.getGameDisplayState() != GameDisplayState.MOVE_USER
                || game.getOpponentId() == 4L || game.isGameOver()) {
            return false;
        }

        // Counted before the opponent lookup, so a nudge that fails that lookup is still counted
        // as sent.
        this.ztrackManager.ztCount(
                "notification_android",
                "nudge",
                "sent",
                ApplicationUtils.getConnectionType(this.application),
                ApplicationUtils.getVersionName(this.application),
                null,
                null);

        try {
            final String ztrackKey = intent.getStringExtra("ztrack_key");
            final long senderZid = intent.getLongExtra("sender_zid", 0);
            long gameIdValue = game.getGameId();
            // Unlike the move notification intent, this one carries FROM_NUDGE and no
            // FROM_MOVE_NOTIFICATION flag, and its tracking call is made right here.
            Intent gameListIntent = new Intent(this.application, this.activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
            gameListIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            gameListIntent.putExtra("GAME_ID", gameIdValue);
            gameListIntent.putExtra("FROM_NOTIFICATION", true);
            gameListIntent.putExtra("FROM_NUDGE", true);
            gameListIntent.putExtra("ztrack_key", ztrackKey);
            gameListIntent.putExtra("sender_zid", senderZid);

            this.ztrackHelper.pushNotificationMessageClicked(null,
                    ztrackKey,
                    null,
                    String.valueOf(gameIdValue),
                    null,
                    null,
                    "received",
                    Words2UXActivity.isAppOpen() ? "app_open" : "app_closed",
                    null,
                    senderZid);
            final Intent triggerIntent = onCreateIntentForDismissNotification(game.getGameId(), intent);

            final User opponent = this.userCenter.getUser(game.getOpponentId());
            final String opponentPlayerName = opponent.getShortDisplayName();
            final String nudgeTitle = this.application.getString(R.string.nudge_notification_title);
            final String nudgeMessage;
            // The payload's alert wins; only an empty alert is replaced by a message built with
            // the opponent's short name.
            if (Strings.isNullOrEmpty(alert)) {
                nudgeMessage = this.application.getString(R.string.nudge_notification_message, opponentPlayerName);
            } else {
                nudgeMessage = alert;
            }

            final String profileImageUrl;
            // A profile_image extra overrides the opponent's stored picture URL.
            if (intent.getExtras() != null) {
                profileImageUrl = intent.getExtras().getString("profile_image", opponent.getProfilePictureURL());
            } else {
                profileImageUrl = opponent.getProfilePictureURL();
            }

            if (Words2InlineNotification.canShowInlineNotif() && this.reactNativeEOSConfig.isInlineNotifsEnabled()) {
                RNInlineNotificationHelper.showRNGameInlineNotif(nudgeMessage, gameId, game.getOpponentId(), false);
            } else {
                Uri sound = null;
                if (rnSettingsManager.isNotificationSoundEnabled()) {
                    // Separate sound resources are picked for app open and app closed; the sound
                    // is null when sounds are disabled.
                    if (Words2UXActivity.isAppOpen()) {
                        sound = Uri.parse(Utils.getResourcePathPrefix() + "2131755024");
                    } else {
                        sound = Uri.parse(Utils.getResourcePathPrefix() + "2131755023");
                    }
                }
                final Uri finalSound = sound;
                loadNotificationBitmap(profileImageUrl, new GameCenter.LoadBitmapCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (Words2InlineNotification.canShowInlineNotif()) {
                            // The nudge title and message fill the text slots, and no button label
                            // is given.
                            final InlineNotification inlineNotification = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), opponent, bitmap,
                                    nudgeTitle, nudgeMessage, null, gameListIntent, finalSound);
                            inlineNotification.show();
                        } else {
                            // Nudges also use the game id as notification id, so a nudge and a
                            // move notification for the same game share an id.
                            notificationManager.postLocalNotification(application, (int) game.getGameId(), R.drawable.notification_icon, bitmap, nudgeTitle, nudgeMessage, gameListIntent,
                                    triggerIntent, rnSettingsManager.isVibrationEnabled(), finalSound, true, 0);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (Words2InlineNotification.canShowInlineNotif()) {
                            final InlineNotification inlineNotification = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), opponent, null,
                                    nudgeTitle, nudgeMessage, null, gameListIntent, finalSound);
                            inlineNotification.show();
                        } else {
                            notificationManager.postLocalNotification(application, (int) game.getGameId(), R.drawable.notification_icon, null, nudgeTitle, nudgeMessage, gameListIntent,
                                    triggerIntent, rnSettingsManager.isVibrationEnabled(), finalSound, true, 0);
                        }
                    }
                });
            }

            return true;
        } catch (final UserNotFoundException ex) {
            Log.e(LOG_TAG, "Error", ex);
            return false;
        }
    }

    /**
     * Picks a status message for a solo game notification. It returns null for out-of-sync games,
     * for finished games in a state the switch does not list, and when no game manager can be
     * built; the caller then uses its generic text.
     */
    private String getNotificationText(Game game) {
        if (game.isGameOutOfSync()) {
            // Out-of-sync games fall back to the generic move notification text.
            return null;
        }

        String opponentName = game.getOpponentName();
        // For any opponent id other than 4L, the locally stored user's short name replaces the
        // name stored on the game, if that user exists.
        if (game.getOpponentId() != 4L) {
            try {
                User opponent = this.localStorage.getUser(game.getOpponentId());
                opponentName = opponent.getShortDisplayName();
            } catch (UserNotFoundException ex) {
                // Keep the game's opponent name.
            }
        }
        Context ctx = this.application;
        if (game.isGameOver()) {
            // Decline checks come before the result, so a declined invite never reports a win,
            // loss or draw.
            if (game.isDeclinedByOpponent()) {
                return ctx.getString(R.string.game_status_invite_declined_opponent);
            } else if(game.isDeclinedByYou()) {
                return ctx.getString(R.string.game_status_invite_declined_user);
            } else {
                switch (game.getGameDisplayState()) {
                    case WON_USER:
                    case RESIGNED_OPPONENT:
                        return ctx.getString(R.string.game_status_won_user);
                    case WON_OPPONENT:
                    case RESIGNED_USER:
                        return ctx.getString(R.string.game_status_won_opponent);
                    case DRAW:
                        return ctx.getString(R.string.game_status_draw);
                }
            }
        } else {
            // In a running game, the turn and move count come from a game manager built through
            // GameCenter. Example: on the user's turn, a move count of 1 picks the first-move
            // string and 5 picks the regular move string; on the opponent's turn, the
            // opponent-move string is used.
            IGameManager gameManager = null;
            try {
                gameManager = gameCenterLazy.get().constructGameManager(game.getGameId());
            } catch (GameNotFoundException e) {
                return null;
            }
            if(gameManager.isYourTurn()){
                if (gameManager.getMoveCount() == 1) {
                    return ctx.getString(R.string.game_status_first_move_user, opponentName);
                } else {
                    return ctx.getString(R.string.game_status_move_user, opponentName);
                }
            } else {
                return ctx.getString(R.string.game_status_move_opponent, opponentName);
            }
        }
        return null;
    }
}
