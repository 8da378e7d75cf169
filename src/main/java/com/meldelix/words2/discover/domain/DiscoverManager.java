/*
 * Singleton that fetches, caches and serves discover users together with a match-of-the-day user.
 * requestDiscoverUsers queues the caller's callback and serves it from the held data while that
 * data is valid; otherwise it starts at most one fetch, guarded by requestInProgress.
 * fetchDiscoverUsers builds JSON inputs and calls the group repository with DiscoverManager$1,
 * whose success path calls loadBigDataStats, whose DiscoverManager$2 calls applyStats. Each ending
 * path replaces discoverData, notifies or fails the queued callbacks and clears the flag. The
 * class also keeps opt-out, last-interaction and last-create-type values in SharedPreferences,
 * formats last-played text and reacts to event-bus events.
 */
package com.meldelix.words2.discover.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.common.collect.ImmutableList;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.DLog;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.group.data.GroupRepository;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Actions;

@Singleton
public class DiscoverManager implements EventBus.IEventHandler {
    public static final String tag = DiscoverManager.class.getSimpleName();
    public static final DLog.DLogCategory logCategory = DLog.newCategory("DISCOVER", true);
    private Words2Application application;
    private Context context;
    private EventBus eventBus;
    private Words2UserCenter userCenter;
    private final ServerTimeProvider serverTimeProvider;
    private GroupRepository groupRepository;
    private final BlockUsersManager blockUsersManager;
    private final Words2ZTrackHelper trackHelper;
    private Words2ZLMCHttpRemoteService remoteService;
    private GameCenter gameCenter;
    /**
     * Package-visible so the DiscoverManager$1 and $2 callbacks can log failures from their
     * background work.
     */
    final ExceptionLogger exceptionLogger;
    private FeaturedUserManager featuredUserManager;
    private DiscoverEOSConfig eosConfig;
    private GameRepository gameRepository;
    private CreateGameAgainstUserNavigatorFactory navigatorFactory;
    private UserStats userStats;

    /**
     * Server-adjusted time of the last addDiscoverUsers call; areCurrentUsersValid measures the
     * age of the held data from it.
     */
    private long lastFetchTime;
    private String fromScreen;

    /**
     * These three values are stored by setEosInputs and sent with the next fetch by
     * buildEosInputs.
     */
    private int numActiveGames;
    private boolean fbConnected;
    private String lastDiscoverMatch;

    /**
     * True from the start of a fetch until an error, cancellation or applyStats path clears it;
     * compareAndSet in requestDiscoverUsers means that later requests in that window only queue
     * their callbacks.
     */
    final AtomicBoolean requestInProgress = new AtomicBoolean();

    private boolean updateWidget = true;

    // Set when a request failed and there were no cached users to fall back on.
    boolean networkError = false;

    // Set when an event marks the currently held users as outdated.
    private boolean usersStale = false;

    /**
     * The single held instance: clearUsers and addDiscoverUsers change its list in place.
     * getCachedDiscoverData and getCurrentSetOfUsers expose it live, while notifyCallbacks hands
     * out copies.
     */
    DiscoverData discoverData = new DiscoverData(new ArrayList<>(), null);

    private int profileCardWidth;

    /**
     * Obtained through Words2Application.getInstance() rather than the injected application;
     * logout clears every key in this file.
     */
    private SharedPreferences preferences = Words2Application.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    private static final String PREF_NAME = "DiscoverManager";
    private static final String OPT_OUT_PREF = "DiscoverOptOut";
    private static final String LAST_INTERACTION_PREF = "DiscoverLastInteractionTime";
    private static final String LAST_CREATE_TYPE = "DiscoverLastCreate";

    private String variant;

    /**
     * Callbacks waiting for the next result; accessed only through the synchronized addCallback,
     * notifyCallbacks and notifyError methods.
     */
    private final List<AppModelCallback<DiscoverData>> pendingCallbacks = new ArrayList<>();

    // Page size read from resources
    private int pageSize;

    @Inject
    DiscoverManager(Words2Application application,
                    EventBus eventBus,
                    Words2UserCenter userCenter,
                    ServerTimeProvider serverTimeProvider,
                    GroupRepository groupRepository,
                    BlockUsersManager blockUsersManager,
                    Words2ZTrackHelper trackHelper,
                    Words2ZLMCHttpRemoteService remoteService,
                    GameCenter gameCenter,
                    ExceptionLogger exceptionLogger,
                    FeaturedUserManager featuredUserManager,
                    DiscoverEOSConfig eosConfig,
                    GameRepository gameRepository,
                    CreateGameAgainstUserNavigatorFactory navigatorFactory) {
        this.application = application;
        this.context = application.getApplicationContext();
        this.eventBus = eventBus;
        this.userCenter = userCenter;
        this.serverTimeProvider = serverTimeProvider;
        this.groupRepository = groupRepository;
        this.blockUsersManager = blockUsersManager;
        this.trackHelper = trackHelper;
        this.remoteService = remoteService;
        this.gameCenter = gameCenter;
        this.exceptionLogger = exceptionLogger;
        this.featuredUserManager = featuredUserManager;
        this.eosConfig = eosConfig;
        this.gameRepository = gameRepository;
        this.navigatorFactory = navigatorFactory;

        // Events arrive in onEventDispatched; USER_LOGGED_IN is deregistered there after its first
        // delivery and registered again by logout.
        this.eventBus.registerEvent(new Event.Type[] { Event.Type.DISCOVER_USERS_STALE,
                Event.Type.USER_LOGGED_IN,
                Event.Type.CONFIGURATION_CHANGED,
                Event.Type.SCREEN_SIZE_CHANGED }, this);

        this.variant = this.eosConfig.getVariant();

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        // The dimension is in pixels and is truncated to int; for example, 312.7 becomes 312.
        this.profileCardWidth = (int) context.getResources().getDimension(R.dimen.discover_profile_card);
        this.pageSize = context.getResources().getInteger(R.integer.discover_page_number);
    }

    public static DiscoverManager getInstance() {
        return W2ComponentProvider.get().provideDiscoverManager();
    }

    public List<DiscoverUser> getCurrentSetOfUsers() {
        return discoverData.getDiscoverUsers();
    }

    public DiscoverUser getCurrentMatchOfTheDayUser() {
        return discoverData.getMatchOfTheDayUser();
    }

    public boolean isNetworkError() {
        return networkError;
    }

    public void setShouldUpdateWidget(final boolean update) {
        updateWidget = update;
    }

    public boolean shouldUpdateWidget() {
        return updateWidget;
    }

    /**
     * Searches only the list, not the match-of-the-day user, and returns null when no entry
     * matches.
     */
    public User getUserWithUserId(final long userId) {
        for (DiscoverUser discover : discoverData.getDiscoverUsers()) {
            if (discover.getUser().getUserId() == userId) {
                return discover.getUser();
            }
        }

        return null;
    }

    public DiscoverUser getDiscoverUserWithUserId(final long userId) {
        // Iterates a snapshot of the held list, so a clear or add on the live list during the loop
        // does not affect the search.
        for (DiscoverUser discover : new ArrayList<>(discoverData.getDiscoverUsers())) {
            if (discover.getUser().getUserId() == userId) {
                return discover;
            }
        }
        return null;
    }

    /**
     * The match-of-the-day user is checked first because it is held apart from the list; returns 0
     * when neither source has the user.
     */
    public long getLastPlayedTimeForUser(final long userId){
        DiscoverUser matchOfTheDayDiscoverUser = getCurrentMatchOfTheDayUser();
        DiscoverUser discoverUser = null;
        if (matchOfTheDayDiscoverUser != null
                && matchOfTheDayDiscoverUser.getUser().getUserId() == userId) {
            discoverUser = matchOfTheDayDiscoverUser;
        } else {
            discoverUser = getDiscoverUserWithUserId(userId);
        }
        return discoverUser != null ? discoverUser.getLastPlayedTime() : 0 ;
    }

    /**
     * Appends without clearing, so every caller runs clearUsers first. An entry is kept only if
     * its image URL is non-empty, is not the text "null", and the user is not blocked. A null
     * match-of-the-day argument leaves the current one in place. The call also restarts the
     * freshness window and clears the stale flag. The tracked count is the total size of the held
     * list after the append.
     */
    void addDiscoverUsers(List<DiscoverUser> users, DiscoverUser matchOfTheDayUser) {
        for (DiscoverUser discoverUser : users) {
            if (!TextUtils.isEmpty(discoverUser.getImageUrl()) &&
                    !discoverUser.getImageUrl().equals("null") &&
                    !blockUsersManager.isUserBlocked(discoverUser.getUser().getUserId())) {
                discoverData.getDiscoverUsers().add(discoverUser);
            }
        }
        if (matchOfTheDayUser != null) {
            discoverData.setMatchOfTheDayUser(matchOfTheDayUser);
        }

        lastFetchTime = serverTimeProvider.getClientServerAdjustedTime();
        usersStale = false;

        trackHelper.countFlowsDiscoverNewUsers(discoverData.getDiscoverUsers().size(), fromScreen);
    }

    public void setFromScreen(String from) {
        this.fromScreen = from;
    }

    /**
     * Returns null when the user is not in the list.
     */
    public List<Long> getMutualFriendIds(long unwrappedNotifyingPlayerId) {
        for (DiscoverUser discoverUser : discoverData.getDiscoverUsers()) {
            if (discoverUser.getUser().getUserId() == unwrappedNotifyingPlayerId) {
                return discoverUser.getMutualFriendIds();
            }
        }
        return null;
    }

    final void clearUsers() {
        discoverData.getDiscoverUsers().clear();
        discoverData.setMatchOfTheDayUser(null);
    }

    public List<DiscoverUser> getCachedDiscoverUsers() {
        return discoverData.getDiscoverUsers();
    }

    /**
     * The held data is valid only when it is non-empty, not marked stale, and younger than the
     * refresh period. For example, with a refresh of 300 seconds, data fetched at time T is valid
     * at T plus 299,999 ms and stale at T plus 300,001 ms.
     */
    public boolean areCurrentUsersValid() {
        boolean hasData = !ListUtils.isEmpty(discoverData.getDiscoverUsers());
        boolean stale = usersStale
                || serverTimeProvider.getClientServerAdjustedTime() - lastFetchTime >
                    eosConfig.getFeatureDataRefresh() * 1000L;
        return hasData && stale == false;
    }

    private synchronized void addCallback(final AppModelCallback<DiscoverData> callback) {
        pendingCallbacks.add(callback);
    }

    /**
     * Each callback gets a new DiscoverData holding an immutable copy of the list as it is at that
     * moment, so later changes to the held list do not reach it. The queue is cleared afterwards,
     * and callbacks run while this manager's lock is held.
     */
    final synchronized void notifyCallbacks() {
        if (!ListUtils.isEmpty(pendingCallbacks)) {
            int callbackSize = pendingCallbacks.size();

            for (int i = 0; i < callbackSize; i++) {
                final ImmutableList<DiscoverUser> current = ImmutableList.copyOf(discoverData.getDiscoverUsers());
                final DiscoverUser matchOfTheDayUser = discoverData.getMatchOfTheDayUser();
                DiscoverData currentData = new DiscoverData(current, matchOfTheDayUser);
                pendingCallbacks.get(i).onComplete(currentData);
            }
            pendingCallbacks.clear();
        }
    }

    /**
     * Fails every queued callback with the same code and message, then clears the queue.
     */
    synchronized void notifyError(AppModelErrorCode error, String errorMessage) {
        if (ListUtils.isEmpty(pendingCallbacks) == false) {
            int callbackSize = pendingCallbacks.size();
            for (int i = 0; i < callbackSize; i++) {
                pendingCallbacks.get(i).onError(error, errorMessage);
            }
            pendingCallbacks.clear();
        }
    }

    /**
     * The callback is queued before the validity check, so one notifyCallbacks call serves every
     * caller waiting on the same fetch. While a fetch is in flight, a new request only queues its
     * callback, and its nextPage value is not used.
     */
    public void requestDiscoverUsers(final String nextPage, final AppModelCallback<DiscoverData> callback) {
        networkError = false;

        addCallback(callback);

        if (areCurrentUsersValid()) {
            notifyCallbacks();
        } else {
            if (this.requestInProgress.compareAndSet(false, true)) {
                Observable.defer(() -> {
                    return fetchDiscoverUsers(nextPage);
                }).subscribeOn(W2Schedulers.executorScheduler())
                        .subscribe(Actions.empty(), exceptionLogger::caughtException);
            }
        }
    }

    /**
     * Collects the ids for one stats call. The current user is included only when a positive id is
     * found, the listed users follow, and the match of the day comes last. For example, current
     * user 5, users 10 and 11, and match 12 give [5, 10, 11, 12]. No stats request is sent when
     * the response has no users.
     */
    Observable<Boolean> loadBigDataStats(DiscoverData data) {
        long currentUserId = -1;
        try {
            currentUserId = userCenter.getUserId();
        } catch (UserNotFoundException e) {
            // No current user id; request stats for the discover users only
        }

        List<DiscoverUser> users = data.getDiscoverUsers();
        if (users.size() > 0) {
            List<Long> userIds = new ArrayList<>();
            if (currentUserId > 0) {
                userIds.add(currentUserId);
            }
            for (DiscoverUser user : users) {
                userIds.add(user.getUser().getUserId());
            }
            DiscoverUser matchOfTheDayUser = data.getMatchOfTheDayUser();
            if (matchOfTheDayUser != null) {
                userIds.add(matchOfTheDayUser.getUser().getUserId());
            }

            // Passes the response's own list and match of the day on, so applyStats later writes
            // stats into those objects before they replace the held data.
            remoteService.getBigDataDiscoverStats(userIds, new DiscoverManager$2(this, users, matchOfTheDayUser));
        }
        return Observable.just(true);
    }

    /**
     * A user whose id is missing from the result keeps its previous stats. The current user's
     * entry replaces userStats only when it is present, and that value feeds the average getters.
     * The users are then published and the request cycle is closed.
     */
    final Observable<Boolean> applyStats(final List<DiscoverUser> users, final HashMap<Long, UserStats> result, final DiscoverUser matchOfTheDayUser) {
        long currentUserId = -1;
        try {
            currentUserId = userCenter.getUserId();
        } catch (UserNotFoundException e) {
        }

        UserStats stats = result.get(currentUserId);
        if (stats != null) {
            userStats = stats;
        }
        for (DiscoverUser user : users) {
            stats = result.get(user.getUser().getUserId());
            if (stats != null) {
                user.setStats(stats);
            }
        }
        if (matchOfTheDayUser != null) {
            stats = result.get(matchOfTheDayUser.getUser().getUserId());
            if (stats != null) {
                matchOfTheDayUser.setStats(stats);
            }
        }
        clearUsers();
        addDiscoverUsers(users, matchOfTheDayUser);
        notifyCallbacks();
        requestInProgress.set(false);
        return Observable.just(true);
    }

    public void setEosInputs(int gamesCount, boolean hasFacebook, String lastUser) {
        this.numActiveGames = gamesCount;
        this.fbConnected = hasFacebook;
        this.lastDiscoverMatch = lastUser;
    }

    /**
     * Returns null when any put fails, so the fetch is sent with null inputs in that case.
     */
    private JSONObject buildEosInputs() {
        JSONObject request_params = new JSONObject();
        try {
            request_params.put("num_active_games", numActiveGames);
            request_params.put("fb_connect", fbConnected);
            request_params.put("last_discover_match", lastDiscoverMatch);
        } catch (JSONException e) {
            request_params = null;
        }

        return request_params;
    }

    /**
     * Cutoff is the current time minus the threshold in seconds; for example, 86400 includes
     * friends created in the last 24 hours. Only friends with no active game are sent, each with
     * the creation time in milliseconds.
     */
    private JSONArray buildNewFriendsJson() {
        final long timeframe = eosConfig.getNewFriendsDateThreshold() * 1000L;
        Date cutoff = new Date(System.currentTimeMillis() - timeframe);
        List<User> newFriends = userCenter.getNewFriendsSinceDate(cutoff);
        JSONArray users = new JSONArray();
        if (!ListUtils.isEmpty(newFriends)) {
            for (User user : newFriends) {
                long userId = user.getUserId();
                if (gameRepository.getNumberOfActiveGamesWithUser(userId) == 0) {
                    JSONObject jsonUser = new JSONObject();
                    try {
                        jsonUser.put("id", userId);
                        jsonUser.put("timestamp", user.getCreatedAt().getTime());
                        users.put(jsonUser);
                    } catch (Exception exc) {
                        users = null;
                    }
                }
            }
        }
        return users;
    }

    private JSONArray buildReturningFriendsJson() {
        final long timeframe = eosConfig.getReactFriendsDateThreshold() * 1000L;
        Date cutoff = new Date(System.currentTimeMillis() - timeframe);
        List<User> returningFriends = userCenter.getReturningFriendsSinceDate(cutoff);
        JSONArray users = new JSONArray();
        if (!ListUtils.isEmpty(returningFriends)) {
            for (User user : returningFriends) {
                long userId = user.getUserId();
                if (gameRepository.getNumberOfActiveGamesWithUser(userId) == 0) {
                    JSONObject jsonUser = new JSONObject();
                    try {
                        jsonUser.put("id", userId);
                        Date reacivationDate = user.getReactivationDate();
                        // A friend without a reactivation date is stamped one minute before the
                        // current time.
                        jsonUser.put("timestamp", reacivationDate == null ? System.currentTimeMillis() - 60 * 1000 : reacivationDate.getTime());
                        users.put(jsonUser);
                    } catch (Exception exc) {
                        users = null;
                    }
                }
            }
        }
        return users;
    }

    /**
     * Lists every actively playing friend returned with the true argument, each with its last
     * online time, and does not check for active games.
     */
    private JSONArray buildActivePlayingFriendsJson() {
        List<Long> userIds = userCenter.getActivelyPlayingFriends(true);
        JSONArray users = new JSONArray();
        for (Long userId : userIds) {
            Long time  = userCenter.getLastOnlineTime(userId);
            JSONObject jsonUser = new JSONObject();
            try {
                jsonUser.put("id", userId);
                jsonUser.put("timestamp", time);
                users.put(jsonUser);
            } catch (Exception exc) {
                users = null;
            }
        }
        return users;
    }

    /**
     * Builds one entry per game, so an opponent with two games appears twice, once with each
     * game's move count.
     */
    private JSONArray buildActiveGamesJson() {
        List<Game> games = gameCenter.getGames(-1, false);
        JSONArray users = new JSONArray();
        for (Game game : games) {
            int activeMoves  = game.getNumberOfMoves();
            JSONObject jsonUser = new JSONObject();
            try {
                jsonUser.put("id", game.getOpponentId());
                jsonUser.put("active_moves", activeMoves);
                users.put(jsonUser);
            } catch (Exception exc) {
                users = null;
            }
        }
        return users;
    }

    public int getUserAverageGameScore() {
        UserStats stats = userStats;
        if (stats == null) {
            return 0;
        }
        // Rounds the stored average to the nearest integer; for example, 412.6 becomes 413.
        // Returns 0 until some stats have arrived.
        return Math.round((float) stats.averageGameScore);
    }

    public float getUserAverageMoveScore() {
        UserStats stats = userStats;
        if (stats == null) {
            return 0.0f;
        }
        return (float) stats.averageMoveScore;
    }

    public String getLastPlayedText(long userId) {
        if (userCenter.isCurrentlyOnline(userId)) {
            return context.getString(R.string.last_played_time_online);
        } else {
            Long lastOnlineTime  = userCenter.getLastOnlineTime(userId);
            return getLastPlayedTextFromTime(lastOnlineTime);
        }
    }

    /**
     * Day difference comes from Utils.getDaysDiff. On the same day, for example, 3 h 20 min gives
     * hours 3 and the hours plural. Under an hour, fewer than 10 minutes shows the online text,
     * and 25 minutes shows the minutes plural. Days 1 to 6 show the day plural, 7 to 13 show one
     * week, exactly 14 shows two weeks, and anything else shows over two weeks.
     */
    public String getLastPlayedTextFromTime(long lastOnlineTime) {
        Date lastOnlineDate = new Date(lastOnlineTime);
        Date today = new Date();
        long days = Utils.getDaysDiff(lastOnlineDate, today);

        String displayText;

        if (days == 0) {   // last online today
            int hours = (int)((today.getTime() - lastOnlineDate.getTime()) / (1000 * 60 * 60));
            if (hours > 0) {
                displayText = String.format(context.getResources().getQuantityString(R.plurals.time_x_hours_ago, hours), hours);
            } else {
                int minutes = (int)((today.getTime() - lastOnlineDate.getTime()) / (1000 * 60));
                if (minutes < 10) {
                    displayText = context.getString(R.string.last_played_time_online);
                } else {
                    displayText = String.format(context.getResources().getQuantityString(R.plurals.time_x_minutes_ago, minutes), minutes);
                }
            }
        } else if (days < 7) {
            // The plural is chosen with days cast to int, while the format receives the long
            // value.
            displayText = String.format(context.getResources().getQuantityString(R.plurals.time_x_day,(int) days), days);
        } else if (days < 14) {
            displayText = context.getString(R.string.time_1_week);
        } else if (days == 14) {
            displayText = context.getString(R.string.time_2_weeks);
        } else {
            displayText = context.getString(R.string.time_over_2_weeks);
        }
        return displayText;
    }

    public int getProfileCardWidth() {
        return profileCardWidth;
    }


    /**
     * Strategy 2 always shows Discover above and 0 never does. Strategy 1 shows it while the time
     * since the last recorded interaction is within the surfacing time; with 3600 seconds, for
     * example, that is one hour. On first use no time is stored, so the current time is recorded
     * and the window starts then.
     */
    public boolean showDiscoverAboveYourMoves() {
        int strategy = eosConfig.getGamesListSurfacingStrategy();
        if (strategy == 2) {
            return true;
        } else if (strategy == 0) {
            return false;
        } else if (strategy == 1) {
            long currentTime = System.currentTimeMillis();
            long lastInteraction = this.preferences.getLong(LAST_INTERACTION_PREF, 0);
            if (lastInteraction == 0) {
                lastInteraction = logLastInteractionTime();
            }
            return (currentTime - lastInteraction) <= eosConfig.getSurfacingStrategyTime() * 1000L;
        }
        return true;  // any other strategy value shows Discover above
    }

    public void setLastCreateType(String type) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LAST_CREATE_TYPE, type);
        editor.apply();
    }

    public String getLastCreateType() {
        return preferences.getString(LAST_CREATE_TYPE, "");
    }

    /**
     * Returns the time it writes so callers can use it without reading the preference back; apply
     * writes to disk in the background, but the new value is readable in memory at once.
     */
    public long logLastInteractionTime() {
        SharedPreferences.Editor editor = preferences.edit();
        long now = System.currentTimeMillis();
        editor.putLong(LAST_INTERACTION_PREF, now);
        editor.apply();
        return now;
    }

    /**
     * Registering again lets the next login be handled once more. Clearing the preferences also
     * drops the stored opt-out, last interaction and last create type.
     */
    public void logout() {
        eventBus.registerEvent(new Event.Type[] { Event.Type.USER_LOGGED_IN }, this);
        clearUsers();
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    public void updateOptOutSharedPref() {
        try {
            String value = userCenter.getUserDataObject("playing_now_opt_out");
            // A value of "1" means opted out and any other integer means not. A missing user, or a
            // value that is not a number (including null), leaves the stored preference unchanged.
            boolean optedOut = Integer.parseInt(value) == 1;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(OPT_OUT_PREF, optedOut);
            editor.apply();
        } catch(UserNotFoundException e) {
            // Opt out value not available. Do nothing.
        } catch (NumberFormatException e) {
            // Value isn't a number. Do nothing.
        }
    }

    /**
     * The stored preference wins. Without it, the user data is parsed on each call and the result
     * is not saved, and false is returned when that value is unavailable or not numeric.
     */
    public boolean hasPlayerOptedOut() {
        boolean optedOut = false;
        if (preferences.contains(OPT_OUT_PREF)) {
            optedOut = preferences.getBoolean(OPT_OUT_PREF, false);
        } else {
            try {
                String value = userCenter.getUserDataObject("playing_now_opt_out");
                optedOut = Integer.parseInt(value) == 1;
            } catch(UserNotFoundException e) {
                // Opt out value not available. Do nothing.
            } catch (NumberFormatException e) {
                // Value isn't a number. Do nothing.
            }
        }
        return optedOut;
    }

    public boolean isDiscoverEnabled() {
        return eosConfig.isOptimizationEnabled() && !hasPlayerOptedOut();
    }

    public boolean isOptimizationEnabled() {
        return eosConfig.isOptimizationEnabled();
    }

    public String getFeatureName() {
        return eosConfig.getFeatureName();
    }

    public String getCTAButtonText() {
        return eosConfig.getCTAButtonText();
    }

    public boolean isGamesListNameVisible() {
        return eosConfig.isGamesListNameVisible();
    }

    public boolean isGamesListSubtitleVisible() {
        return eosConfig.isGamesListSubtitleVisible();
    }

    public boolean isGamesListButtonVisible() {
        return eosConfig.isGamesListButtonVisible();
    }

    public int getGamesListButtonDestination() {
        return eosConfig.getGamesListButtonDestination();
    }

    public int getGamesListNonButtonDestination() {
        return eosConfig.getGamesListNonButtonDestination();
    }

    /**
     * The preference is written before the server save, so the result reported through
     * DiscoverManager$3 reflects the new choice; the server receives "1" or "0".
     */
    public void setUserOptedOut(boolean optedOut, final AppModelCallback<Boolean> callback) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(OPT_OUT_PREF, optedOut);
        editor.apply();
        HashMap<String, Object> userData = new HashMap<>();
        userData.put("playing_now_opt_out", (optedOut ? "1" : "0"));
        userCenter.setUserData(userData, new DiscoverManager$3(this, callback), ThreadMode.UI_THREAD);
    }

    public void initializeOnEOSAssigned() {
        String newVariant = eosConfig.getVariant();
        // A change of variant restarts the surfacing window used by strategy 1; the starting
        // variant is read in the constructor.
        if (!newVariant.equals(this.variant)) {
            this.variant = newVariant;
            logLastInteractionTime();
        }
    }

    @Override
    public void onEventDispatched(Event e) {
        // The table gives 1 to 4 for the registered types and 0 for any other type.
        switch (DiscoverManager$4.eventTypeIndices[e.getEventType().ordinal()]) {
            case 1:
                // Makes the next requestDiscoverUsers fetch again even if the data is young;
                // addDiscoverUsers clears the flag.
                usersStale = true;
                break;
            case 2:
                eventBus.deregisterEvent(Event.Type.USER_LOGGED_IN, this);
                break;
            case 3:
            case 4:
                // The page-size resource is read again here so it matches the current
                // configuration or screen size.
                this.pageSize = context.getResources().getInteger(R.integer.discover_page_number);
                break;
            default:
                break;
        }
    }

    public long getGLWidgetRefreshMillis() {
        // The configured refresh is in seconds; for example, 60 becomes 60000 ms.
        return eosConfig.getGamesListWidgetRefresh() * 1000L;
    }

    public List<String> getDiscoverUsersForDebug() {
        List<String> retVal = new ArrayList<>();
        List<DiscoverUser> users = getCurrentSetOfUsers();
        if (users != null) {
            for (DiscoverUser user : users) {
                StringBuilder builder = new StringBuilder();
                builder.append(user.getUser().getDisplayName()).append(" - ").append(user.getUser().getUserId());
                retVal.add(builder.toString());
            }
        }
        return retVal;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public DiscoverData getCachedDiscoverData() {
        return discoverData;
    }

    public void handleDiscoverProfileCardStartGameRequested(final long opponentId, final DiscoverUser.SourceSetType sourceSetType) {
        GameCreateType gameCreateType;
        // Any source set other than the four listed maps to the secondary create type. Its server
        // key is stored as the last create type before the create-game screen opens on the current
        // activity.
        if (sourceSetType == DiscoverUser.SourceSetType.PRIMARY) {
            gameCreateType = GameCreateType.DiscoverProfileCard;
        } else if (sourceSetType == DiscoverUser.SourceSetType.ALPHA) {
            gameCreateType = GameCreateType.DiscoverProfileCardAlpha;
        } else if (sourceSetType == DiscoverUser.SourceSetType.NEW) {
            gameCreateType = GameCreateType.DiscoverProfileCardNew;
        } else if (sourceSetType == DiscoverUser.SourceSetType.REACT) {
            gameCreateType = GameCreateType.DiscoverProfileCardReact;
        } else {
            gameCreateType = GameCreateType.DiscoverProfileCardSecondary;
        }

        setLastCreateType(sourceSetType.getServerKey());

        CreateGameAgainstUserData data = CreateGameAgainstUserData.create(opponentId, gameCreateType, LocalizationManager.getDefaultLanguageForLocalUser(), "discover");
        navigatorFactory.create(application.getCurrentActivity()).execute(data);
    }

    /**
     * Runs on the executor scheduler and builds every input synchronously there. The observable
     * only signals that the request was sent, and the reply arrives in DiscoverManager$1.
     */
    private Observable<Boolean> fetchDiscoverUsers(String nextPage) {
        JSONObject eosInputs = buildEosInputs();
        JSONArray activePlayingFriends = buildActivePlayingFriendsJson();
        JSONArray newFriends = buildNewFriendsJson();
        JSONArray returningFriends = buildReturningFriendsJson();
        JSONArray activeGames = buildActiveGamesJson();
        Integer discoverSortOrder = featuredUserManager.getSortOrder();
        List<String> discoverMotdExclusions = featuredUserManager.getMotdExclusions();

        groupRepository.getDiscoverUsersAndMOTD(nextPage, eosInputs, activePlayingFriends, newFriends, returningFriends, activeGames, discoverSortOrder, discoverMotdExclusions,
                new DiscoverManager$1(this));
        return Observable.just(true);
    }

    /**
     * The match of the day user of the current discover data, fetched first when none is cached.
     */
    public void getMatchOfTheDay(final AppModelCallback<DiscoverUser> callback) {
        // Goes through the same callback queue with no next page, so it can be served from the
        // held data or share a fetch already in flight.
        requestDiscoverUsers(null, new AppModelCallback<DiscoverData>() {
            @Override
            public void onComplete(DiscoverData data) {
                // Null data, or data without a match of the day, completes with null.
                callback.onComplete(data != null ? data.getMatchOfTheDayUser() : null);
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }
}
