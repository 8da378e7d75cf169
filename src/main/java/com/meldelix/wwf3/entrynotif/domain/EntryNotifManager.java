package com.meldelix.wwf3.entrynotif.domain;

import android.content.Intent;
import android.graphics.Bitmap;

import com.meldelix.wwf3.ActivityManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.DLog;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.forceupdate.ForceUpdateManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameNotificationManager;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.wwf3.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class EntryNotifManager {
    /**
     * Category name is the upper-cased simple class name, "ENTRYNOTIFMANAGER".
     */
    public static final DLog.DLogCategory DLOG_CATEGORY = DLog.newCategory(EntryNotifManager.class.getSimpleName().toUpperCase());
    public static final String LOG_TAG = "EntryNotifManager";

    ExceptionLogger exceptionLogger;

    /**
     * Counts notifications shown since the last session reset; compared against the per-session
     * maximum in getNotifiableFriends.
     */
    private int sessionNotificationCount = 0;
    /**
     * Epoch millis of the last shown notification; it starts at 0, so the suppression window never
     * blocks the first notification of the process.
     */
    private long lastNotificationTime;

    // Injected objects
    private GameCenter gameCenter;
    private Words2UserCenter userCenter;
    private Words2Application application;
    private EntryNotifEOSConfig entryNotifEOSConfig;
    private ActivityManager activityManager;
    private Words2ConnectivityManager connectivityManager;
    private PopupManager popupManager;
    private Words2UserPreferences userPreferences;
    private GameNotificationManager gameNotificationManager;
    private GameRepository gameRepository;
    private ConfigManager configManager;
    private RNSettingsManager rnSettingsManager;
    private ForceUpdateManager forceUpdateManager;

    @Inject
    EntryNotifManager(ConfigManager configManager,
                      EntryNotifEOSConfig entryNotifEOSConfig,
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
        this.entryNotifEOSConfig = entryNotifEOSConfig;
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

    public boolean isEnabled() {
        return this.entryNotifEOSConfig.isEntryNotifV2Enabled();
    }

    /**
     * Returns the list of online friends that we should notify the user about, or null if
     *  no entry notification should be shown right now.
     */
    private List<User> getNotifiableFriends() {
        List<User> onlineFriends;

        // Cheap local gates run before fetching online friends and before touching stored
        // preferences; every failing gate returns null, never an empty list.
        if (!isEnabled() || !rnSettingsManager.optedIntoOnlineFriendsNotifs() || !connectivityManager.isConnected()) {
            return null;
        }
        // If we've notified the user recently, don't notify them again
        if (System.currentTimeMillis() < this.lastNotificationTime + Words2Config.getEntryNotifSuppressionSeconds() * 1000L) {
            return null;
        }

        // If a popup is on screen, don't try to show this entry notification
        if (this.popupManager.isShowingPopup()) {
            return null;
        }
        if (this.forceUpdateManager.isBlockedForForcedUpdate()) {
            return null;
        }
        // If the user is currently logging out, exit
        if (this.configManager.getBoolean("flag_logout", false)) {
            return null;
        }
        // If we've hit our session limit for entry notifications, don't notify the user anymore
        if (this.sessionNotificationCount >= Words2Config.getEntryNotifMaxPerSession()) {
            return null;
        }
        // Every later return of this list comes after the empty check, so callers get either null
        // or a list of one or more friends.
        onlineFriends = this.userCenter.getOnlineFriends();
        // If this user has 0 online friends, don't show a notification
        if (onlineFriends.size() == 0) {
            return null;
        }

        // Check the number of entry notifications shown during the configured timeframe
        final JSONObject notificationJSON = this.userPreferences.getEntryNotificationList();
        boolean prefsEdited = false;
        // Keys are the millisecond timestamps written by showInline. Removing through the keys
        // iterator deletes from the JSON object itself, so the pruned list is what gets counted
        // and saved.
        Iterator<String> it = notificationJSON.keys();
        while (it.hasNext()) {
            final String key = it.next();
            long notifTime = Long.parseLong(key);
            // Example: with an 86,400-second timeframe, entries older than 86,400,000 ms are
            // dropped.
            if (System.currentTimeMillis() - notifTime > (Words2Config.getEntryNotifTimeframeSeconds() * 1000)) {
                it.remove();
                prefsEdited = true;
            }
        }
        // Writes back only when something was pruned. Pruning runs only when every earlier gate
        // passed, so stale entries can stay stored until then.
        if (prefsEdited) {
            this.userPreferences.setEntryNotificationList(notificationJSON);
        }
        // Grab the total number of notifications and check if it's above the limit
        final int callCount = notificationJSON.length();
        // Counted after pruning: with a maximum of 3, a fourth notification inside the window is
        // refused.
        if (callCount >= Words2Config.getEntryNotifMaxPerTimeframe()) {
            return null;
        }

        /* If the user is on the gameboard, don't notify during coop or solo challenge games,
         * and don't notify when the only online friend is the current opponent (or the
         * opponent is unknown).  Otherwise, notify about all online friends.
         */
        if (this.application.isOnGameboard()) {
            // A missing current game or a failed opponent lookup is ignored, and the full friend
            // list is still returned.
            try {
                IGameManager gM = this.gameCenter.getCurrentGameManager();
                if (gM.isCoopGame() || gM.isSoloChallenge()) {
                    return null;
                }
                // With two or more online friends, the current opponent stays in the list.
                if (onlineFriends.size() == 1) {
                    User opponent = gM.getOpponent();
                    if (opponent == null || onlineFriends.get(0).getUserId() == opponent.getUserId()) {
                        return null;
                    }
                }
            } catch (GameNotFoundException gnfe) {
                // ignore
            } catch (UserNotFoundException unfe) {
                // ignore
            }

        }
        return onlineFriends;
    }

    /**
     * Displays an entry notification about one online friend, two online friends, or
     *  one friend and the number of other friends that are online.
     */
    public void showEntryNotificationIfAppropriate() {
        List<User> onlineFriends = getNotifiableFriends();
        if (onlineFriends != null) {
            final User user;
            final String displayName;
            final String message;
            final Intent intent;
            final String notifType;
            int actionResId = R.string.entry_notif_view;
            if (onlineFriends.size() == 1) { // Only one friend online
                user = onlineFriends.get(0);
                displayName = user.getDisplayName();
                Game game = null;
                // If an active game is reported but cannot be found, the miss is logged and the
                // notification falls back to suggesting a new game.
                if (this.userCenter.hasActiveGameAgainst(user.getUserId())) {
                    game = this.gameCenter.getGameByOpponent(user, false, true);
                    if (game == null) {
                        this.exceptionLogger.caughtException(new GameNotFoundException(String.format("Thought we had an active game against %d but we couldn't find it", user.getUserId())));
                    }
                }
                // Only an unfinished game links straight to that game with the play action; a
                // finished one gets the create action instead.
                if (game != null && !game.isGameOver()) {
                    notifType = "entry_notif";
                    message = this.application.getString(R.string.entry_notif_is_online);
                    intent = new Intent(this.application.getApplicationContext(), this.activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
                    // Same flag value as the two intent helpers below; keep all three in step.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("GAME_ID", game.getGameId());
                    intent.putExtra("OPPONENT_ID", game.getOpponentId());
                    intent.putExtra("FROM_NOTIFICATION", true);
                    intent.putExtra("FROM_ENTRY_NOTIF", true);
                    actionResId = R.string.entry_notif_play;
                } else { // Active game is null or game is over
                    notifType = "entry_notif";
                    message = this.application.getString(R.string.entry_notif_start_a_game);
                    actionResId = R.string.entry_notif_create;
                    intent = createOpponentIntent(user);
                }
            } else if (onlineFriends.size() == 2) {
                User userA = onlineFriends.get(0);
                User userB = onlineFriends.get(1);

                boolean hasGameA = gameRepository.getNumberOfActiveGamesWithUser(userA.getUserId()) > 0;
                boolean hasGameB = gameRepository.getNumberOfActiveGamesWithUser(userB.getUserId()) > 0;

                // When both or neither have a game, one dual notification names both friends; the
                // picture and tracking id come from userA.
                if (hasGameA == hasGameB) {
                    // neither have games or both have games against the current user
                    message = this.application.getString(R.string.entry_notif_now_online);
                    user = userA;
                    displayName = this.application.getString(R.string.entry_notif_usera_and_userb, userA.getDisplayName(), userB.getDisplayName());
                    intent = createOnlineFriendsIntent();
                    notifType = "dual_entry_notif";
                } else if (hasGameB) {
                    // only user B has a game against the current user, so suggest a game with user A
                    notifType = "entry_notif";
                    user = userA;
                    message = this.application.getString(R.string.entry_notif_start_a_game);
                    displayName = user.getDisplayName();
                    actionResId = R.string.entry_notif_create;
                    intent = createOpponentIntent(user);
                } else {
                    // only user A has a game against the current user, so suggest a game with user B
                    notifType = "entry_notif";
                    user = userB;
                    message = this.application.getString(R.string.entry_notif_start_a_game);
                    displayName = user.getDisplayName();
                    actionResId = R.string.entry_notif_create;
                    intent = createOpponentIntent(user);
                }
            } else { // > 2 friends online
                // Pick a random user to attach the notification to, display the number of other friends that are online
                user = onlineFriends.get(new Random(System.nanoTime()).nextInt(onlineFriends.size()));
                displayName = user.getDisplayName();
                // The count excludes the friend shown by name: five online gives "4".
                message = this.application.getString(R.string.entry_notif_and_x_others_are_online, String.valueOf(onlineFriends.size() - 1));
                notifType = "aggregate_entry_notif";
                intent = createOnlineFriendsIntent();
            }
            final String yourTurnString = String.valueOf(this.gameCenter.getYourTurnGameCount());
            // actionResId is reassigned above, so it is copied into a final for capture by the
            // callback.
            final int finalActionResId = actionResId;
            final String notifTypeFinal = notifType;
            // The picture loads asynchronously. On failure the notification is still shown,
            // without a picture, and NullPointerExceptions from showing are logged, not thrown.
            this.gameNotificationManager.loadNotificationBitmap(user.getProfilePictureURL(), new GameCenter.LoadBitmapCallback() {
                @Override
                public void onSuccess(final Bitmap opponentProfilePicture) {
                    try {
                        EntryNotifManager.this.showInline(opponentProfilePicture, displayName, message, intent, user, notifTypeFinal, yourTurnString, finalActionResId);
                    } catch (NullPointerException npe) {
                        EntryNotifManager.this.exceptionLogger.caughtException(npe);
                    }
                }

                @Override
                public void onFailure() {
                    try {
                        EntryNotifManager.this.showInline(null, displayName, message, intent, user, notifTypeFinal, yourTurnString, finalActionResId);
                    } catch (NullPointerException npe) {
                        EntryNotifManager.this.exceptionLogger.caughtException(npe);
                    }
                }
            });
        }
    }

    /**
     * Displays the inline notification with the appropriate parameters populated.  We also
     *  record the notification in the user preferences and increment our session count.
     */
    public void showInline(Bitmap bitmap, String title, String message, Intent intent, User user, String zikType, String daysToExpiryString, int actionResId) {
        // Rechecked here because the callback can run after a popup has appeared; when skipped,
        // nothing is recorded and neither counter changes.
        if (user != null && !this.popupManager.isShowingPopup()) {
            Words2InlineNotification inlineNotification = Words2InlineNotification.makeInlineNotif(this.application.getCurrentActivity(), user, bitmap, title, message, this.application.getString(actionResId), intent, null);
            inlineNotification.setZTrackParameters(zikType, String.valueOf(user.getUserId()), daysToExpiryString);
            inlineNotification.show();

            // Add to our local storage of displayed entry notifications
            final long opponentId = user.getUserId();
            final JSONObject notificationJSON = this.userCenter.getUserPreferences().getEntryNotificationList();
            try {
                // Keyed by current millis with the friend's id as value; a second notification in
                // the same millisecond replaces the first and is counted once.
                notificationJSON.put(String.valueOf(System.currentTimeMillis()), opponentId);
            } catch (JSONException je) {
               // ignore
            }
            // Saved even if the put failed; the session count and time below still advance.
            this.userPreferences.setEntryNotificationList(notificationJSON);
            // Increment the notification count and update the lastNotificationTime
            this.sessionNotificationCount++;
            this.lastNotificationTime = System.currentTimeMillis();
        }
    }

    /**
     * Resets the number of notifications shown this session to 0, unless an
     *  interstitial is being shown.
     */
    public void resetEntryNotificationSession() {
        // While an interstitial shows, the count is kept, so the per-session cap still applies
        // across it.
        if (!this.application.isShowingInterstitial()) {
            this.sessionNotificationCount = 0;
        }
    }

    /**
     * Opens the game list with the online friends list shown.
     */
    private Intent createOnlineFriendsIntent() {
        Intent intent = new Intent(this.application.getApplicationContext(), this.activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("FROM_NOTIFICATION", true);
        intent.putExtra("FROM_ENTRY_NOTIF", true);
        intent.putExtra("SHOW_ONLINE_FRIENDS_LIST", true);
        return intent;
    }

    /**
     * Opens the game list aimed at this opponent, with no game id.
     */
    private Intent createOpponentIntent(User user) {
        Intent intent = new Intent(this.application.getApplicationContext(), this.activityManager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("OPPONENT_ID", user.getUserId());
        intent.putExtra("FROM_NOTIFICATION", true);
        intent.putExtra("FROM_ENTRY_NOTIF", true);
        return intent;
    }
}
