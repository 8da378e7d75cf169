/*
 * Exposes CoopProfileCardCellFactory as a dagger.internal.Factory. It holds the same six Providers
 * that the factory needs and hands them over unresolved. get() builds a new
 * CoopProfileCardCellFactory around the Providers themselves, so no dependency is resolved until
 * that factory's create() runs. The static create() wraps the constructor and returns the result
 * typed as the Factory interface.
 */
package com.meldelix.wwf3.coop.ui.profilecard;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopProfileCardCellFactory_Factory implements Factory<CoopProfileCardCellFactory> {
    private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;
    private final Provider<TheirProfileNavigator> theirProfileNavigatorProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;
    private final Provider<W3ProfileNavigator> myProfileNavigatorProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    /**
     * Each assert guards one Provider against null, but Java asserts run only when assertions are
     * enabled (-ea). Otherwise a null Provider is stored silently and only fails when the built
     * factory later calls get() on it.
     */
    public CoopProfileCardCellFactory_Factory(Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<TheirProfileNavigator> theirProfileNavigatorProvider, Provider<Words2UserCenter> userCenterProvider, Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider, Provider<W3ProfileNavigator> myProfileNavigatorProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
        assert coopTaxonomyHelperProvider != null;
        this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
        assert theirProfileNavigatorProvider != null;
        this.theirProfileNavigatorProvider = theirProfileNavigatorProvider;
        assert userCenterProvider != null;
        this.userCenterProvider = userCenterProvider;
        assert createGameAgainstUserNavigatorProvider != null;
        this.createGameAgainstUserNavigatorProvider = createGameAgainstUserNavigatorProvider;
        assert myProfileNavigatorProvider != null;
        this.myProfileNavigatorProvider = myProfileNavigatorProvider;
        assert exceptionLoggerProvider != null;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    /**
     * Nothing is cached: two calls return two distinct CoopProfileCardCellFactory objects that
     * share the same underlying Providers. Because the Providers are passed and not their values,
     * this call never triggers resolution of any dependency.
     */
    @Override
    public final CoopProfileCardCellFactory get() {
        return new CoopProfileCardCellFactory(coopTaxonomyHelperProvider, theirProfileNavigatorProvider, userCenterProvider, createGameAgainstUserNavigatorProvider, myProfileNavigatorProvider, exceptionLoggerProvider);
    }

    /**
     * Same effect as the constructor, including its assert checks, with the result typed as
     * Factory<CoopProfileCardCellFactory>.
     */
    public static Factory<CoopProfileCardCellFactory> create(Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<TheirProfileNavigator> theirProfileNavigatorProvider, Provider<Words2UserCenter> userCenterProvider, Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider, Provider<W3ProfileNavigator> myProfileNavigatorProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
        return new CoopProfileCardCellFactory_Factory(coopTaxonomyHelperProvider, theirProfileNavigatorProvider, userCenterProvider, createGameAgainstUserNavigatorProvider, myProfileNavigatorProvider, exceptionLoggerProvider);
    }
}
