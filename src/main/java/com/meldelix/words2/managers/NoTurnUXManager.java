/*
 * Decides whether to show the player a dialog of suggested friends when they have no turn to play,
 * and builds that friend list. The EOS_ASSIGN_SUCCEEDED event loads the optimization and the
 * cooloff lengths. The popup manager then calls onQuery and onShowPopup, which go through
 * shouldShowNoTurnDialog and showDialogIfAppropriate. getSuggestedFriends narrows recently online
 * friends to those with the user's default language who are not active opponents, fetches rivalry
 * stats, sorts by games played and drops some friends suggested last time. The last view time, the
 * zero-interaction count and the previously suggested IDs live in a private SharedPreferences
 * file, and that count stretches the view cooloff.
 */
package com.meldelix.words2.managers;


import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.popups.domain.PopupManager$QueryState;
import com.meldelix.words2.popups.domain.PopupManager$IPopupReceiver;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.words2.ui.react.FindMoreGamesDialogData;
import com.meldelix.words2.ui.react.FindMoreGamesDialogFactory;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter$FindMoreGamesDialogType;
import com.meldelix.words2.ui.react.ReactFriendsManager;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONArray;

/**
 * One shared instance both handles bus events and answers popup queries, so the flags below are
 * read and written from both paths.
 */
@Singleton
public class NoTurnUXManager implements EventBus.IEventHandler, PopupManager$IPopupReceiver {

    private final EventBus eventBus;
    private final PopupManager popupManager;
    private final EOSManager eosManager;
    private final Words2ConnectivityManager connectivityManager;
    private final XPromoManager xPromoManager;
    private final FindMoreGamesDialogFactory findMoreGamesDialogFactory;
    private final Words2UserCenter userCenter;
    private final GameCenter gameCenter;
    private final ReactFriendsManager reactFriendsManager;
    private final LapsedUserManager lapsedUserManager;
    private final Gson gson;

    /**
     * Multiplier on viewCooloffMillis, indexed by the stored zero-interaction count and clamped to
     * the last entry. Count 3 gives 4, so a 24-hour cooloff becomes 96 hours; counts of 6 or more
     * all give 15.
     */
    private static final int[] interactionScales = new int[]{1, 1, 2, 4, 7, 11, 15};

    final Words2Application application;

    /**
     * Set on EOS_ASSIGN_SUCCEEDED and set to null by logout.
     */
    Optimization noTurnOptimization;
    SharedPreferences prefs;

    /**
     * Last non-empty list from a completed fetch, served to the gameboard as JSON. Null makes
     * showDialogIfAppropriate start a background fetch.
     */
    List<ReactNoTurnSuggestedFriend> suggestedFriends;
    List<ReactNoTurnSuggestedFriend> debugSuggestedFriends;

    /**
     * These hold 0 until the first EOS_ASSIGN_SUCCEEDED fills them, so until then the cooloff
     * checks impose no waiting period.
     */
    private long viewCooloffMillis;
    private long afterNewInstallMillis;
    private long viewedReactCooloffMillis;

    private boolean debugMessagesEnabled = false;
    /**
     * Set by GAMES_SYNC_FIRST_UPDATE and cleared by onLogout; onQuery uses it to choose
     * WANT_TO_SHOW over MAY_WANT_TO_SHOW.
     */
    private boolean gamesSyncReceived;
    /**
     * Set when the gameboard reads the list, so the next showDialogIfAppropriate that does not
     * show the dialog fetches a fresh one.
     */
    private boolean suggestedFriendsServed = false;
    private boolean dialogShowing = false;
    /**
     * Keeps getSuggestedFriends from starting a second request while one is pending. It is set
     * just before the remote call and cleared on each completion and error path, and by onLogout.
     */
    boolean suggestionFetchInProgress = false;

    private Words2HttpRemoteService remoteService;

    @Inject
    NoTurnUXManager(Words2HttpRemoteService remoteService,
                    Words2Application application,
                    EventBus eventBus,
                    PopupManager popupManager,
                    EOSManager eosManager,
                    XPromoManager xPromoManager,
                    Words2ConnectivityManager connectivityManager,
                    FindMoreGamesDialogFactory findMoreGamesDialogFactory,
                    Words2UserCenter userCenter,
                    GameCenter gameCenter,
                    LapsedUserManager lapsedUserManager,
                    ReactFriendsManager reactFriendsManager,
                    @Named("wf_autovalue_gson") Gson gson) {
        this.remoteService = remoteService;
        this.application = application;
        this.eventBus = eventBus;
        this.popupManager = popupManager;
        this.eosManager = eosManager;
        this.xPromoManager = xPromoManager;
        this.connectivityManager = connectivityManager;
        this.userCenter = userCenter;
        this.gameCenter = gameCenter;
        this.lapsedUserManager = lapsedUserManager;
        this.reactFriendsManager = reactFriendsManager;
        this.findMoreGamesDialogFactory = findMoreGamesDialogFactory;
        this.gson = gson;

        // Every key used below lives in this file, and logout clears the whole file.
        this.prefs = this.application.getSharedPreferences("NoTurnUXManager", Context.MODE_PRIVATE);

        this.eventBus.registerEvent(new Event.Type[]{
                Event.Type.EOS_ASSIGN_SUCCEEDED,
                Event.Type.GAMES_SYNC_FIRST_UPDATE
        }, this);

        // Registering under "NoTurnUX" is what makes the popup manager call onQuery and
        // onShowPopup here.
        this.popupManager.registerPopupQuery("NoTurnUX", this);
    }

    /**
     * A true result only means the gates passed and a fetch was requested; the dialog appears
     * later, and not at all if getSuggestedFriends returns early without calling back.
     */
    public boolean showDialogIfAppropriate() {
        if (shouldShowNoTurnDialog()) {
            // show the suggested friends in the dialog
            getSuggestedFriends(false, new AppModelCallback<List<ReactNoTurnSuggestedFriend>>() {
                @Override
                public void onComplete(List<ReactNoTurnSuggestedFriend> reactNoTurnSuggestedFriends) {
                    // The activity is read again because the callback arrives after the request,
                    // when the earlier activity may be gone; an empty list shows nothing.
                    if (application.getCurrentActivity() == null || ListUtils.isEmpty(reactNoTurnSuggestedFriends)) {
                        return;
                    }
                    findMoreGamesDialogFactory.create((new FindMoreGamesDialogData(FindMoreGamesDialogPresenter$FindMoreGamesDialogType.NOTURN, reactNoTurnSuggestedFriends)))
                            .show(application.getCurrentActivity());
                }
                @Override
                public void onError(AppModelErrorCode errorCode, String description) {
                }
            });
            return true;
        } else {
            // When the dialog is not due, prefetch for the gameboard if nothing is cached or the
            // cache was already served. Passing true skips saving IDs, so this prefetch does not
            // change the stored suggestion history.
            if ((suggestedFriends == null) || suggestedFriendsServed) {
                getSuggestedFriends(true, null);
                suggestedFriendsServed = false;
            }
        }
        return false;
    }

    /**
     * Each gate below returns false on failure, so all must pass. The first one needs the feature
     * enabled, no dialog of this kind open, a connection, and either the gameboard in view or no
     * other popup showing.
     */
    public boolean shouldShowNoTurnDialog() {

        boolean retval = false;

        if (isOptimizationEnabled() && !isDialogShowing() && connectivityManager.isConnected() && (application.isOnGameboard() || !popupManager.isShowingPopup())) {
            User currentUser;
            try {
                currentUser = userCenter.getUser();
            } catch (UserNotFoundException e) {
                return retval;
            }

            // Any game waiting on the player's move blocks the dialog.
            if (gameCenter.getYourTurnGameCount() != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("NT-UX User has your turn games - games : ").append(gameCenter.getYourTurnGameCount());
                return retval;
            }


            // Users with lapsed experience cooling off do not show noturn ux
            if (lapsedUserManager.isUserLapsed()) {
                return retval;
            }

            // A missing creation date blocks the dialog. So does a young account: with the default
            // 7 days, a user created 3 days ago is rejected.
            if (currentUser.getCreatedAt() == null || System.currentTimeMillis() - currentUser.getCreatedAt().getTime() < afterNewInstallMillis) {
                return retval;
            }

            // Blocks users who are within three games of the creation limit; with a limit of 20,
            // 17 or more active games block.
            if (currentUser.getNumActiveGames() >= Words2Config.getMaxGameCreates() - 3) {
                return retval;
            }

            // A React friends dialog viewed within viewedReactCooloffMillis blocks this one.
            if (System.currentTimeMillis() - reactFriendsManager.getLastViewedDialog() < viewedReactCooloffMillis) {
                StringBuilder sb = new StringBuilder();
                sb.append("NT-UX React cooldown - hours left : ").append((viewedReactCooloffMillis - (System.currentTimeMillis() - reactFriendsManager.getLastViewedDialog())) / 3600000L);
                return retval;
            }
            if (xPromoManager.isXPromoEnabled() && xPromoManager.isNoTurnCellEnabled() && xPromoManager.isWaitingForDataSync()) {
                // Dont show NoTurn UX if player has XPromo cell present
                return retval;
            }

            // The wait grows with ignored views: a 24-hour cooloff with scale 2 needs 48 hours
            // since the last view. A never-saved view time of 0 always passes.
            if (System.currentTimeMillis() - getLastViewedAt() < (viewCooloffMillis * getInteractionScale())) {
                StringBuilder sb = new StringBuilder();
                sb.append("NT-UX Last view cooldown - scale : ").append(getInteractionScale()).append(", hours left : ").append((viewCooloffMillis * getInteractionScale() - (System.currentTimeMillis() - getLastViewedAt())) / 3600000L);
                return retval;
            }
            retval = true;
        }
        return retval;
    }

    /**
     * The callback runs only when the stats request returns a non-empty map. Every early return
     * below skips it, and callback may be null.
     */
    public void getSuggestedFriends(boolean refreshDebug, final AppModelCallback<List<ReactNoTurnSuggestedFriend>> callback) {
        // get actively playing friends
        if (suggestionFetchInProgress) {
            return;
        }

        List<Long> onlineFriends = userCenter.getActivelyPlayingFriends(true);

        if (ListUtils.isEmpty(onlineFriends)) {
            return;
        }

        // get online in last week
        List<Long> filteredOnlineFriends = new ArrayList<>();
        for (long beaconId : onlineFriends) {
            // 604800000 ms is 7 days, so this keeps friends seen online within the last week.
            if (userCenter.getLastOnlineTime(beaconId) > System.currentTimeMillis() - 604800000L) {
                filteredOnlineFriends.add(beaconId);
            }
        }

        // get online in last 2 weeks if filtered out all
        if (filteredOnlineFriends.isEmpty()) {
            for (long beaconId : onlineFriends) {
                // The window widens to 14 days (1209600000 ms) only when nobody was online in the
                // last 7.
                if (userCenter.getLastOnlineTime(beaconId) > System.currentTimeMillis() - 1209600000L) {
                    filteredOnlineFriends.add(beaconId);
                }
            }
        }

        com.meldelix.words2.game.data.GameLanguage userDefaultLanguage;
        try {
            userDefaultLanguage = userCenter.getUser().getSupportedDefaultGameLanguage();
        } catch (UserNotFoundException e) {
            // Without a current user there is no language to match, so nothing is fetched.
            return;
        }
        List<Long> activeOpps = userCenter.getActiveOpponents();
        // keep friends with this user's language who are not active opponents
        Iterator<Long> iter = filteredOnlineFriends.iterator();
        while(iter.hasNext()) {
            long beaconId = iter.next();
            try{
                // A friend is kept only with the same default language, compared with ==, and no
                // active game against the user. A friend whose record cannot be loaded is kept,
                // because the catch skips the removal.
                if (userDefaultLanguage == userCenter.getUser(beaconId).getSupportedDefaultGameLanguage()) {
                    if (!activeOpps.contains(beaconId)) {
                        // all good, keep
                        continue;
                    }
                }
                //remove
                iter.remove();
            } catch (UserNotFoundException e) {
                continue;
            }
        }

        if (ListUtils.isEmpty(filteredOnlineFriends)) {
            return;
        }

        // Set only after all local filtering, so the early returns above leave the flag false.
        suggestionFetchInProgress = true;

        remoteService.getRivalStats(application, filteredOnlineFriends, false, new SimpleRemoteServiceCallback<Map<Long, WFRivalryStats>, Map<Long, WFRivalryStats>>(this.application, null) {
            @Override
            public void onPostExecute(int requestServiceId, Map<Long, WFRivalryStats> rivalStatsList) {
            }

            @Override
            public void onComplete(int requestServiceId, Map<Long, WFRivalryStats> rivalStatsMap) {
                // A null or empty stats map clears the flag and returns without calling the
                // callback or touching the cache.
                if (MapUtils.isEmpty(rivalStatsMap)) {
                    NoTurnUXManager.this.suggestionFetchInProgress = false;
                    return;
                }

                List<ReactNoTurnSuggestedFriend> suggestedFriends = new ArrayList<>();

                // Friends the user center cannot load are left out; the map order does not matter
                // because the list is sorted next.
                for (Map.Entry<Long, WFRivalryStats> entry : rivalStatsMap.entrySet()) {
                    long beaconId = entry.getKey();
                    WFRivalryStats stats = entry.getValue();
                    User friend;
                    try {
                        friend = userCenter.getUser(beaconId);
                        ReactNoTurnSuggestedFriend suggestedFriend = new ReactNoTurnSuggestedFriend(friend.getUserId(), friend.getFacebookId(), friend.getShortDisplayName(), null, friend.getProfilePictureURL());
                        suggestedFriend.setPlayedGames(stats.getPlayedGames());
                        suggestedFriends.add(suggestedFriend);
                    } catch (UserNotFoundException e) {
                        continue;
                    }
                }

                // Sorts by games played with the user, descending, for example 12, 5, 0.
                Collections.sort(suggestedFriends, new Comparator<ReactNoTurnSuggestedFriend>() {
                    @Override
                    public int compare(ReactNoTurnSuggestedFriend f1, ReactNoTurnSuggestedFriend f2) {
                        return f2.getPlayedGames() - f1.getPlayedGames();
                    }
                });

                // drop previously suggested friends while more than 3 remain
                int numToRemove = suggestedFriends.size() - 3;
                if (numToRemove > 0) {
                    Type listType = new TypeToken<ArrayList<Long>>() {
                    }.getType();
                    List<Long> previousIds = gson.fromJson(prefs.getString("NoTurnPreviousIds", new JSONArray().toString()), listType);

                    Iterator<ReactNoTurnSuggestedFriend> iter = suggestedFriends.iterator();
                    while (iter.hasNext() && numToRemove > 0) {
                        ReactNoTurnSuggestedFriend friend = iter.next();
                        if (previousIds.contains(friend.getGwfId())) {
                            iter.remove();
                            numToRemove--;
                        }
                    }
                }

                // now persist this set of IDs
                List<Long> idsToPersist = new ArrayList<>();
                for (ReactNoTurnSuggestedFriend suggestedFriend : suggestedFriends) {
                    idsToPersist.add(suggestedFriend.getGwfId());
                }

                // Only the dialog path (refreshDebug false) records history, and an empty list
                // leaves the previous history in place.
                if (!refreshDebug) {
                    if ((idsToPersist != null) && (idsToPersist.size() > 0)) {
                        String persistedGson = gson.toJson(idsToPersist, List.class);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("NoTurnPreviousIds", persistedGson);
                        editor.apply();
                    }
                }

                // An empty result keeps the previous cache rather than clearing it.
                if (!ListUtils.isEmpty(suggestedFriends)) {
                    NoTurnUXManager.this.suggestedFriends = new ArrayList<>(suggestedFriends);
                }

                if (callback != null) {
                    // The callback also receives an empty list; the dialog callback in
                    // showDialogIfAppropriate ignores that case.
                    callback.onComplete(suggestedFriends);
                }
                NoTurnUXManager.this.suggestionFetchInProgress = false;
            }
            @Override
            public void onError(int requestServiceId, RemoteServiceErrorCode errorCode, String errorMessage) {
                // A failed request only releases the guard; the callback is not told.
                NoTurnUXManager.this.suggestionFetchInProgress = false;
            }
        }, ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * Returns "[]" when nothing is cached; otherwise it marks the list served, which makes the
     * next showDialogIfAppropriate that does not show the dialog fetch a fresh one.
     */
    public String getSuggestedFriendsForGameboard() {

        JSONArray noFriendsArray = new JSONArray();

        if (suggestedFriends == null) {
            return noFriendsArray.toString();
        } else {
            suggestedFriendsServed = true;
            return gson.toJson(suggestedFriends);
        }
    }

    /**
     * Formats each entry as "name, playedGames"; returns an empty list when debugSuggestedFriends
     * is null.
     */
    public List<String> getSuggestedFriendsForDebug() {

        List<String> friendNamesList = new ArrayList<>();

        if (debugSuggestedFriends != null) {
            for (ReactNoTurnSuggestedFriend friend : debugSuggestedFriends) {
                friendNamesList.add(friend.getName() + ", " + friend.getPlayedGames());
            }
        }

        return friendNamesList;
    }

    ///////////
    // Prefs //
    ///////////

    private long getLastViewedAt() {
        // 0 when no view has been saved, which makes the cooloff check in shouldShowNoTurnDialog
        // pass.
        return prefs.getLong("NoTurnLastViewedAt", 0);
    }

    public void saveLastViewedDialog() {
        SharedPreferences.Editor editor = prefs.edit();
        // This timestamp starts the scaled cooloff checked in shouldShowNoTurnDialog.
        editor.putLong("NoTurnLastViewedAt", System.currentTimeMillis());
        editor.apply();
    }

    public void logZeroInteraction() {
        // Each call raises the cooloff multiplier one step until getInteractionScale clamps it at
        // 15.
        int zeroInteractionCount = prefs.getInt("NoTurnZeroInteractionCount", 0);
        zeroInteractionCount ++;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("NoTurnZeroInteractionCount", zeroInteractionCount);
        editor.apply();
    }

    /**
     * Unlike onLogout, this drops the cached lists and wipes every stored pref, including view
     * time, interaction count and suggestion history.
     */
    public void logout() {
        noTurnOptimization = null;
        suggestedFriends = null;
        debugSuggestedFriends = null;

        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public void resetZeroInteraction() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("NoTurnZeroInteractionCount", 0);
        editor.apply();
    }

    /**
     * Example: a stored count of 9 is clamped to 6, giving 15.
     */
    public int getInteractionScale() {
        int zeroInteractionCount = prefs.getInt("NoTurnZeroInteractionCount", 0);
        if (zeroInteractionCount > interactionScales.length - 1) {
            zeroInteractionCount = interactionScales.length - 1;
        }
        return interactionScales[zeroInteractionCount];
    }

    //////
    // EOS
    //////

    public boolean isOptimizationEnabled() {
        // Off unless the "noturn_enabled" variable says otherwise.
        return EOSManager.getOptimizationVariable(noTurnOptimization, "noturn_enabled", false);
    }

    @Override
    public void onEventDispatched(Event event) {

        switch(event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:

                noTurnOptimization = eosManager.getOptimization("wwf2_noturn_ux");
                // Hours and days become milliseconds, with defaults of 24 hours, 7 days and 24
                // hours; a view_cooloff_hours of 12 gives 43,200,000.
                viewCooloffMillis = EOSManager.getOptimizationVariable(noTurnOptimization, "view_cooloff_hours", 24) * 3600000L;
                afterNewInstallMillis = EOSManager.getOptimizationVariable(noTurnOptimization, "after_new_install_days", 7) * 86400000L;
                viewedReactCooloffMillis = EOSManager.getOptimizationVariable(noTurnOptimization, "viewed_react_cooloff_hours", 24) * 3600000L;
                break;

            case GAMES_SYNC_FIRST_UPDATE:

                gamesSyncReceived = true;
                break;
        }
    }

    ////////////////////
    // PopupManager   //
    ////////////////////

    @Override
    public boolean isPopupImmediate(){
        // Always true.
        return true;
    }

    /**
     * Resets only in-memory flags; stored prefs and cached lists are left alone.
     */
    public void onLogout() {
        gamesSyncReceived = false;
        dialogShowing = false;
        suggestionFetchInProgress = false;
    }

    @Override
    public PopupManager$QueryState onQuery(String name, boolean isUserActionNeeded) {
        PopupManager$QueryState queryState = PopupManager$QueryState.DOESNT_WANT_TO_SHOW;

        if (shouldShowNoTurnDialog()) {
            if (gamesSyncReceived || gameCenter.getYourTurnGameCount() != 0) {
                queryState = PopupManager$QueryState.WANT_TO_SHOW;
            } else {
                queryState = PopupManager$QueryState.MAY_WANT_TO_SHOW;
            }
        }

        return queryState;
    }

    @Override
    public void onShowPopup(String name, final Context context) {
        // The dialog work is posted to the UI thread, and its boolean result is discarded.
        UIUtils.runOnUIThread(() -> showDialogIfAppropriate());
    }

    @Override
    public boolean isShowingPopup() {
        // Reports the flag that callers maintain through setDialogShowing.
        return dialogShowing;
    }

    ///////////////////
    // Accessors     //
    ///////////////////

    // Debug

    public boolean isDebugMessagesEnabled() {
        return debugMessagesEnabled;
    }

    public void setDebugMessagesEnabled(boolean debugMessagesEnabled) {
        this.debugMessagesEnabled = debugMessagesEnabled;
    }

    /**
     * shouldShowNoTurnDialog reads this flag, so it must be set while the dialog is open to stop a
     * second one.
     */
    public boolean isDialogShowing() { return dialogShowing; }
    public void setDialogShowing(boolean dialogShowing) {
        this.dialogShowing = dialogShowing;
    }
}
