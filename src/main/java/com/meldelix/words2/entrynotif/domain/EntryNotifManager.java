/*
 * Decides whether to show an in-app notice that friends are online and, if so, builds and shows
 * it. showEntryNotificationIfAppropriate asks getFriendsToNotify for candidates, where null means
 * suppress, then picks the user, texts and tap intent by how many friends came back. It loads that
 * user's picture and calls showInline from the bitmap callback. showInline records the showing in
 * a persisted JSON map of timestamp keys to user ids, bumps the session count and restarts the
 * cooldown, and these feed the gates on the next call.
 */
package com.meldelix.words2.entrynotif.domain;


import com.meldelix.words2.eosconfigs.EntryNotifEOSConfig;
import android.content.Intent;
import android.graphics.Bitmap;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.ActivityManager.ActivityIdentifier;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.DLog;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.forceupdate.ForceUpdateManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameNotificationManager;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf2.free.R;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class EntryNotifManager {
    public static DLog.DLogCategory logCategory = null;
    public static String categoryName = null;
    private ConfigManager configManager;
    private EntryNotifEOSConfig eosConfig;
    private Words2Application application;
    private PopupManager popupManager;
    private GameCenter gameCenter;
    private Words2UserCenter userCenter;
    private ActivityManager activityManager;
    private Words2ConnectivityManager connectivityManager;
    ExceptionLogger exceptionLogger;
    private Words2UserPreferences userPreferences;
    private GameNotificationManager gameNotificationManager;
    private GameRepository gameRepository;
    private RNSettingsManager rnSettingsManager;
    private ForceUpdateManager forceUpdateManager;

    //
    // Runtime state for entry notif
    //
    private long lastShownTimeMillis;
    /**
     * Kept in memory only, unlike the persisted timeframe map; lastShownTimeMillis starts at 0, so
     * until the first showing the cooldown is measured from the epoch.
     */
    private int sessionNotifCount = 0;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/entrynotif/domain/EntryNotifManager;-><clinit>()V");
        // logCategory and categoryName are set only when this check passes; otherwise both remain
        // null.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/entrynotif/domain/EntryNotifManager;-><clinit>()V");
            initLogCategory();
            startTimeStats.stopMeasure("Lcom/meldelix/words2/entrynotif/domain/EntryNotifManager;-><clinit>()V");
        }
    }

    static void initLogCategory() {
        categoryName = EntryNotifManager.class.getSimpleName();
        logCategory = DLog.newCategory(categoryName.toUpperCase());
    }

    @Inject
    EntryNotifManager(ConfigManager configManager,
            EntryNotifEOSConfig eosConfig,
            GameRepository gameRepository,
            Words2Application application,
            PopupManager popupManager,
            GameCenter gameCenter,
            Words2UserCenter userCenter,
            ActivityManager activityManager,
            Words2ConnectivityManager connectivityManager,
            ExceptionLogger exceptionLogger,
            Words2UserPreferences userPreferences,
            GameNotificationManager gameNotificationManager,
            RNSettingsManager rnSettingsManager,
            ForceUpdateManager forceUpdateManager) {
        this.configManager = configManager;
        this.eosConfig = eosConfig;
        this.application = application;
        this.popupManager = popupManager;
        this.gameCenter = gameCenter;
        this.userCenter = userCenter;
        this.activityManager = activityManager;
        this.connectivityManager = connectivityManager;
        this.exceptionLogger = exceptionLogger;
        this.userPreferences = userPreferences;
        this.gameNotificationManager = gameNotificationManager;
        this.gameRepository = gameRepository;
        this.rnSettingsManager = rnSettingsManager;
        this.forceUpdateManager = forceUpdateManager;
    }

    //
    // Core: is it enabled?
    //

    public boolean isEnabled() {
        return eosConfig.isEntryNotifV2Enabled();
    }

    //
    // Core: should we show the notification
    //

    private List<User> getFriendsToNotify() {
        // Each gate below returns null, which the caller treats as show nothing; the config,
        // opt-in, connectivity and session checks run before the friend lookup and the preference
        // read.
        if (!isEnabled()) {
            return null;
        }

        if (!rnSettingsManager.optedIntoOnlineFriendsNotifs()) {
            return null;
        }

        // Do not show notification if there is no network connection
        if (!connectivityManager.isConnected()) {
            return null;
        }

        // Do not show notification if we're in the global cooldown period
        if (System.currentTimeMillis() < (lastShownTimeMillis + (Words2Config.getEntryNotifSuppressionSeconds() * 1000L))) {
            // Reached inside the cooldown: with a suppression of 30 seconds and a last showing at
            // time T, every call before T + 30000 ms ends here; the multiplication is done in
            // long.
            return null;
        }

        // Do not show notification if there is a popup already visible
        if (popupManager.isShowingPopup()) {
            return null;
        }

        // Do not show notification if the app is blocked for a forced update
        if (forceUpdateManager.isBlockedForForcedUpdate()) {
            return null;
        }

        // Do not show notification if the logout flag is set
        if (configManager.getBoolean("flag_logout", false)) {
            return null;
        }

        // Do not show notification if we've already showed the limit this session
        if (sessionNotifCount >= Words2Config.getEntryNotifMaxPerSession()) {
            // The cap compares notices already shown, so with a maximum of 2 every call after the
            // second showing returns here until resetEntryNotificationSession clears the count.
            return null;
        }

        List<User> onlineFriends = userCenter.getOnlineFriends();
        // Short circuit if there are no online friends
        if (onlineFriends.size() == 0) {
            // Because an empty list stops here, every list returned below holds at least one
            // friend, which the size-based branching in the caller relies on.
            return null;
        }

        // looks like we need to start checking out our entry notification list
        JSONObject entryNotificationList = userPreferences.getEntryNotificationList();

        // Trim off all old entries
        boolean needsSave = false;
        // Keys are millisecond timestamps written by showInline and values are notified user ids;
        // removing through the key iterator drops stale entries in place. With a timeframe of 3600
        // seconds, an entry stored 3,700,000 ms ago is removed and one stored 3,500,000 ms ago
        // stays.
        Iterator<String> keyIterator = entryNotificationList.keys();
        while (keyIterator.hasNext()) {
            // A key that does not parse as a long throws NumberFormatException out of this method,
            // so the map must hold only timestamp keys.
            long entryNotificationEntryTimeMillis = Long.parseLong(keyIterator.next());
            long timeSinceLastNotificationMillis = System.currentTimeMillis() - entryNotificationEntryTimeMillis;
            if (timeSinceLastNotificationMillis > (Words2Config.getEntryNotifTimeframeSeconds() * 1000)) {
                keyIterator.remove();
                needsSave = true;
            }
        }

        // Writes back only when something was trimmed, so an unchanged map costs no preference
        // write.
        if (needsSave)
            userPreferences.setEntryNotificationList(entryNotificationList);

        // Do not show notification if we're over the max per time frame
        if (entryNotificationList.length() >= Words2Config.getEntryNotifMaxPerTimeframe()) {
            // Reached when the trimmed map already holds as many recent showings as the
            // per-timeframe maximum allows, for example 3 entries against a maximum of 3.
            return null;
        }

        // Do not show notification when currently playing this specific friend
        if (application.isOnGameboard()) {
            // On the gameboard a coop or solo challenge game suppresses the notice entirely; in
            // other games it is suppressed only when the single online friend is the current
            // opponent or no opponent is returned.
            try {
                IGameManager currentGameManager = gameCenter.getCurrentGameManager();
                if (!currentGameManager.isCoopGame() && !currentGameManager.isSoloChallenge()) {

                    // Check if the only online friend you can play with is the person you are already playing
                    if (onlineFriends.size() == 1) {
                        User opponent = currentGameManager.getOpponent();
                        // With opponent 42 and the single online friend also 42 this falls through
                        // to null; any other id returns the list.
                        if (opponent != null && onlineFriends.get(0).getUserId() != opponent.getUserId()) {
                            return onlineFriends;
                        }
                    } else {
                        return onlineFriends;
                    }

                }
                return null;
            }
            catch (GameNotFoundException | UserNotFoundException ex) {
                // Without a current game, fall back to notifying about all online friends
            }
        }

        // Also reached when the gameboard lookup throws GameNotFoundException or
        // UserNotFoundException, so a missing current game does not block the notice.
        return onlineFriends;
    }

    public void showEntryNotificationIfAppropriate() {
        List<User> onlineFriendsToNotify = getFriendsToNotify();
        if (onlineFriendsToNotify != null) {
            // default values one of which we determine below to use
            int zStatsCat = R.string.entry_notif_create;
            // Each branch assigns these exactly once, which keeps them effectively final so the
            // anonymous bitmap callback can capture them; zStatsCat is reassigned, so it is copied
            // into buttonTextResId before capture.
            String headerText;
            String bodyText;
            Intent tapIntent;
            User entryNotifUser;
            String ztsCategory;

            // Pick one user at random and figure out what type of notification to show
            if (onlineFriendsToNotify.size() == 1) {
                //
                // A notification of this type means we want to send the full overlay flow, so now the
                // goal is to figure out if the user has an active game or not.
                //

                entryNotifUser = onlineFriendsToNotify.get(0);

                // If the user has an active game with the selected user, let's get the appropriate style entry
                Game activeGame = null;
                // When the active game cannot be found it is logged, and the code falls back to
                // the no-active-game text and opponent intent.
                if (userCenter.hasActiveGameAgainst(entryNotifUser.getUserId())) {
                    activeGame = gameCenter.getGameByOpponent(entryNotifUser, false, true);
                    if (activeGame == null) {
                        exceptionLogger.caughtException(
                                new GameNotFoundException(String.format("Thought we had an active game against %d but we couldn't find it", entryNotifUser.getUserId())));
                    }
                }

                // A found game that is already over is handled the same as having no game.
                if (activeGame != null && !activeGame.isGameOver()) {
                    //
                    // Active game against this friend
                    //
                    headerText = entryNotifUser.getDisplayName();
                    bodyText = application.getString(R.string.entry_notif_is_online);
                    // The tap opens the main activity on that game through the GAME_ID and
                    // OPPONENT_ID extras; CLEAR_TOP with SINGLE_TOP reuses an existing main
                    // activity instead of stacking another.
                    tapIntent = new Intent(application.getApplicationContext(), activityManager.getActivityClass(ActivityIdentifier.MAIN));
                    safedkIntentAddFlags(tapIntent, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    safedkIntentPutLongExtra(tapIntent, "GAME_ID", activeGame.getGameId());
                    safedkIntentPutLongExtra(tapIntent, "OPPONENT_ID", activeGame.getOpponentId());
                    safedkIntentPutBooleanExtra(tapIntent, "FROM_NOTIFICATION", true);
                    safedkIntentPutBooleanExtra(tapIntent, "FROM_ENTRY_NOTIF", true);
                    zStatsCat = R.string.entry_notif_play;
                    ztsCategory = "entry_notif";
                } else {
                    //
                    // No active game against this friend
                    //
                    headerText = entryNotifUser.getDisplayName();
                    bodyText = application.getString(R.string.entry_notif_start_a_game);
                    tapIntent = createOpponentIntent(entryNotifUser);
                    ztsCategory = "entry_notif";
                }
            } else if (onlineFriendsToNotify.size() == 2) {
                //
                // Two friends in the output
                //

                User firstFriend = onlineFriendsToNotify.get(0);
                User secondFriend = onlineFriendsToNotify.get(1);

                // When exactly one friend has an active game, the notice invites the other to
                // start one: first with 2 active games and second with 0 picks the second.
                boolean firstFriendHasActiveGame = gameRepository.getNumberOfActiveGamesWithUser(firstFriend.getUserId()) > 0;
                boolean secondFriendHasActiveGame = gameRepository.getNumberOfActiveGamesWithUser(secondFriend.getUserId()) > 0;
                if (firstFriendHasActiveGame != secondFriendHasActiveGame) {
                    //
                    // Only one of them has an active game
                    //

                    Intent deepLinkIntent;
                    if (secondFriendHasActiveGame) {
                        entryNotifUser = firstFriend;
                        deepLinkIntent = createOpponentIntent(firstFriend);
                        headerText = firstFriend.getDisplayName();
                        bodyText = application.getString(R.string.entry_notif_start_a_game);
                    } else {
                        entryNotifUser = secondFriend;
                        deepLinkIntent = createOpponentIntent(secondFriend);
                        headerText = secondFriend.getDisplayName();
                        bodyText = application.getString(R.string.entry_notif_start_a_game);
                    }
                    tapIntent = deepLinkIntent;
                    zStatsCat = R.string.entry_notif_create;
                    ztsCategory = "entry_notif";
                } else {
                    //
                    // Both friends are in the same situation
                    //

                    entryNotifUser = firstFriend;

                    // When both or neither have games, the notice names both and opens the online
                    // friends list; the first friend supplies the picture and the tracking id.
                    headerText = application.getString(R.string.entry_notif_usera_and_userb,
                            firstFriend.getDisplayName(), secondFriend.getDisplayName());
                    bodyText = application.getString(R.string.entry_notif_now_online);
                    tapIntent = createOnlineFriendsIntent();
                    zStatsCat = R.string.entry_notif_view;
                    ztsCategory = "dual_entry_notif";
                }
            } else {
                //
                // More than two friends in the output
                //

                Random generator = new Random(System.nanoTime());
                int size = onlineFriendsToNotify.size();
                // nextInt(size) yields 0 to size - 1, so any friend can be picked; the body is
                // given the count of the others, for example 4 when 5 friends are online.
                int randomIndex = generator.nextInt(size);
                entryNotifUser = onlineFriendsToNotify.get(randomIndex);

                headerText = entryNotifUser.getDisplayName();
                bodyText = application.getString(R.string.entry_notif_and_x_others_are_online, String.valueOf(onlineFriendsToNotify.size() - 1));
                tapIntent = createOnlineFriendsIntent();
                zStatsCat = R.string.entry_notif_view;
                ztsCategory = "aggregate_entry_notif";
            }

            // The your-turn game count is read when the notice is chosen, not when the picture
            // finishes loading.
            String zStatsAction = String.valueOf(gameCenter.getYourTurnGameCount());
            final int buttonTextResId = zStatsCat;

            // Show the inline notification once the user's picture is loaded
            gameNotificationManager.loadNotificationBitmap(entryNotifUser.getProfilePictureURL(), new GameCenter.LoadBitmapCallback() {
                @Override
                public void onSuccess(Bitmap userBitmap) {
                    showInline(userBitmap, headerText, bodyText, tapIntent, entryNotifUser, ztsCategory, zStatsAction, buttonTextResId);
                }

                // On a failed picture load nothing is shown and the session count, cooldown and
                // stored map stay unchanged, so a later call can try again.
                @Override
                public void onFailure() {
                }
            });
        }
    }

    /**
     * Shows the notice and records it; the session count, cooldown time and timeframe map checked
     * in getFriendsToNotify are updated only here.
     */
    public void showInline(Bitmap userBitmap, String headerText, String bodyText, Intent tapIntent, User entryNotifUser, String ztsCategory, String zStatsAction, int zStatsCat) {
        // The popup check is repeated because this runs from the bitmap callback, apart from the
        // earlier gate; a null user or a visible popup skips both the display and all bookkeeping.
        if (entryNotifUser != null && !popupManager.isShowingPopup()) {
            Words2InlineNotification inlineNotification =
                    Words2InlineNotification.makeInlineNotif(application.getCurrentActivity(),
                            entryNotifUser, userBitmap, headerText, bodyText, application.getString(zStatsCat), tapIntent, null);
            inlineNotification.setZTrackParameters(ztsCategory, String.valueOf(entryNotifUser.getUserId()), zStatsAction);
            inlineNotification.show();

            long entryNotifUserId = entryNotifUser.getUserId();

            // Mark this user as showed in our entry notification map
            JSONObject entryNotificationList = userCenter.getUserPreferences().getEntryNotificationList();
            try {
                // Adds the timestamp-to-user-id entry that later trimming and the per-timeframe
                // cap count; two showings in the same millisecond share a key, and the later
                // overwrites the earlier.
                entryNotificationList.put(String.valueOf(System.currentTimeMillis()), entryNotifUserId);
            }
            catch (JSONException ex) {
                // The entry is skipped if it cannot be stored
            }
            // The map is saved whether or not the put succeeded, since the write sits outside the
            // try.
            userPreferences.setEntryNotificationList(entryNotificationList);

            // Increase the global session count
            sessionNotifCount++;

            // Global cooldown period
            lastShownTimeMillis = System.currentTimeMillis();
        }
    }

    public void resetEntryNotificationSession() {
        // A reset requested while an interstitial is showing is ignored, so the session count
        // carries on.
        if (!application.isShowingInterstitial()) {
            sessionNotifCount = 0;
        }
    }

    //
    // Helpers
    //

    private Intent createOnlineFriendsIntent() {
        // Tap target for multi-friend notices: the main activity with SHOW_ONLINE_FRIENDS_LIST set
        // plus the same source extras as the other intents.
        Intent onlineFriendsIntent = new Intent(application.getApplicationContext(), activityManager.getActivityClass(ActivityIdentifier.MAIN));
        safedkIntentAddFlags(onlineFriendsIntent, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        safedkIntentPutBooleanExtra(onlineFriendsIntent, "FROM_NOTIFICATION", true);
        safedkIntentPutBooleanExtra(onlineFriendsIntent, "FROM_ENTRY_NOTIF", true);
        safedkIntentPutBooleanExtra(onlineFriendsIntent, "SHOW_ONLINE_FRIENDS_LIST", true);
        return onlineFriendsIntent;
    }

    private Intent createOpponentIntent(User entryNotifUser) {
        // Tap target for starting a game: carries OPPONENT_ID but no GAME_ID, unlike the
        // active-game intent.
        Intent opponentIntent = new Intent(application.getApplicationContext(), activityManager.getActivityClass(ActivityIdentifier.MAIN));
        safedkIntentAddFlags(opponentIntent, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        safedkIntentPutLongExtra(opponentIntent, "OPPONENT_ID", entryNotifUser.getUserId());
        safedkIntentPutBooleanExtra(opponentIntent, "FROM_NOTIFICATION", true);
        safedkIntentPutBooleanExtra(opponentIntent, "FROM_ENTRY_NOTIF", true);
        return opponentIntent;
    }

    /**
     * Each of these wrappers logs the call, then returns a generated empty Intent from DexBridge
     * instead of throwing when given null; otherwise it changes and returns the same intent, and
     * the callers here rely on that change and ignore the return value.
     */
    public static Intent safedkIntentAddFlags(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    public static Intent safedkIntentPutBooleanExtra(Intent intent, String name, boolean value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Z)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static Intent safedkIntentPutLongExtra(Intent intent, String name, long value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;J)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

}
