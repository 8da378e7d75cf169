package com.meldelix.words2.managers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.words2.common.utils.DLog;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.eosconfigs.EntryNotifEOSConfig;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.wwf2.free.R;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manager that decides when to show entry notifications for online friends,
 * throttled by the entry notification list kept in the user preferences.
 */
@Singleton
public class EntryNotifManager {
    public static final String TAG = EntryNotifManager.class.getSimpleName();
    public static final DLog.DLogCategory LOG_CATEGORY = DLog.newCategory(TAG.toUpperCase());

    private static final String NOTIF_TYPE = "entry_notif";
    private static final String NOTIF_TYPE_AGG = "aggregate_entry_notif";
    private static final String NOTIF_TYPE_DUAL = "dual_entry_notif";
    /**
     * The intents are built from the application context, which needs NEW_TASK; CLEAR_TOP with
     * SINGLE_TOP reuses a running game list instead of stacking another one.
     */
    private static final int INTENT_FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_SINGLE_TOP;

    private int mSessionNotifCount;
    private long mLastNotifTime;
    private ConfigManager mConfigManager;
    private EntryNotifEOSConfig mEntryNotifEOSConfig;

    @Inject
    EntryNotifManager(ConfigManager configManager, EntryNotifEOSConfig entryNotifEOSConfig) {
        this.mSessionNotifCount = 0;
        this.mConfigManager = configManager;
        this.mEntryNotifEOSConfig = entryNotifEOSConfig;
    }

    /**
     * @return whether the entry notification feature is enabled.
     */
    public boolean isEnabled() {
        return this.mEntryNotifEOSConfig.isEntryNotifV2Enabled();
    }

    /**
     * Returns null when any gate fails, otherwise a non-empty list of online friends. The cheap
     * local checks run before the preference list is read and pruned.
     */
    private List<User> getNotifiableOnlineFriends() {
        // are we enabled?
        if(!isEnabled()) {
            return null;
        }

        Words2Application words2App = Words2Application.getInstance();

        // connected to the internet?
        if(!words2App.getConnectivityManager().isConnected()) {
            return null;
        }

        // are we within the throttle time frame?
        if(System.currentTimeMillis() < mLastNotifTime + (Words2Config.getEntryNotifSuppressionSeconds() * 1000L)) {
            return null;
        }

        // are we still collecting contacts?
        if(W2ComponentProvider.get().provideW2ContactsManager().isFinishedCollectingContacts() == false) {
            return null;
        }

        // are we showing a popup?
        if(PopupManager.getInstance().isShowingPopup()) {
            return null;
        }

        // is the user logging out?
        if(mConfigManager.getBoolean("flag_logout", false)) {
            return null;
        }

        // have we reached our max number of notifications for this session?
        if(mSessionNotifCount >= Words2Config.getEntryNotifMaxPerSession()) {
            return null;
        }

        // do we have friends online?
        List<User> onlineFriends = words2App.getUserCenter().getOnlineFriends();
        // An empty list is turned into null, so callers never get an empty list.
        if(onlineFriends.size() == 0) {
            return null;
        }

        // have we reached our max number of notifications for this time frame?
        JSONObject notifList = words2App.getUserCenter().getUserPreferences().getEntryNotificationList();
        boolean listModified = false;
        Iterator keysIterator = notifList.keys();
        while(keysIterator.hasNext()) {
            // Keys are the millisecond timestamps written by showInline; a non-numeric key would
            // throw NumberFormatException here.
            long timeStampMillis = Long.parseLong((String) keysIterator.next());
            boolean expired = System.currentTimeMillis() - timeStampMillis > Words2Config.getEntryNotifTimeframeSeconds() * 1000;

            if(expired) {
                // remove it if the time stamp has expired
                listModified = true;
                // Removing through the iterator lets the object shrink while its keys are being
                // walked.
                keysIterator.remove();
            }
        }

        // if there was a change, commit the new notification list
        if(listModified) {
            // Preferences are written back only when an entry expired.
            words2App.getUserCenter().getUserPreferences().setEntryNotificationList(notifList);
        }

        // Only entries still inside the timeframe count. Example: a max of 3 with three entries
        // from the last timeframe blocks the next one.
        if(notifList.length() >= Words2Config.getEntryNotifMaxPerTimeframe()) {
            return null;
        }

        // is the sole online friend the user we're currently playing against?
        if(words2App.isOnGameboard() && onlineFriends.size() == 1) {
            try {
                long gameboardOpponentId = words2App.getGameCenter().getCurrentGameManager().getOpponent().getUserId();
                if(onlineFriends.get(0).getUserId() == gameboardOpponentId) {
                    // the sole online friend is the person we're already playing against
                    return null;
                }
            } catch (GameNotFoundException | UserNotFoundException e) {
                // if the game was not found or the opponent was not found, just ignore this exception and continue
            }
        }

        return onlineFriends;
    }

    /**
     * Includes logic for throttling and filtering.
     */
    public void showEntryNotificationIfAppropriate() {
        // Null means a gate failed and nothing is shown.
        List<User> onlineFriends = getNotifiableOnlineFriends();

        if(onlineFriends != null) {
            String notifText; // the main content of the notification
            String notifTitle; // the user's name (or aggregate title)
            Intent onClickIntent;
            String notifType; // the type of notification (single, aggregate, dual)
            User notifUser;
            Words2Application words2App = Words2Application.getInstance();
            Words2GameCenter gameCenter = words2App.getGameCenter();

            if(onlineFriends.size() == 1) {
                // we have only one online friend
                notifUser = onlineFriends.get(0);
                notifTitle = notifUser.getDisplayName();
                notifType = NOTIF_TYPE;

                // if we have an unfinished game against this opponent, open that game
                // otherwise, show them the gamestart screen
                Game activeGameAgainstOpponent = null;
                if(words2App.getUserCenter().hasActiveGameAgainst(notifUser.getUserId())) {
                    activeGameAgainstOpponent = gameCenter.getGameByOpponent(notifUser, false);
                    if(activeGameAgainstOpponent == null) {
                        // we thought there was an active game, but we couldn't find it
                        words2App.caughtException(new GameNotFoundException(String.format("Thought we had an active game against %d but we couldn't find it", notifUser.getUserId())));
                    }
                }

                // A missing game and a finished game are handled alike: both offer to start a new
                // game.
                if(activeGameAgainstOpponent == null || activeGameAgainstOpponent.isGameOver()) {
                    notifText = words2App.getString(R.string.entry_notif_start_a_game);
                    onClickIntent = createOpponentIntent(notifUser);
                } else {
                    notifText = words2App.getString(R.string.entry_notif_is_online);
                    onClickIntent = new Intent(words2App.getApplicationContext(), words2App.getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
                    onClickIntent.addFlags(INTENT_FLAGS);
                    // These extras make the game list open the unfinished game against this
                    // friend.
                    onClickIntent.putExtra("GAME_ID", activeGameAgainstOpponent.getGameId());
                    onClickIntent.putExtra("OPPONENT_ID", activeGameAgainstOpponent.getOpponentId());
                    onClickIntent.putExtra("FROM_NOTIFICATION", true);
                    onClickIntent.putExtra("FROM_ENTRY_NOTIF", true);
                }
            } else if(onlineFriends.size() == 2) {
                // we have two online friends, show the appropriate notification
                User notifUserA = onlineFriends.get(0);
                User notifUserB = onlineFriends.get(1);
                boolean hasGameAgainstA = gameCenter.getNumberOfActiveGamesWithUser(notifUserA.getUserId()) > 0;
                boolean hasGameAgainstB = gameCenter.getNumberOfActiveGamesWithUser(notifUserB.getUserId()) > 0;

                // True only when exactly one of the two friends has an active game.
                if(hasGameAgainstA ^ hasGameAgainstB) {
                    // we have a game against one friend but not the other, so show the friend without a game
                    notifType = NOTIF_TYPE;
                    // If B has the game, A is the friend without one, and the other way round.
                    if(hasGameAgainstB) {
                        // show notification for A
                        notifUser = notifUserA;
                    } else {
                        // show notification for B
                        notifUser = notifUserB;
                    }

                    // this is the same as the singular user notification
                    notifTitle = notifUser.getDisplayName();
                    notifText = words2App.getString(R.string.entry_notif_start_a_game);
                    onClickIntent = createOpponentIntent(notifUser);
                } else {
                    // we have a game against both or neither, so show the dual notification
                    notifType = NOTIF_TYPE_DUAL;

                    // the first friend is used for the notification picture
                    notifUser = notifUserA;

                    // Get user names
                    String userAOppName = onlineFriends.get(0).getDisplayName();
                    String userBOppName = onlineFriends.get(1).getDisplayName();

                    // Get corresponding string from resource file
                    notifTitle = words2App.getString(R.string.entry_notif_usera_and_userb, userAOppName, userBOppName);
                    notifText = words2App.getString(R.string.entry_notif_now_online);
                    onClickIntent = createFriendsListIntent();
                }
            } else {
                // Three or more friends online.
                notifType = NOTIF_TYPE_AGG;
                // Example: with 5 friends online, the title names one randomly picked friend and
                // the text says 4 others.
                notifUser = onlineFriends.get(new Random(System.nanoTime()).nextInt(onlineFriends.size()));
                notifTitle = notifUser.getDisplayName();
                notifText = words2App.getString(R.string.entry_notif_and_x_others_are_online,
                        String.valueOf(onlineFriends.size() - 1));
                onClickIntent = createFriendsListIntent();
            }

            // Captured now, before the asynchronous bitmap load, and passed along with the texts
            // and intent.
            String yourTurnGameCount = String.valueOf(gameCenter.getYourTurnGameCount());

            // The notification is built in the load callback, so everything it needs is captured
            // here.
            words2App.getGameCenter().loadNotificationUserBitmap(notifUser,
                    new EntryNotifManager$1(this, notifTitle, notifText, onClickIntent, notifUser, notifType, yourTurnGameCount));
        }
    }

    /**
     * Does nothing when notifUser is null or a popup is showing. Otherwise it shows the
     * notification and records it for every throttle.
     */
    public void showInline(Bitmap loadedImage, String notifTitle, String notifText,
                           Intent onClickIntent, User notifUser, String notifType, String zTrackLabel) {
        // The popup check is repeated because a popup may have opened while the bitmap loaded.
        if (notifUser != null && !PopupManager.getInstance().isShowingPopup()) {
            // create, show, and configure ztracking settings for notification
            Words2InlineNotification inlineNotification = Words2InlineNotification.makeInlineNotif(Words2Application.getInstance().getCurrentActivity(), notifUser, loadedImage,
                    notifTitle, notifText, Words2Application.getInstance().getString(R.string.dialog_create), onClickIntent, null);
            inlineNotification.setZTrackParameters(notifType, String.valueOf(notifUser.getUserId()), zTrackLabel);
            inlineNotification.show();

            // add the notification to the user preferences so it won't show up again for a while
            long opponentId = notifUser.getUserId();
            JSONObject notifList = Words2Application.getInstance().getUserCenter().getUserPreferences().getEntryNotificationList();
            try {
                // Keyed by the current millisecond; a second entry in the same millisecond
                // replaces the first.
                notifList.put(String.valueOf(System.currentTimeMillis()), opponentId);
            } catch (JSONException e) {
                // for our purposes, we should never get this exception
            }
            // Persisting the entry is what makes the max-per-timeframe check count it.
            Words2Application.getInstance().getUserCenter().getUserPreferences().setEntryNotificationList(notifList);

            // These two fields feed the session cap and the suppression window.
            mSessionNotifCount++;
            mLastNotifTime = System.currentTimeMillis();
        }
    }

    /**
     * Resets the session notification count (only if not showing an interstitial ad)
     * so that a fresh batch of entry notifications can show up.
     */
    public void resetEntryNotificationSession() {
        // The count is left as it is while an interstitial is showing.
        if(!Words2Application.getInstance().isShowingInterstitial()) {
            mSessionNotifCount = 0;
        }
    }

    // ==============
    // HELPER METHODS
    // ==============

    private static Intent createFriendsListIntent() {
        Intent onClickIntent;
        onClickIntent = new Intent(Words2Application.getInstance().getApplicationContext(),
                Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        onClickIntent.addFlags(INTENT_FLAGS);
        onClickIntent.putExtra("PAGE_TO_SHOW", 4);
        onClickIntent.putExtra("SHOW_FRIENDS_LIST", true);
        return onClickIntent;
    }

    /**
     * Builds an intent that opens the game list with the given opponent's ID.
     */
    private static Intent createOpponentIntent(@NonNull User opponent) {
        Intent onClickIntent = new Intent(Words2Application.getInstance().getApplicationContext(),
                Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        onClickIntent.addFlags(INTENT_FLAGS);
        onClickIntent.putExtra("OPPONENT_ID", opponent.getUserId());
        onClickIntent.putExtra("FROM_NOTIFICATION", true);
        onClickIntent.putExtra("FROM_ENTRY_NOTIF", true);
        return onClickIntent;
    }
}
