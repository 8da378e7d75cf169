/*
 * A stateless RxJava predicate over interstitial ad states. lambdaFactory$ returns one shared
 * instance, and call defers the decision to EventChallengeManager.isNotShowingInterstitial.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.Words2Application.InterstitialAdState;
import com.meldelix.words2.eventchallenge.EventChallengeManager;

import rx.functions.Func1;

/**
 * Passes interstitial states while no interstitial is showing.
 */
public final class InterstitialReadyFilter implements Func1<InterstitialAdState, Boolean> {
    /**
     * One instance serves every caller because the filter holds no state.
     */
    private static final InterstitialReadyFilter INSTANCE = new InterstitialReadyFilter();

    private InterstitialReadyFilter() {
    }

    public static Func1<InterstitialAdState, Boolean> lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public Boolean call(InterstitialAdState adState) {
        return EventChallengeManager.isNotShowingInterstitial(adState);
    }
}
