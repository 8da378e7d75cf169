/*
 * Lets an injector build a CoopProfileCardCell directly, with the per-card CoopProfileCardData
 * also taken from a Provider instead of from a caller. On each get() it resolves all seven value
 * Providers and constructs the cell. It then runs the MembersInjector over the new instance to
 * fill any member injection points before returning it. Construction has to come first because
 * member injection works on an existing object. The static create() wraps the constructor and
 * returns the Factory interface type.
 */
package com.meldelix.wwf3.coop.ui.profilecard;

import com.meldelix.wwf3.coop.ui.CoopProfileCardData;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoopProfileCardCell_Factory implements Factory<CoopProfileCardCell> {
    /**
     * Applied to each cell after construction, covering injection into the cell's fields or
     * methods, which the constructor arguments do not reach.
     */
    private final MembersInjector<CoopProfileCardCell> coopProfileCardCellMembersInjector;
    private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;
    private final Provider<TheirProfileNavigator> theirProfileNavigatorProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;
    private final Provider<W3ProfileNavigator> myProfileNavigatorProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    /**
     * Source of the card data on this path. Unlike CoopProfileCardCellFactory.create(), the data
     * comes from a Provider, so whoever builds this Factory must supply one that yields the
     * intended CoopProfileCardData.
     */
    private final Provider<CoopProfileCardData> coopProfileCardDataProvider;

    /**
     * All eight arguments are checked only by assert, which does nothing unless assertions are
     * enabled at runtime. A null would then surface as a NullPointerException on the first get().
     */
    public CoopProfileCardCell_Factory(MembersInjector<CoopProfileCardCell> coopProfileCardCellMembersInjector, Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<TheirProfileNavigator> theirProfileNavigatorProvider, Provider<Words2UserCenter> userCenterProvider, Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider, Provider<W3ProfileNavigator> myProfileNavigatorProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<CoopProfileCardData> coopProfileCardDataProvider) {
        assert coopProfileCardCellMembersInjector != null;
        this.coopProfileCardCellMembersInjector = coopProfileCardCellMembersInjector;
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
        assert coopProfileCardDataProvider != null;
        this.coopProfileCardDataProvider = coopProfileCardDataProvider;
    }

    /**
     * Every call resolves each Provider again and builds a separate cell.
     * MembersInjectors.injectMembers runs the injector on that instance and returns the same
     * instance, so the result is the constructed cell with its members filled.
     */
    @Override
    public final CoopProfileCardCell get() {
        return MembersInjectors.injectMembers(this.coopProfileCardCellMembersInjector, new CoopProfileCardCell(coopTaxonomyHelperProvider.get(), theirProfileNavigatorProvider.get(), userCenterProvider.get(), createGameAgainstUserNavigatorProvider.get(), myProfileNavigatorProvider.get(), exceptionLoggerProvider.get(), coopProfileCardDataProvider.get()));
    }

    /**
     * Same effect as the constructor, with the result typed as Factory<CoopProfileCardCell>.
     */
    public static Factory<CoopProfileCardCell> create(MembersInjector<CoopProfileCardCell> coopProfileCardCellMembersInjector, Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<TheirProfileNavigator> theirProfileNavigatorProvider, Provider<Words2UserCenter> userCenterProvider, Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider, Provider<W3ProfileNavigator> myProfileNavigatorProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<CoopProfileCardData> coopProfileCardDataProvider) {
        return new CoopProfileCardCell_Factory(coopProfileCardCellMembersInjector, coopTaxonomyHelperProvider, theirProfileNavigatorProvider, userCenterProvider, createGameAgainstUserNavigatorProvider, myProfileNavigatorProvider, exceptionLoggerProvider, coopProfileCardDataProvider);
    }
}
