/*
 * Builds CoopProfileCardCell objects that need both injected services and a per-card
 * CoopProfileCardData, which an injector cannot supply on its own. The constructor stores
 * Providers rather than resolved objects. create() then calls get() on each Provider and passes
 * the results, together with the caller's data, to the cell's constructor.
 */
package com.meldelix.wwf3.coop.ui.profilecard;

import com.meldelix.wwf3.coop.ui.CoopProfileCardData;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CoopProfileCardCellFactory {
    /**
     * The fields hold Providers rather than instances, so each cell receives whatever the Provider
     * yields at create() time. An unscoped Provider gives every cell a fresh object; a scoped one
     * gives them all the same object.
     */
    private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;
    private final Provider<TheirProfileNavigator> theirProfileNavigatorProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;
    private final Provider<W3ProfileNavigator> myProfileNavigatorProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    @Inject
    public CoopProfileCardCellFactory(Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<TheirProfileNavigator> theirProfileNavigatorProvider, Provider<Words2UserCenter> userCenterProvider, Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider, Provider<W3ProfileNavigator> myProfileNavigatorProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
        this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
        this.theirProfileNavigatorProvider = theirProfileNavigatorProvider;
        this.userCenterProvider = userCenterProvider;
        this.createGameAgainstUserNavigatorProvider = createGameAgainstUserNavigatorProvider;
        this.myProfileNavigatorProvider = myProfileNavigatorProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    /**
     * Resolves all six Providers on every call, so each returned cell is a separate object. The
     * data argument is passed through without any check, so a null reaches the cell as is.
     */
    public final CoopProfileCardCell create(CoopProfileCardData data) {
        return new CoopProfileCardCell(coopTaxonomyHelperProvider.get(), theirProfileNavigatorProvider.get(), userCenterProvider.get(), createGameAgainstUserNavigatorProvider.get(), myProfileNavigatorProvider.get(), exceptionLoggerProvider.get(), data);
    }
}
