/*
 * Turns push payloads, and events it makes up for solo games, into notifications.
 * handleGameNotification reads the intent's extras and checks the user's opt-ins. It then updates
 * the app badge, rebuilds the action parameters into a launch URL, and tries the move path, then
 * the nudge path, then the misc path. The move and nudge paths build a click intent and a dismiss
 * intent keyed by game id. They pass these to MoveNotificationCallback or
 * NudgeNotificationCallback, which run once loadNotificationBitmap finishes.
 * generateLocalNotifForSoloModeGame builds a payload with the same keys a push carries and feeds
 * it through handleGameNotification; the callbacks read this singleton's package-visible fields.
 */
package com.meldelix.words2.game.domain;



import com.meldelix.wwf3.game.domain.IGameManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.alarms.domain.NotificationDismissedBroadcastReceiver;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.wwf3.base.localstorage.LocalStorage;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.imageloader.ImageLoadedCallback;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.launch.ui.Words2LaunchActivity;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveNotFoundException;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.reactnative.RNInlineNotificationHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.richnotifications.RichNotificationConfig;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import dagger.Lazy;

import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class GameNotificationManager {
    /**
     * Used as the tag when logging and reporting caught exceptions.
     */
    private static String simpleClassName = GameNotificationManager.class.getSimpleName();

    private ActivityManager activityManager;
    /**
     * Default notification title, resolved once from resources in the constructor; used whenever a
     * payload has no "title" extra.
     */
    private final String title;
    private final Words2UserCenter userCenter;
    private final ExceptionLogger exceptionLogger;
    private final AppIconBadgeManager appIconBadgeManager;
    private ActivityLifecycleListener lifecycleListener;
    private ReactNativeEOSConfig reactNativeEOSConfig;
    /**
     * Resolved only inside buildGameStatusText, so a GameCenter is needed only when solo-game
     * status text is built.
     */
    private Lazy<GameCenter> gameCenterLazy;
    private GameRepository gameRepository;
    private MoveRepository moveRepository;
    private LocalStorage localStorage;
    private Words2ZTrackHelper zTrackHelper;
    /**
     * This field and the four below are package-private because MoveNotificationCallback and
     * NudgeNotificationCallback read them directly through their manager reference.
     */
    Context context;
    RichNotificationConfig richNotificationConfig;
    Words2Application application;
    NotificationManager notificationManager;
    RNSettingsManager rnSettingsManager;
    private ImageLoaderManager imageLoaderManager;
    private ZTrackManager zTrackManager;

    @Inject
    GameNotificationManager(ActivityManager activityManager, Words2Application application, LocalStorage localStorage,
                            Words2ZTrackHelper zTrackHelper, Words2UserCenter userCenter, ExceptionLogger exceptionLogger,
                            RichNotificationConfig richNotificationConfig, ImageLoaderManager imageLoaderManager, AppIconBadgeManager appIconBadgeManager,
                            ZTrackManager zTrackManager, NotificationManager notificationManager, Lazy<GameCenter> gameCenterLazy,
                            GameRepository gameRepository, MoveRepository moveRepository,
                            ActivityLifecycleListener lifecycleListener, ReactNativeEOSConfig reactNativeEOSConfig, RNSettingsManager rnSettingsManager) {
        this.activityManager = activityManager;
        this.application = application;
        this.localStorage = localStorage;
        this.zTrackHelper = zTrackHelper;
        // The context is the application itself, so every resource lookup here uses application
        // scope.
        this.context = application;
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;
        this.richNotificationConfig = richNotificationConfig;
        this.imageLoaderManager = imageLoaderManager;
        this.appIconBadgeManager = appIconBadgeManager;
        this.zTrackManager = zTrackManager;

        this.notificationManager = notificationManager;
        this.gameCenterLazy = gameCenterLazy;
        this.gameRepository = gameRepository;
        this.moveRepository = moveRepository;
        this.lifecycleListener = lifecycleListener;
        this.title = this.application.getString(R.string.notification_title);
        this.reactNativeEOSConfig = reactNativeEOSConfig;
        this.rnSettingsManager = rnSettingsManager;
    }

    /**
     * Yields 0 when the game is not stored locally; otherwise delegates to getOpponentIdFromGame.
     */
    private long getOpponentIdFromGameId(long gameId) {
        try {
            Game game = this.gameRepository.getGame(gameId);
            return getOpponentIdFromGame(game);
        } catch (GameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Prefers the opponent's account id from the user center and falls back to the raw opponent id
     * on the game when the user record is missing, so callers may receive either kind of id.
     */
    public long getOpponentIdFromGame(Game game) {
        try {
            return this.userCenter.getUser(game.getOpponentId()).getMeldelixAccountId();
        } catch (UserNotFoundException e) {
            return game.getOpponentId();
        }
    }

    /**
     * Builds the click intent for a move notification. It carries over the incoming intent's
     * ztrack key and records the click-tracking event while the intent is being built.
     */
    private Intent buildMoveIntent(long gameId, Intent intent) {
        // Determine notification type
        String ztrackKey = determineZTrackTypeKey(intent);

        // Build intent
        Intent notificationIntent = new Intent(this.application, this.activityManager.getActivityClass(ActivityManager.ActivityIdentifier.MAIN));
        // NEW_TASK is required because the activity is started from the application context;
        // CLEAR_TOP with SINGLE_TOP reuses an existing main activity instead of stacking a new
        // one.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra("GAME_ID", gameId);
        notificationIntent.putExtra("FROM_MOVE_NOTIFICATION", true);
        notificationIntent.putExtra("FROM_NOTIFICATION", true);
        notificationIntent.putExtra("ztrack_key", ztrackKey);
        notificationIntent.putExtra("ztrack_notif_time", System.currentTimeMillis());
        long oppId = getOpponentIdFromGameId(gameId);
        notificationIntent.putExtra("OPPONENT_ID", oppId);

        try {
            // A game with 1 stored move is tracked as "invite" and one with 2 or more as "move".
            // If the game is missing, the tracking is skipped but the intent is still returned.
            int moveCount = this.moveRepository.getMoves(gameId).size();
            String inviteOrMove = moveCount > 1 ? "move" : "invite";
            String screen = Words2UXActivity.isAppOpen() ? "app_open" : "app_closed";
            this.zTrackHelper.pushNotificationMessageClickedUid("notif", "ok", ztrackKey, inviteOrMove, null, screen, "received", String.valueOf(oppId), true);
        } catch (GameNotFoundException e) {
        }
        return notificationIntent;
    }

    /**
     * Points at the dismissed-notification receiver, so swiping the notification away reports the
     * game, the ztrack key and the opponent id.
     */
    public Intent onCreateIntentForDismissNotification(long gameId, Intent intent) {
        // Determine notification type
        String ztrackKey = determineZTrackTypeKey(intent);

        // Build intent
        Intent dismissIntent = new Intent(this.application, NotificationDismissedBroadcastReceiver.class);
        dismissIntent.putExtra("GAME_ID", gameId);
        dismissIntent.putExtra("ztrack_key", ztrackKey);
        dismissIntent.putExtra("OPPONENT_ID", getOpponentIdFromGameId(gameId));
        return dismissIntent;
    }

    /**
     * Plain launch of the main activity with an empty ztrack key, for notifications that are tied
     * to no game.
     */
    public Intent onCreateIntentForOtherNotifications() {
        Intent notificationIntent = new Intent(this.application, this.activityManager.getActivityClass(ActivityManager.ActivityIdentifier.MAIN));
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra("FROM_OTHER_NOTIFICATION",true);
        notificationIntent.putExtra("FROM_NOTIFICATION",true);
        notificationIntent.putExtra("ztrack_key", "" );
        return notificationIntent;
    }

    /**
     * Opens the URL with ACTION_VIEW, copies every extra from the incoming intent, then sets the
     * notification markers; the category also becomes the ztrack key.
     */
    private static Intent buildMiscIntent(Intent intent, String category, String uriStr) {
        Uri uri = Uri.parse(uriStr);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtras(intent.getExtras());
        i.putExtra("FROM_NOTIFICATION", true);
        i.putExtra("FROM_MISC_NOTIFICATION", true);
        i.putExtra("FROM_MISC_NOTIFICATION_CATEGORY", category);
        i.putExtra("ztrack_key", category);
        return i;
    }

    /**
     * Sets the same markers as buildMiscIntent without copying extras; used for the deep-link
     * intents.
     */
    private static void addMiscNotificationExtras(Intent intent, String category) {
        intent.putExtra("FROM_NOTIFICATION", true);
        intent.putExtra("FROM_MISC_NOTIFICATION", true);
        intent.putExtra("FROM_MISC_NOTIFICATION_CATEGORY", category);
        intent.putExtra("ztrack_key", category);
    }

    /**
     * Acts only on an offline game where it is the user's turn. It builds a payload with the keys
     * a push would carry. isLocalMove=true makes handleMoveNotification skip the sync, and a
     * missing game or move silently drops the notification.
     */
    public void generateLocalNotifForSoloModeGame(long gameId) {
        Game game;
        try {
            game = this.gameRepository.getGame(gameId);
            if (game.isOfflineGame() && game.isYourTurn()) {
                Intent notificationIntent = new Intent();
                Bundle payloadBundle = new Bundle();
                String gameNotifText = null;
                // A finished game gets the fixed game-over text. Otherwise the status text is
                // used, or the generic your-move text when buildGameStatusText returns null.
                if (game.isGameOver()) {
                    gameNotifText = this.application.getString(R.string.game_notification_game_over);
                } else {
                    gameNotifText = buildGameStatusText(game);
                    if (gameNotifText == null) {
                        gameNotifText = this.application.getString(R.string.game_notification_move_user);
                    }
                }
                payloadBundle.putString("alert", gameNotifText);
                payloadBundle.putString("collapse_key", "move");
                payloadBundle.putBoolean("isLocalMove",true);
                payloadBundle.putString("ztrack_key", "your_turn");
                // The action_params string later becomes URL parameters in handleGameNotification,
                // and its game_id is what handleMoveNotification reads.
                try {
                    JSONObject actionJSON = new JSONObject();
                    actionJSON.put("launch_action", Words2LaunchActivity.LaunchAction.OPEN_GAME.getValue());
                    actionJSON.put("game_id", gameId);
                    payloadBundle.putString("action_params", actionJSON.toString());
                } catch (JSONException e) {
                }
                // A "move" extra is added only when the last move has a non-empty "words" and a
                // parseable "points". For example, words "QUIZ" and points "22" give
                // {"word_played":"QUIZ","word_points":22}. Without it, handleMoveNotification
                // returns false and the payload falls through to the later paths.
                Move lastMove = this.moveRepository.getLastMove(gameId);
                if (lastMove != null) {
                    String wordPlayed = lastMove.getCustomProperties().get("words");
                    if (!TextUtils.isEmpty(wordPlayed)) {
                        JSONObject moveObject = new JSONObject();
                        try {
                            int wordPoints = Integer.parseInt(lastMove.getCustomProperties().get("points"));
                            moveObject.put("word_played", wordPlayed);
                            moveObject.put("word_points", wordPoints);
                            payloadBundle.putString("move", moveObject.toString());
                        } catch (JSONException | NumberFormatException e) {
                        }
                    }
                }
                notificationIntent.putExtras(payloadBundle);
                handleGameNotification(notificationIntent);
            }
        } catch (GameNotFoundException e) {
        } catch (MoveNotFoundException e) {
        }
    }

    /**
     * Returns null when there is no intent or it has no extras, and also when the key is absent.
     */
    public String determineZTrackTypeKey(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return null;
        }

        Bundle bundle = intent.getExtras();
        return bundle.getString("ztrack_key");
    }

    /**
     * An empty or null URL fails right away, before this method returns. Otherwise the loader
     * reports back later, and the drawable is painted into an ARGB_8888 bitmap of exactly the
     * notification image size. The bounds are set to the full size, so any drawable is stretched
     * to fill it.
     */
    public void loadNotificationBitmap(String url, GameCenter.LoadBitmapCallback callback) {
        if (!TextUtils.isEmpty(url)) {
            this.imageLoaderManager.loadImageFromURL(url, Words2UXMetrics.notificationImageWidth, Words2UXMetrics.notificationImageHeight, new ImageLoadedCallback() {
                public void imageLoadCompleted(ImageLoaderManager.ImageLoadResult imageLoadResult) {
                    if (imageLoadResult.getDrawable() != null) {
                        Bitmap bitmap = Bitmap.createBitmap(Words2UXMetrics.notificationImageWidth, Words2UXMetrics.notificationImageHeight, Bitmap.Config.ARGB_8888);
                        Canvas c = new Canvas(bitmap);
                        Drawable d = imageLoadResult.getDrawable();
                        d.setBounds(0, 0, Words2UXMetrics.notificationImageWidth, Words2UXMetrics.notificationImageHeight);
                        d.draw(c);
                        callback.onSuccess(bitmap);
                        return;
                    }
                    callback.onFailure();
                }
            });
        } else {
            callback.onFailure();
        }
    }

    /**
     * Each early return below silently drops the notification: no intent, notifications off, no
     * extras, or an empty "alert".
     */
    public void handleGameNotification(Intent intent) {
        if (intent == null) {
            return;
        }

        if (!this.userCenter.getUserPreferences().areNotificationsEnabled()) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        String message = bundle.getString("alert");
        if (TextUtils.isEmpty(message)) {
            return;
        }
        String actionUrl = bundle.getString("url");
        String ztrackCategory = bundle.getString("ztrack_notification_category");
        String notificationType = bundle.getString("ztrack_key");
        // Fast-mode notifications need their own opt-in on top of the general notification
        // setting.
        boolean isFastModeNotif = TextUtils.equals(notificationType, "fast_mode_game");

        if (isFastModeNotif && !this.rnSettingsManager.optedIntoFastPlayNotifs()) {
            return;
        }

        // A badge value that doesn't parse is logged and ignored; the notification still goes
        // ahead.
        String badgeCount = bundle.getString("badge");
        if (!TextUtils.isEmpty(badgeCount)) {
            try {
                this.appIconBadgeManager.setCurrentBadgeCount(Integer.parseInt(badgeCount));
            } catch (NumberFormatException ex) {
                this.exceptionLogger.caughtException(ex);
            }
        }

        if (actionUrl != null) {
            if (actionUrl.contains("?")) {
                actionUrl = actionUrl + "&";
            } else {
                actionUrl = actionUrl + "?";
            }
        } else {
            actionUrl = this.application.getString(R.string.application_data_scheme) + "://" + this.application.getString(R.string.application_data_host) + "?";
        }

        JSONObject actionParamsJSON = null;
        StringBuilder actionUrlParams = new StringBuilder();
        // The rebuilt object is also written back as a single "action_params" string, so later
        // readers of this intent see the same shape as the other payload format.
        if (bundle.containsKey("adm_message_md5")) {
            // flattened "action_params.*" extras are folded back into one JSON object
            actionParamsJSON = new JSONObject();
            for (String key : bundle.keySet()) {
                if (key.startsWith("action_params.")) {
                    String property = key.substring("action_params.".length());
                    try {
                        actionParamsJSON.put(property, bundle.get(key));
                        intent.removeExtra(key);
                    } catch (JSONException e) {
                    }
                }
            }
            intent.putExtra("action_params", actionParamsJSON.toString());
        } else {
            // In this format action_params arrives as one JSON string; malformed JSON drops the
            // whole notification, while an absent one leaves actionParamsJSON null.
            String actionParamsStr = bundle.getString("action_params");
            if (actionParamsStr != null) {
                try {
                    actionParamsJSON = new JSONObject(actionParamsStr);
                } catch (JSONException e) {
                    return;
                }
            }
        }

        // Each parameter becomes name=value, joined by "&" in the object's key order, and
        // "launch_action" is renamed "launchAction". Values are URL-encoded.
        if (actionParamsJSON != null) {
            Iterator it = actionParamsJSON.keys();
            while (it.hasNext()) {
                Object key = it.next();
                if (key instanceof String) {
                    String name = (String) key;
                    String value = actionParamsJSON.opt((String) key).toString();
                    if (value == null) {
                        continue;
                    }
                    if ("launch_action".equals(name)) {
                        name = "launchAction";
                    }
                    actionUrlParams.append(name).append('=').append(Uri.encode(value));
                }
                // A separator follows each key that has a successor. For example,
                // {"launch_action":"open_game","game_id":7} gives
                // "launchAction=open_game&game_id=7".
                if (it.hasNext()) {
                    actionUrlParams.append('&');
                }
            }
        }
        String finalUrl = actionUrl + actionUrlParams;
        String ztrackKey = bundle.getString("ztrack_key");
        // The analytics category prefers the explicit notification category and falls back to the
        // ztrack key, and is null when both are missing.
        String ztCategory = ztrackCategory != null ? ztrackCategory : ztrackKey != null ? ztrackKey : null;
        try {
            // The "received" event is counted before routing, so notifications later suppressed by
            // an opt-in are still counted.
            this.zTrackManager.ztCount("notif", ztCategory, null, this.userCenter.getUser().getSupportedDefaultGameLanguage().toLanguageAndCountryCode(), null, "received", null, true);
        } catch (UserNotFoundException e) {
            this.exceptionLogger.caughtException(e);
        }

        // Any payload with a "move" extra and action parameters ends here, even when move
        // notifications are opted out.
        if (actionParamsJSON != null && handleMoveNotification(actionParamsJSON, intent)) {
            return;
        }

        if (handleNudgeNotification(ztrackKey, actionParamsJSON, intent)) {
            return;
        }

        // The misc opt-in applies only to notifications that neither the move path nor the nudge
        // path consumed.
        if (!this.rnSettingsManager.optedIntoMiscNotifs()) {
            return;
        }

        Intent notificationIntent;

        // The deep link "a" is used when an activity can handle it, otherwise the fallback "u". A
        // missing "a", or an unhandled "a" with an empty "u", is logged and rebuilt as a misc
        // intent for finalUrl.
        if (ztrackKey != null && ztrackKey.equals("wwf2_pn_deeplink")) {
            try {
                assert actionParamsJSON != null;

                String play_store_uri = actionParamsJSON.getString("a");

                // optional; used when no activity handles the deep link
                String play_store_url = actionParamsJSON.optString("u");

                Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW);
                addMiscNotificationExtras(deepLinkIntent, ztrackKey);

                deepLinkIntent.setData(Uri.parse(play_store_uri));
                if (deepLinkIntent.resolveActivity(this.application.getPackageManager()) == null) {
                    // Throwing here reaches the catch below, which takes the misc-intent fallback.
                    if (TextUtils.isEmpty(play_store_url)) {
                        throw new NullPointerException("play store URI is null");
                    }
                    deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(play_store_url));
                    addMiscNotificationExtras(deepLinkIntent, ztrackKey);
                }
                notificationIntent = deepLinkIntent;
            } catch (JSONException | NullPointerException e) {
                this.exceptionLogger.caughtException(e);
                notificationIntent = buildMiscIntent(intent, ztCategory == null ? "" : ztCategory, finalUrl);
            }
        } else if (!TextUtils.isEmpty(ztrackKey) && (ztrackKey.equals("welcome_wagon") ||
                ztrackKey.startsWith("lapser_wagon") || ztrackKey.startsWith("currle_wagon"))) {
            if (ztCategory == null) {
                ztCategory = "";
            }
            notificationIntent = new Intent(this.application, this.activityManager.getActivityClass(ActivityManager.ActivityIdentifier.MAIN));
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            notificationIntent.putExtras(intent.getExtras());
            notificationIntent.putExtra("FROM_NOTIFICATION", true);
            notificationIntent.putExtra("FROM_MISC_NOTIFICATION", true);
            notificationIntent.putExtra("FROM_MISC_NOTIFICATION_CATEGORY", ztCategory);
            notificationIntent.putExtra("ztrack_key", ztCategory);
        } else {
            if (ztCategory == null) {
                ztCategory = "";
            }
            notificationIntent = buildMiscIntent(intent, ztCategory, finalUrl);
        }

        // Two notifications with the same launch URL share an id, while different parameters give
        // separate notifications; the move and nudge paths key by game id instead.
        int notificationId = finalUrl.hashCode();

        // The tile-drop sound is attached only when notification sound is enabled; otherwise null
        // is passed.
        Uri soundUri = this.rnSettingsManager.isNotificationSoundEnabled() ? Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_tile_drop) : null;
        String finalTitle = bundle.getString("title", this.title);

        // The sender's profile image is preferred and the generic "image" extra is the fallback.
        String pictureURL = bundle.getString("profile_image");
        if (TextUtils.isEmpty(pictureURL)) {
            pictureURL = bundle.getString("image");
        }
        final Intent finalIntent = notificationIntent;
        // Both outcomes post the same notification, differing only in whether a bitmap is
        // attached; no dismiss intent is given on this path.
        loadNotificationBitmap(pictureURL, new GameCenter.LoadBitmapCallback() {
            public void onSuccess(Bitmap bitmap) {
                GameNotificationManager.this.notificationManager.postLocalNotification(GameNotificationManager.this.application, notificationId, R.drawable.notification_icon, bitmap, finalTitle, message, finalIntent, (Intent) null, GameNotificationManager.this.rnSettingsManager.isVibrationEnabled(), soundUri, false, 0);
            }

            public void onFailure() {
                GameNotificationManager.this.notificationManager.postLocalNotification(GameNotificationManager.this.application, notificationId, R.drawable.notification_icon, (Bitmap) null, finalTitle, message, finalIntent, (Intent) null, GameNotificationManager.this.rnSettingsManager.isVibrationEnabled(), soundUri, false, 0);
            }
        });
    }

    /**
     * Returns false only when there is no "move" extra; otherwise the notification counts as
     * handled, even when the user has opted out of move notifications. game_id defaults to 0 when
     * absent.
     */
    private boolean handleMoveNotification(JSONObject actionParamsJSON, Intent intent) {
        Bundle bundle = intent.getExtras();
        final long gameId = actionParamsJSON.optLong("game_id");
        final boolean isLocalMove = bundle.getBoolean("isLocalMove", false);
        if (!bundle.containsKey("move")) {
            return false;
        }

        // Sync runs only for pushed moves, and only when the app is in the foreground or the game
        // isn't stored yet. For example, a pushed move with the app in the background and the game
        // stored does not sync.
        boolean needsSync = !isLocalMove && (!this.lifecycleListener.isBackground() || !this.gameRepository.hasGame(gameId));

        if (needsSync) {
            Intent gameSyncIntent = new Intent(this.application.getApplicationContext(), SyncService.class);
            gameSyncIntent.putExtra("PollType", SyncService.SyncServicePollType.PUSH_NOTIFICATION.toString());
            gameSyncIntent.putExtras(bundle);
            try {
                // A missing user skips the refresh, but the notification still goes ahead.
                W2ComponentProvider.get().provideGameSyncManager().refreshState(SyncService.SyncServicePollType.PUSH_NOTIFICATION, gameSyncIntent);
            } catch(UserNotFoundException e) {
            }
        }

        if (!this.rnSettingsManager.optedIntoMoveNotifs()) {
            return true;
        }

        Intent moveIntent = buildMoveIntent(gameId, intent);
        final Intent dismissIntent = onCreateIntentForDismissNotification(gameId, intent);

        Bundle bundle2 = intent.getExtras();
        final String message = bundle2.getString("alert");
        final String finalTitle = bundle2.getString("title", this.title);

        // The opponent stays null when either the game or the user is missing. The inline path
        // below needs the opponent, and the callback receives it as it is.
        User tempOpponent = null;
        try {
            Game tempGame = this.gameRepository.getGame(gameId);
            tempOpponent = this.userCenter.getUser(tempGame.getOpponentId());
        } catch (GameNotFoundException e) {
        } catch (UserNotFoundException e) {
        }
        final User finalOpponent = tempOpponent;

        String picUrl = bundle2.getString("profile_image");
        if (TextUtils.isEmpty(picUrl)) {
            picUrl = bundle2.getString("image");
        }
        final String playerImageUrl = picUrl;
        // Move notifications use their own sound, distinct from the tile-drop sound of the misc
        // path.
        final Uri soundUri = this.rnSettingsManager.isNotificationSoundEnabled() ? Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_wordmeld_r1) : null;
        final JSONObject moveObject;
        boolean richEnabled;
        String moveString = bundle2.getString("move");
        // A rich notification needs the config switch on and a non-empty word_played. Malformed
        // move JSON is logged and falls back to a plain notification with moveObject null.
        // richEnabled is true only when moveObject was parsed, which the callback relies on when
        // it reads the score and word.
        if (!TextUtils.isEmpty(moveString)) {
            JSONObject tempMoveObject = null;
            try {
                tempMoveObject = new JSONObject(moveString);
                richEnabled = this.richNotificationConfig.isRichNotificationsEnabled() && !tempMoveObject.isNull("word_played") && !TextUtils.isEmpty(tempMoveObject.optString("word_played"));
            } catch (JSONException e) {
                this.exceptionLogger.caughtException(GameNotificationManager.simpleClassName, e);
                richEnabled = false;
            }
            moveObject = tempMoveObject;
        } else {
            moveObject = null;
            richEnabled = false;
        }

        // When an inline notification can be shown, only the in-app one is used, and only if the
        // opponent is known; otherwise the image is loaded and MoveNotificationCallback picks the
        // form.
        if (Words2InlineNotification.canShowInlineNotif() && this.reactNativeEOSConfig.isInlineNotifsEnabled()) {
            if (finalOpponent != null) {
                RNInlineNotificationHelper.showRNGameInlineNotif(message, gameId, finalOpponent.serverId(), false);
            }
        } else {
            loadNotificationBitmap(playerImageUrl, new MoveNotificationCallback(this, finalOpponent, message, moveIntent, soundUri, gameId, richEnabled, moveObject, finalTitle, dismissIntent));
        }
        // "sent" is counted for every consumed move notification, whichever display path ran.
        this.zTrackManager.ztCount("notification_android", "game", "sent", ApplicationUtils.getConnectionType(this.application), ApplicationUtils.getVersionName(this.application), null, null);
        return true;
    }

    /**
     * Needs action parameters, a ztrack key containing "nudge", the open-game launch action and a
     * positive game id. A missing game or user is logged and returns false, so the caller goes on
     * to the misc path.
     */
    private boolean handleNudgeNotification(String ztrackKey, JSONObject actionParamsJSON, Intent intent) {
        if (actionParamsJSON != null && !TextUtils.isEmpty(ztrackKey) && ztrackKey.contains("nudge")) {
            String launchAction = actionParamsJSON.optString("launch_action");
            long gameId = actionParamsJSON.optLong("game_id");

            if (Words2LaunchActivity.LaunchAction.OPEN_GAME.getValue().equals(launchAction) && gameId > 0) {
                try {
                    // Once sendNudgeNotification returns without throwing, the notification counts
                    // as handled, whatever boolean it returned.
                    sendNudgeNotification(gameId, intent);
                    return true;
                } catch (UserNotFoundException ex) {
                    this.exceptionLogger.caughtException(ex);
                } catch (GameNotFoundException ex) {
                    this.exceptionLogger.caughtException(ex);
                }
            }
        }

        return false;
    }

    /**
     * Checks the notification and move opt-ins again. It then requires the game in MOVE_USER
     * state, not over, with an opponent id other than 4, else returns false without posting. A
     * missing game propagates as GameNotFoundException.
     */
    private boolean sendNudgeNotification(long gameId, Intent intent) throws UserNotFoundException, GameNotFoundException {
        if (!this.userCenter.getUserPreferences().areNotificationsEnabled() || !this.rnSettingsManager.optedIntoMoveNotifs()) {
            return false;
        }

        Game game = this.gameRepository.getGame(gameId);

        if (game.getGameDisplayState() != GameDisplayState.MOVE_USER || game.getOpponentId() == 4 || game.isGameOver()) {
            return false;
        }

        // Counted as sent before the intents are built, so a later user lookup failure still
        // leaves the event recorded.
        this.zTrackManager.ztCount("notification_android", "nudge", "sent", ApplicationUtils.getConnectionType(this.application), ApplicationUtils.getVersionName(this.application), null, null);

        try {
            String ztrackKey = determineZTrackTypeKey(intent);
            // Intent for when this notification is clicked
            Intent moveIntent = new Intent(this.application, this.activityManager.getActivityClass(ActivityManager.ActivityIdentifier.MAIN));
            moveIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            moveIntent.putExtra("GAME_ID", game.getGameId());
            moveIntent.putExtra("OPPONENT_ID", getOpponentIdFromGame(game));
            moveIntent.putExtra("FROM_NOTIFICATION",true);
            moveIntent.putExtra("FROM_NUDGE",true);
            moveIntent.putExtra("ztrack_key", ztrackKey);
            // Intent for when this notification is swiped away
            Intent dismissIntent = onCreateIntentForDismissNotification(game.getGameId(), intent);

            // A missing opponent here is caught below, logged, and reported as false.
            User playerInfo = this.userCenter.getUser(game.getOpponentId());
            String opponentShortname = playerInfo.getShortDisplayName();

            String title = this.application.getString(R.string.nudge_notification_title);
            String message = this.application.getString(R.string.nudge_notification_message, opponentShortname);

            String profileURL = null;
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The payload's profile_image wins when the key is present; otherwise the
                // opponent's stored picture URL is used.
                profileURL = bundle.getString("profile_image", playerInfo.getProfilePictureURL());
            } else {
                profileURL = playerInfo.getProfilePictureURL();
            }

            if (Words2InlineNotification.canShowInlineNotif() && this.reactNativeEOSConfig.isInlineNotifsEnabled()) {
                RNInlineNotificationHelper.showRNGameInlineNotif(message, gameId, game.getOpponentId(), false);
            } else {
                // With sound enabled, the revision sound plays while the app is open and the
                // standard nudge sound while it is closed; with sound off, null is passed.
                Uri soundUri = this.rnSettingsManager.isNotificationSoundEnabled() ? Words2UXActivity.isAppOpen() ? Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_nudge_revision) : Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_nudge) : null;
                loadNotificationBitmap(profileURL, new NudgeNotificationCallback(this, playerInfo, title, message, moveIntent, soundUri, game, dismissIntent));
            }
            return true;
        } catch (UserNotFoundException e) {
            Log.e(simpleClassName, "Error", e);
            return false;
        }
    }

    /**
     * Returns null when the game is out of sync, when no game manager can be built, or for a
     * finished game whose state is not listed below; callers then use generic text.
     */
    private String buildGameStatusText(Game game) {
        IGameManager gameManager;
        if (game.isGameOutOfSync()) {
            return null;
        }
        String oppName = game.getOpponentName();
        // The locally stored short display name replaces the game's stored opponent name unless
        // the opponent id is 4; if the lookup fails, the stored name stays.
        if (game.getOpponentId() != 4) {
            try {
                oppName = this.localStorage.getUser(game.getOpponentId()).getShortDisplayName();
            } catch (UserNotFoundException e) {
            }
        }
        String finalOppName = oppName;
        Context context = this.application;
        if (!game.isGameOver()) {
            try {
                gameManager = this.gameCenterLazy.get().constructGameManager(game.getGameId());
            } catch (GameNotFoundException ex) {
                return null;
            }
            if (gameManager.isYourTurn()) {
                // A move count of exactly 1 uses the first-move wording; any other count uses the
                // regular your-move text.
                if (gameManager.getMoveCount() == 1) {
                    return context.getString(R.string.game_status_first_move_user, new Object[]{finalOppName});
                }
                return context.getString(R.string.game_status_move_user, new Object[]{finalOppName});
            }
            return context.getString(R.string.game_status_move_opponent, new Object[]{finalOppName});
        } else if (game.isDeclinedByOpponent()) {
            return context.getString(R.string.game_status_invite_declined_opponent);
        } else {
            if (game.isDeclinedByYou()) {
                return context.getString(R.string.game_status_invite_declined_user);
            }
            // A win or an opponent resignation reads as the user winning, a loss or the user's own
            // resignation as the opponent winning, and a draw as a draw.
            switch (game.getGameDisplayState()) {
                case WON_USER:
                case RESIGNED_OPPONENT:
                    return context.getString(R.string.game_status_won_user);
                case WON_OPPONENT:
                case RESIGNED_USER:
                    return context.getString(R.string.game_status_won_opponent);
                case DRAW:
                    return context.getString(R.string.game_status_draw);
                default:
                    return null;
            }
        }
    }
}
