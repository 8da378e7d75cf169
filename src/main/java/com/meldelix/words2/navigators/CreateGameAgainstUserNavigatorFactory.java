/*
 * Makes create-game-against-user navigators, each bound to the activity passed in and given a game
 * center, a game navigator factory, an error dialog navigator factory, a lapser invite manager and
 * two taxonomy helpers. The activity is the only value a caller supplies. The other six come from
 * providers that are read at create time, not when this factory is injected, and each create call
 * returns a new navigator.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.reactux.domain.W2ReactUXTaxonomyHelper;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.lapserinvite.W2LapserInviteManager;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes CreateGameAgainstUserNavigator instances; the constructor arguments marked @Provided come from the object graph.
 */
public final class CreateGameAgainstUserNavigatorFactory {
    /**
     * Each field is a provider rather than a value, so the game center and helpers are fetched per
     * navigator and may be created after this factory exists.
     */
    private final Provider<Words2GameCenter> createGameCenterProvider;
    private final Provider<GameNavigatorFactory> createGameNavigatorFactoryProvider;
    private final Provider<CreateGameErrorDialogNavigatorFactory> createGameErrorDialogNavigatorFactoryProvider;
    private final Provider<W2LapserInviteManager> createW2LapserInviteManagerProvider;
    private final Provider<W2ReactUXTaxonomyHelper> createW2ReactUXTaxonomyHelperProvider;
    private final Provider<MatchOfTheDayTaxonomyHelper> createMatchOfTheDayTaxonomyHelperProvider;

    /**
     * Injected by the graph; it only stores the six providers and fetches nothing.
     */
    @Inject
    public CreateGameAgainstUserNavigatorFactory(Provider<Words2GameCenter> createGameCenterProvider, Provider<GameNavigatorFactory> createGameNavigatorFactoryProvider, Provider<CreateGameErrorDialogNavigatorFactory> createGameErrorDialogNavigatorFactoryProvider, Provider<W2LapserInviteManager> createW2LapserInviteManagerProvider, Provider<W2ReactUXTaxonomyHelper> createW2ReactUXTaxonomyHelperProvider, Provider<MatchOfTheDayTaxonomyHelper> createMatchOfTheDayTaxonomyHelperProvider) {
        this.createGameCenterProvider = createGameCenterProvider;
        this.createGameNavigatorFactoryProvider = createGameNavigatorFactoryProvider;
        this.createGameErrorDialogNavigatorFactoryProvider = createGameErrorDialogNavigatorFactoryProvider;
        this.createW2LapserInviteManagerProvider = createW2LapserInviteManagerProvider;
        this.createW2ReactUXTaxonomyHelperProvider = createW2ReactUXTaxonomyHelperProvider;
        this.createMatchOfTheDayTaxonomyHelperProvider = createMatchOfTheDayTaxonomyHelperProvider;
    }

    /**
     * The activity goes first, then the six provided values in field order, each fetched from its
     * provider on this call; two calls with the same activity still give two separate navigators.
     */
    public CreateGameAgainstUserNavigator create(Words2UXBaseActivity activity) {
        return new CreateGameAgainstUserNavigator(activity, createGameCenterProvider.get(), createGameNavigatorFactoryProvider.get(), createGameErrorDialogNavigatorFactoryProvider.get(), createW2LapserInviteManagerProvider.get(), createW2ReactUXTaxonomyHelperProvider.get(), createMatchOfTheDayTaxonomyHelperProvider.get());
    }
}
