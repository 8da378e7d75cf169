/*
 * Runs the match-of-the-day feature on top of its EOS config, repository, featured-user manager
 * and discover data. On construction it clears stored move progress for tracked games that are
 * over, missing or past twice the reward move count. It answers whether the feature and card
 * should show, and finds today's user or a debug override given by id or name. It also fetches
 * rivalry stats against that user and shows the reward dialog. Logout clears stored progress,
 * featured-user history and the config's values, and the debug methods feed the admin screen.
 */
package com.meldelix.words2.matchoftheday.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MatchOfTheDayManager {
    protected final Words2Application words2Application;
    protected final MatchOfTheDayEOSConfig eosConfig;
    protected final MatchOfTheDayTaxonomyHelper taxonomyHelper;
    protected final GameCenter gameCenter;
    private final MatchOfTheDayRepository repository;

    private final FeaturedUserManager featuredUserManager;
    private final EventBus eventBus;

    @Inject
    public MatchOfTheDayManager(Words2Application words2Application,
                                FeaturedUserManager featuredUserManager,
                                EventBus eventBus,
                                MatchOfTheDayEOSConfig eosConfig,
                                MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                GameCenter gameCenter,
                                MatchOfTheDayRepository repository) {
        this.words2Application = words2Application;
        this.featuredUserManager = featuredUserManager;
        this.eventBus = eventBus;
        this.eosConfig = eosConfig;
        this.taxonomyHelper = taxonomyHelper;
        this.gameCenter = gameCenter;
        this.repository = repository;
        // Runs once per instance, using whatever reward settings the config holds at that moment.
        this.resetStaleGameMoves();
    }

    public void stageMOTDGameCreated() {
        this.featuredUserManager.markUserAsPlayedForToday();
        this.eventBus.dispatchEvent(new Event(Event.Type.MOTD_GAME_CREATED));
    }

    // Clears the move progress of games that are over, missing or past the reward move count.
    private void resetStaleGameMoves() {
        // Twice the reward move count: the default 3 raw moves give 2 and so 4, while a config not
        // yet populated gives 1 and so 2.
        int minGameMoves = this.eosConfig.getRewardMoves() << 1;
        GameCenter gameCenter = this.words2Application.getGameCenter();

        List<Long> gameIds = repository.getAllGameIDs();
        for (int i = 0, size = gameIds.size(); i < size; i++) {
            long gameId = gameIds.get(i);

            boolean shouldReset = false;
            try {
                Game game = gameCenter.getGame(gameId);
                // A game with more moves than the limit is reset, for example 5 against 4; exactly
                // 4 is kept.
                if (game.isGameOver() || game.getNumberOfMoves() > minGameMoves) {
                    shouldReset = true;
                }
            } catch (GameNotFoundException e) {
                // A game the game center no longer has is reset as well.
                shouldReset = true;
            }
            if (shouldReset) {
                // -1 is the value written on reset; debugAdvanceAll writes the same value for
                // missing games.
                repository.setMOTDGameMoves(gameId, -1);
            }
        }
    }

    public void onLogout() {
        // Clears stored match progress first, then featured-user data, then the config's fields.
        this.repository.resetAllProgress();
        this.featuredUserManager.purgeFeaturedUserHistory();
        this.featuredUserManager.purgeFeaturedUserToday();
        this.eosConfig.onLogout();
    }

    public boolean isExperimentEnabled() {
        return this.eosConfig.isEnabled();
    }

    /** The player's own match-of-the-day setting; tracked on every change. */
    public void setUserEnabled(boolean isEnabled) {
        this.repository.setMatchOfTheDayEnabled(isEnabled);
        this.taxonomyHelper.trackSettings(isEnabled);
    }

    public boolean getUserEnabled() {
        return this.repository.getIsMatchOfTheDayEnabled();
    }

    /**
     * Shown until a match-of-the-day game was created today; a debug override user skips that
     * check so the match can be repeated.
     */
    public boolean wantToShow() {
        return !android.text.TextUtils.isEmpty(getDebugOverrideUserName())
                || !this.featuredUserManager.hasGameBeenCreatedForMOTDToday();
    }

    /**
     * Today's match-of-the-day user from discover; with a debug override, the discover user with
     * that user id or exact name instead. Null while none is known.
     */
    public com.meldelix.words2.discover.domain.DiscoverUser getMOTDUser() {
        com.meldelix.words2.discover.domain.DiscoverManager discoverManager =
                com.meldelix.words2.discover.domain.DiscoverManager.getInstance();
        String override = getDebugOverrideUserName();
        // With no override, the discover manager's current match-of-the-day user is returned as
        // is.
        if (android.text.TextUtils.isEmpty(override)) {
            return discoverManager.getCurrentMatchOfTheDayUser();
        }
        try {
            // An override of digits such as "12345" is tried as a user id; anything that does not
            // parse as a long falls through to the name search.
            return discoverManager.getDiscoverUserWithUserId(Long.parseLong(override));
        } catch (NumberFormatException notAnId) {
            List<com.meldelix.words2.discover.domain.DiscoverUser> cached = discoverManager.getCachedDiscoverUsers();
            if (cached != null) {
                for (com.meldelix.words2.discover.domain.DiscoverUser user : cached) {
                    // The first cached user whose name equals the override exactly, case included,
                    // wins; a null cache or no match gives null.
                    if (override.equals(user.getUser().getName())) {
                        return user;
                    }
                }
            }
            return null;
        }
    }

    /** Status of the feature, its reward settings and the tracked games, for the admin screen. */
    public String getDebugInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("=== Current Status ===\n");
        sb.append("User Opt In/Out: ").append(getUserEnabled() ? "Yes (on)" : "No (off)").append('\n');
        // Shows the derived move count from getRewardMoves, not the raw variable.
        sb.append("Moves: ").append(this.eosConfig.getRewardMoves());
        sb.append(" Time (s): ").append(this.eosConfig.getRewardTimeSeconds());
        sb.append(" Coins: ").append(this.eosConfig.getRewardCoins()).append('\n');
        sb.append("Experiment Enabled: ").append(isExperimentEnabled() ? "Yes (on)" : "No (off)").append("\n\n");
        // Ends with the repository's own debug text.
        sb.append(this.repository.getDebugInfo());
        return sb.toString();
    }

    /** User name or user id that match-of-the-day games always go against, for testing. */
    public void setDebugOverrideUserName(String userName) {
        this.repository.setDebugOverrideUserName(userName);
    }

    public String getDebugOverrideUserName() {
        return this.repository.getDebugOverrideUserName();
    }

    /** Counts one more move for every tracked game; games that no longer exist stop being tracked. */
    public void debugAdvanceAll() {
        GameCenter gameCenter = this.words2Application.getGameCenter();
        List<Long> gameIds = this.repository.getAllGameIDs();
        for (int i = 0, size = gameIds.size(); i < size; i++) {
            long gameId = gameIds.get(i);
            try {
                // Called only to check that the game still exists; its state is not read.
                gameCenter.getGame(gameId);
                // A stored -1 becomes 0, so a reset game starts counting again.
                this.repository.setMOTDGameMoves(gameId, this.repository.getMOTDGameMoves(gameId) + 1);
            } catch (GameNotFoundException e) {
                this.repository.setMOTDGameMoves(gameId, -1);
            }
        }
    }

    /** Shows the match-of-the-day rewards (time and coins) over the current activity. */
    public void displayRewards() {
        android.app.Activity activity = this.words2Application.getCurrentActivity();
        // Without a current activity, nothing is shown.
        if (activity != null) {
            // Builds the strings first, since the getters below return empty text until then; an
            // empty time or coin text leaves a blank line.
            this.eosConfig.generateRewardStrings();
            new android.app.AlertDialog.Builder(activity)
                    .setTitle(this.eosConfig.getCellTitle())
                    .setMessage(this.eosConfig.getRewardTimeString() + "\n" + this.eosConfig.getRewardCoinString())
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    /**
     * Rivalry stats against today's match-of-the-day user, keyed by user id, delivered on the main
     * thread. With no match-of-the-day user the callback is never called.
     */
    public void findMotdGameStats(final com.meldelix.words2.base.appmodel.AppModelCallback<java.util.Map<Long, com.meldelix.words2.stats.data.WFRivalryStats>> callback) {
        com.meldelix.words2.discover.domain.DiscoverUser motdUser = getMOTDUser();
        if (motdUser == null) {
            return;
        }
        // Requests stats for this one user id on the executor and delivers them on the main
        // thread; errors map to USER_STATS_ERROR with the throwable's message.
        com.meldelix.words2.W2ComponentProvider.get().provideStatsManager()
                .fetchRivalryStats(java.util.Collections.singletonList(motdUser.getUser().getUserId()))
                .subscribeOn(com.meldelix.words2.common.schedulers.W2Schedulers.executorScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback::onComplete,
                        error -> callback.onError(com.meldelix.words2.base.appmodel.AppModelErrorCode.USER_STATS_ERROR, error.getMessage()));
    }

    /** Whether today's match-of-the-day user is a Facebook friend who plays the game. */
    public boolean getIsMOTDUserFacebookFriend() {
        com.meldelix.words2.discover.domain.DiscoverUser motdUser = getMOTDUser();
        com.meldelix.words2.facebook.domain.FacebookManager facebookManager =
                com.meldelix.words2.W2ComponentProvider.get().provideFacebookManager();
        // The checks run in order, so the Facebook user is only read once the match-of-the-day
        // user is non-null and the session is valid.
        return motdUser != null && facebookManager.isSessionValid()
                && facebookManager.getCurrentFacebookUser().isAppFriend(motdUser.getUser().getFacebookId());
    }
}
