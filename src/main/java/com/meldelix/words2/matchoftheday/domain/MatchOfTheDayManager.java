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

/**
 * Handles match-of-the-day game creation and logout. On construction it clears progress for games
 * that can no longer earn the reward.
 */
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
        // Runs during construction, so it uses whatever reward moves the EOS config holds at that
        // point. Before populateEOSData that is 1 + 0 / 2 = 1.
        this.resetStaleGameMoves();
    }

    public void stageMOTDGameCreated() {
        this.featuredUserManager.markUserAsPlayedForToday();
        this.eventBus.dispatchEvent(new Event(Event.Type.MOTD_GAME_CREATED));
    }

    // Clears the move progress of games that are over, missing or past the reward move count.
    private void resetStaleGameMoves() {
        // The move limit is the reward moves doubled: reward moves 2 gives 4, so a game with 5 or
        // more moves is reset.
        int minGameMoves = this.eosConfig.getRewardMoves() << 1;
        // Looks games up through the application's GameCenter, not the injected field.
        GameCenter gameCenter = this.words2Application.getGameCenter();

        List<Long> gameIds = repository.getAllGameIDs();
        for (int i = 0, size = gameIds.size(); i < size; i++) {
            long gameId = gameIds.get(i);

            boolean shouldReset = false;
            try {
                Game game = gameCenter.getGame(gameId);
                if (game.isGameOver() || game.getNumberOfMoves() > minGameMoves) {
                    shouldReset = true;
                }
            } catch (GameNotFoundException e) {
                // A game that no longer exists can never earn the reward, so its progress is
                // cleared too.
                shouldReset = true;
            }
            if (shouldReset) {
                repository.setMOTDGameMoves(gameId, -1);
            }
        }
    }

    /**
     * Clears stored progress, featured-user history and today's pick, then the EOS fields, so
     * nothing carries over to the next account.
     */
    public void onLogout() {
        this.repository.resetAllProgress();
        this.featuredUserManager.purgeFeaturedUserHistory();
        this.featuredUserManager.purgeFeaturedUserToday();
        this.eosConfig.onLogout();
    }
}
