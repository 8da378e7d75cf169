/*
 * Counts moves in MOTD games and opens a reward screen once a game reaches the configured move
 * count. It also works out which DiscoverUser is the MOTD opponent. On GAME_MOVE_SUBMITTED, when
 * ads are shown, it first waits until no interstitial is showing and an activity is live, then
 * stages the current game. Per-game counters live in the repository, where -1 means the game is
 * not tracked. The chosen user is cached in motdUser, and motdUserLookupStarted guards the
 * asynchronous lookups. The constructor clears stale counters, and onLogout resets all of this
 * state.
 */
package com.meldelix.words2.gameslist;


import com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2Application.InterstitialAdState;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.managers.FeaturedUserManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.MatchOfTheDayRewardNavigator;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One shared instance is injected. It registers with the event bus in its constructor, so it
 * receives every move event after that.
 */
@Singleton
public class MatchOfTheDayManager implements EventBus.IEventHandler
{
    /**
     * Cached MOTD opponent. Once set, getMOTDUser returns it without another lookup until onLogout
     * clears it.
     */
    private DiscoverUser motdUser;
    /**
     * Computed in setMotdUser. It stays false unless a Facebook session is valid and the user is
     * an app friend.
     */
    private boolean isMotdUserFacebookFriend;

    /**
     * findMotdUser sets this and never clears it. Only the discover error callback in getMOTDUser
     * and onLogout set it back to false.
     */
    private boolean motdUserLookupStarted;   // prevents repeated MOTD user lookups

    /**
     * Holds the ad-state subscription from the latest move. A new move unsubscribes it before
     * replacing it, and it is unsubscribed once staging runs.
     */
    private Subscription motdSubscription;

    protected final Words2Application app;
    private final DiscoverManager discoverManager;
    private final FeaturedUserManager featuredUserManager;
    private final Words2ConnectivityManager connectivityManager;
    private final Words2HttpRemoteService remoteService;
    private final FacebookManager facebookManager;
    final EventBus eventBus;
    protected final MatchOfTheDayEOSConfig eosConfig;
    protected final MatchOfTheDayTaxonomyHelper taxonomyHelper;

    private final ExceptionLogger exceptionLogger;

    private final Words2GameCenter gameCenter;
    private final MatchOfTheDayRepository repository;

    /**
     * Loaded from the repository once, in the constructor. When non-empty it names a user, by ID
     * or by name, who replaces the discover MOTD user. It also lifts the once-per-day limit in
     * wantToShow.
     */
    private String debugOverrideUserName;

    @Inject
    public MatchOfTheDayManager(final Words2Application app,
                                final ExceptionLogger exceptionLogger,
                                final FacebookManager facebookManager,
                                final Words2ConnectivityManager connectivityManager,
                                final DiscoverManager discoverManager,
                                final FeaturedUserManager featuredUserManager,
                                final EventBus eventBus,
                                final MatchOfTheDayEOSConfig eosConfig,
                                final MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                final Words2GameCenter gameCenter,
                                final MatchOfTheDayRepository repository,
                                final Words2HttpRemoteService remoteService) {
        this.app = app;
        this.facebookManager = facebookManager;
        this.exceptionLogger = exceptionLogger;
        this.connectivityManager = connectivityManager;
        this.discoverManager = discoverManager;
        this.featuredUserManager = featuredUserManager;
        this.eventBus = eventBus;
        this.eosConfig = eosConfig;
        this.taxonomyHelper = taxonomyHelper;
        this.gameCenter = gameCenter;
        this.repository = repository;
        this.remoteService = remoteService;

        // Only GAME_MOVE_SUBMITTED is handled by onEventDispatched.
        eventBus.registerEvent(Event.Type.GAME_MOVE_SUBMITTED, this);

        this.debugOverrideUserName = this.repository.getDebugOverrideUserName();

        // Must run after eosConfig and gameCenter are assigned, because it reads the reward move
        // count and looks up each tracked game.
        clearStaleMotdGameMoves();
    }

    // Listen for game moves to know when to show MOTD rewards.
    @Override
    public void onEventDispatched(final Event aEvent) {
        switch (aEvent.getEventType()) {
            case GAME_MOVE_SUBMITTED:
                // Dropping the earlier subscription keeps at most one pending wait for the ad flow
                // at a time.
                if (this.motdSubscription != null) {
                    this.motdSubscription.unsubscribe();
                }

                if (this.app.shouldShowAds()) {
                    // skip(1) ignores the first emission of each stream, so staging waits for a
                    // change after the move. combineLatest re-evaluates canShowInterstitial
                    // whenever either the ad state or the current activity changes, and the result
                    // is delivered on the main thread.
                    this.motdSubscription = Observable.combineLatest(this.app.getInterstitialAdState().skip(1), this.app.getCurrentActivityObservable().skip(1),
                            (interstitialAdState, activity) -> canShowInterstitial(interstitialAdState, activity))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(isAdFlowComplete -> onAdFlowComplete(isAdFlowComplete));
                } else {
                    // Without ads there is nothing to wait for, so staging is posted straight to
                    // the UI thread.
                    UIUtils.runOnUIThread(() -> stageCurrentGame());
                }
                break;
        }
    }

    /**
     * True only when no interstitial is showing and a current activity exists that is not
     * finishing, so there is somewhere to show the reward screen.
     */
    private static Boolean canShowInterstitial(final InterstitialAdState interstitialState, final Words2UXBaseActivity activity) {
        return interstitialState == InterstitialAdState.NOT_SHOWING_INTERSTITIAL && activity != null && !activity.isFinishing();
    }

    /**
     * A false result leaves the subscription listening. The first true result stages the game and
     * ends the subscription, so later ad or activity changes do not count the same move again.
     */
    private void onAdFlowComplete(final Boolean isAdFlowComplete) {
        if (isAdFlowComplete) {
            stageCurrentGame();
            this.motdSubscription.unsubscribe();
        }
    }

    /**
     * Counts a move only when the game currently open in the game center is an unfinished MOTD
     * game. Any other game is ignored.
     */
    private void stageCurrentGame()
    {
        try
        {
            long gameId = gameCenter.getCurrentGameId();
            Game game = gameCenter.getGame(gameId);
            if (game.isMatchOfTheDayGame() && !game.isGameOver())
            {
                stageMoveSubmitted(game);
            }
        }
        catch(GameNotFoundException gnfe)
        {
            // A missing current game is logged, and the move goes uncounted.
            exceptionLogger.caughtException(new Exception("Can't find game ID for MOTD."));
        }
    }

    // Marks the MOTD user as played for today.
    public void stageMOTDGameCreated()
    {
        this.featuredUserManager.markUserAsPlayedForToday();

        // Listeners re-query here, because the played-today state read by wantToShow may have
        // changed.
        this.eventBus.dispatchEvent(new Event(Event.Type.DISCOVER_SUGGESTED_FRIENDS_UPDATED));
    }

    /**
     * Advances the per-game counter. For example, with getRewardMoves() == 3, an untracked game on
     * its first move goes from -1 to 0 to 1, and 1 is stored. The next move stores 2. The move
     * after that reaches 3, shows the rewards and stores -1.
     */
    public void stageMoveSubmitted(@NonNull final Game game) {
        long gameId = game.getGameId();

        int moves = repository.getMOTDGameMoves(gameId);

        if(moves == -1) {
            // An untracked game that already has more than one move stays untracked. This also
            // stops a rewarded game, reset to -1, from starting its count again.
            if (game.getNumberOfMoves() > 1) {
                return;
            } else {
                // An untracked game is only counted while it is still at its first move.
                moves = 0;
            }
        }

        moves += 1;
        if(moves < eosConfig.getRewardMoves()) {
            setMotdGameMoves(gameId, moves);
        } else {
            displayRewards();
            // Resetting to -1 stops tracking. The game already has more than one move, so later
            // moves return early at the -1 check.
            setMotdGameMoves(gameId, -1);
        }
    }

    /**
     * Opens the reward screen over whatever activity the app reports as current.
     */
    public void displayRewards() {
        MatchOfTheDayRewardNavigator navigator = new MatchOfTheDayRewardNavigator(
                app.getCurrentActivity(), app, eosConfig, taxonomyHelper);
        navigator.execute(null);
    }

    private void setMotdGameMoves(final long gameId, final int moves) {
        this.repository.setMOTDGameMoves(gameId, moves);
    }

    public boolean isExperimentEnabled() {
        return this.eosConfig.isEnabled();
    }

    /**
     * Persists the opt-in choice and reports it to tracking.
     */
    public void setUserEnabled(final boolean isEnabled) {
        this.repository.setMatchOfTheDayEnabled(isEnabled);
        this.taxonomyHelper.trackSettings(isEnabled);
    }

    public boolean getUserEnabled() {
        return this.repository.getIsMatchOfTheDayEnabled();
    }

    /**
     * True when connected and, unless a debug override user is set, no MOTD game has been created
     * today.
     */
    public boolean wantToShow() {
        boolean wantToShow = this.connectivityManager.isConnected();

        if (TextUtils.isEmpty(debugOverrideUserName)) {
            boolean playedMOTDToday = this.featuredUserManager.hasGameBeenCreatedForMOTDToday();
            wantToShow = wantToShow && !playedMOTDToday;
        }

        return wantToShow;
    }

    /**
     * Tries, in order: the cached motdUser, the debug override through findMotdUser, discover's
     * current MOTD user, and finally a single asynchronous discover request. The asynchronous
     * paths return null now; later they set motdUser and dispatch
     * DISCOVER_SUGGESTED_FRIENDS_UPDATED so callers can ask again.
     */
    public DiscoverUser getMOTDUser() {
        DiscoverUser user = null;

        if (this.motdUser != null) {
            user = this.motdUser;
        } else if (!TextUtils.isEmpty(debugOverrideUserName)) {
            user = findMotdUser();
            if (user != null) {
                setMotdUser(user);
                user = this.motdUser;
            }
        } else {
            user = discoverManager.getCurrentMatchOfTheDayUser();

            if (user != null) {
                setMotdUser(user);
                user = this.motdUser;
            } else {

                // Request the MOTD user from discover once
                if (wantToShow() && !this.motdUserLookupStarted) {
                    // Set before the request, so calls made while it is in flight do not issue
                    // another one. An error clears it, allowing a retry on the next call.
                    this.motdUserLookupStarted = true;

                    discoverManager.getMatchOfTheDay(new AppModelCallback<DiscoverUser>() {
                        @Override
                        public void onComplete(DiscoverUser fetchedUser) {
                            // A null result leaves motdUserLookupStarted true, so no further
                            // request is made until onLogout.
                            if (fetchedUser != null) {
                                setMotdUser(fetchedUser);
                                eventBus.dispatchEvent(new Event(Event.Type.DISCOVER_SUGGESTED_FRIENDS_UPDATED));
                            }
                        }

                        @Override
                        public void onError(AppModelErrorCode errorCode, String message) {
                            motdUserLookupStarted = false;
                        }
                    });
                }
            }
        }

        return user;
    }

    /**
     * Looks up the debug override user three ways: as a numeric user ID, then by exact name among
     * cached discover users, then by a remote name search whose result arrives later through
     * setMotdUser. It returns null when a lookup has already started, when no override is set, or
     * when only the remote search was started.
     */
    private DiscoverUser findMotdUser() {
        DiscoverUser user = null;

        if (this.motdUserLookupStarted)
            return null;

        this.motdUserLookupStarted = true;

        if (TextUtils.isEmpty(debugOverrideUserName))
            return null;

        try {
            // For example, "12345" is tried as an ID, while a name such as "bob" throws
            // NumberFormatException and falls through to the name lookups.
            long userId = Long.valueOf(debugOverrideUserName);
            user = discoverManager.getDiscoverUserWithUserId(userId);

            // If we found by user ID, we're done.
            if (user != null)
                return user;
        } catch (NumberFormatException ignored) {
        }

        // Try to find the username in the cache of Discover users.
        List<DiscoverUser> cachedUsers = discoverManager.getCachedDiscoverUsers();
        if (cachedUsers != null && cachedUsers.size() > 0) {
            for (int i = 0, length = cachedUsers.size(); i < length; i++) {
                user = cachedUsers.get(i);
                // The name match is exact and case-sensitive.
                if (user.getUser().getName().equals(debugOverrideUserName)) {
                    return user;
                }
            }

            // Clears the last element seen in the loop, so a failed name scan does not return an
            // unrelated user.
            user = null;
        }

        // Otherwise search for the user; the result arrives asynchronously.
        try {
            // The callback may run after this method returns. A found user is wrapped in a
            // DiscoverUser with only the name and picture URL filled in, and listeners are told to
            // refresh.
            this.app.getUserCenter().searchUser(debugOverrideUserName, new AppModelCallback<User>() {
                @Override
                public void onComplete(User user) {
                    if (user != null) {
                        DiscoverUser suggestedUser = new DiscoverUser(user, user.getName(), "", user.getProfilePictureURL(), "", null, 0L);
                        setMotdUser(suggestedUser);
                        eventBus.dispatchEvent(new Event(Event.Type.DISCOVER_SUGGESTED_FRIENDS_UPDATED));
                    }
                }

                @Override
                public void onError(AppModelErrorCode errorCode, String message) {
                }
            });
        } catch (UserNotFoundException ignored) {
        }

        // Always null here, because any match found above has already returned.
        return user;
    }

    public boolean getIsMOTDUserFacebookFriend() {
        return isMotdUserFacebookFriend;
    }

    /**
     * Sets the member variable and also passes it to the featured user manager.
     */
    private void setMotdUser(@NonNull DiscoverUser paramMotdUser) {
        this.motdUser = paramMotdUser;
        featuredUserManager.setMatchOfTheDay(motdUser);
        // Reset first, so an earlier user's friend flag does not carry over when there is no valid
        // session.
        isMotdUserFacebookFriend = false;

        if (facebookManager.isSessionValid()) {
            isMotdUserFacebookFriend = facebookManager.getCurrentFacebookUser().isAppFriend(this.motdUser.getUser().getFacebookId());
        }
    }

    /**
     * Returns some useful information about what's going on behind the scenes.
     */
    public String getDebugInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("=== Current Status ===\n");

        boolean userEnabled = getUserEnabled();
        sb.append("User Opt In/Out: " + (userEnabled ? "Yes (on)" : "No (off)") + "\n");
        sb.append("Moves: " + String.valueOf(this.eosConfig.getRewardMoves()));
        sb.append(" Time (s): " + String.valueOf(this.eosConfig.getRewardTimeSeconds()));
        sb.append(" Coins: " + String.valueOf(this.eosConfig.getRewardCoins()));
        sb.append("\nText Time: " + this.eosConfig.getRewardTimeString());
        sb.append(" Text Coins: " + this.eosConfig.getRewardCoinString());
        sb.append("\n");
        sb.append("Experiment Enabled: " + (isExperimentEnabled() ? "Yes (on)" : "No (off)") + "\n\n");

        // The repository appends its own stored state after the config summary.
        sb.append(repository.getDebugInfo());

        return sb.toString();
    }

    /**
     * Sets the user name or user ID that MOTD games should always go against, for testing.
     */
    public void setDebugOverrideUserName(final String userName) {
        // Writes to the repository only. The debugOverrideUserName field that wantToShow and
        // getMOTDUser consult was loaded in the constructor.
        this.repository.setDebugOverrideUserName(userName);
    }

    /**
     * Returns the user name or user ID that MOTD games should always go against, for testing.
     */
    public String getDebugOverrideUserName() {
        return this.repository.getDebugOverrideUserName();
    }

    /**
     * Counts a submitted move for every tracked MOTD game.
     */
    public void debugAdvanceAll() {
        // Each game counted here may open the reward screen if it reaches the limit.
        final List<Long> gameIds = repository.getAllGameIDs();

        for (int i = 0, length = gameIds.size(); i < length; i++) {
            final long gameId = gameIds.get(i);
            try {
                Game game = gameCenter.getGame(gameId);
                stageMoveSubmitted(game);
            } catch (GameNotFoundException gnfe) {
                exceptionLogger.caughtException(new Exception("Can't find game ID for MOTD."));
                // A game the game center does not know is dropped from tracking.
                setMotdGameMoves(gameId, -1);
            }
        }
    }

    /**
     * Stops tracking MOTD games that are over, can't be found, or have more moves
     * than twice the reward move count.
     */
    private void clearStaleMotdGameMoves() {
        // For example, with 3 reward moves, a tracked game with more than 6 moves counts as stale.
        int minTotalMoves = this.eosConfig.getRewardMoves() * 2;

        Words2GameCenter gameCenter = this.gameCenter;

        List<Long> gameIds = repository.getAllGameIDs();

        for (int i = 0, length = gameIds.size(); i < length; i++) {
            final long gameId = gameIds.get(i);
            // Starts true, so a game that cannot be found is cleared as well.
            boolean gameCompleted = true;
            try {
                final Game game = gameCenter.getGame(gameId);
                gameCompleted = game.isGameOver() || game.getNumberOfMoves() > minTotalMoves;
            } catch (GameNotFoundException ignored) {
            }
            if (gameCompleted) {
                // Zero out this MOTD counter.
                repository.setMOTDGameMoves(gameId, -1);
            }
        }
    }

    /**
     * Clears stored progress, featured-user history and today's pick, and the in-memory MOTD
     * state, so the next session starts with a fresh lookup.
     */
    public void onLogout() {
        repository.resetAllProgress();
        featuredUserManager.purgeFeaturedUserHistory();
        featuredUserManager.purgeFeaturedUserToday();

        motdUser = null;
        isMotdUserFacebookFriend = false;
        motdUserLookupStarted = false;

        eosConfig.onLogout();
    }

    /**
     * Requests rival stats for the MOTD user only. When getMOTDUser returns null, no request is
     * made and the callback is not invoked.
     */
    public void findMotdGameStats(final AppModelCallback<Map<Long, WFRivalryStats>> callback) {
        if (getMOTDUser() != null) {
            // This second call returns the motdUser that the first non-null call cached.
            final DiscoverUser motdUser = getMOTDUser();
            final List<Long> playerIds = new ArrayList<>();
            playerIds.add(motdUser.getUser().getUserId());
            // Runs in the background with the callback on the UI thread. onComplete forwards the
            // result map unchanged to the caller's callback.
            remoteService.getRivalStats(app, playerIds, false,
                    new SimpleRemoteServiceCallback<Map<Long, WFRivalryStats>, Map<Long, WFRivalryStats>>(app, callback) {
                        @Override
                        public void onPostExecute(final int responseCode, final Map<Long, WFRivalryStats> results) {
                        }

                        @Override
                        public void onComplete(final int responseCode, final Map<Long, WFRivalryStats> object) {
                            mAppModelCallback.onComplete(object);
                        }
                    }, ThreadMode.BackgroundThreadCallbackToUI);
        }
    }
}
