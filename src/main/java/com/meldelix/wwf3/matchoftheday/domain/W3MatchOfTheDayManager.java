/*
 * Singleton Match of the Day manager that passes all seven dependencies unchanged to the base
 * manager and changes only logout. After the base logout runs, it clears its own composite of Rx
 * subscriptions.
 */
package com.meldelix.wwf3.matchoftheday.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.subscriptions.CompositeSubscription;

@Singleton
public class W3MatchOfTheDayManager extends MatchOfTheDayManager
{
    /**
     * CompositeSubscription.clear() unsubscribes and removes everything added so far. Unlike
     * unsubscribe(), it leaves the composite open, so it can still accept new subscriptions after
     * a logout.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public W3MatchOfTheDayManager(Words2Application words2Application,
                                 FeaturedUserManager featuredUserManager,
                                 EventBus eventBus,
                                 MatchOfTheDayEOSConfig eosConfig,
                                 MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                 GameCenter gameCenter,
                                 MatchOfTheDayRepository repository)
    {
        super(words2Application, featuredUserManager, eventBus, eosConfig, taxonomyHelper, gameCenter, repository);
    }

    @Override
    public void onLogout()
    {
        // The base logout runs first, and only then are this subclass's subscriptions cleared.
        super.onLogout();

        if (this.subscriptions != null)
        {
            this.subscriptions.clear();
        }
    }
}
