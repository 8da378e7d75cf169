/*
 * Builds FindMoreGamesReactCellPresenterFactory instances for Dagger from three providers: a user
 * center, a navigator for creating a game against a user, and the find-more-games dialog type. The
 * constructor stores the providers, and the static create method only wraps that constructor. Each
 * get() call passes the same provider objects on, unresolved, to a new presenter factory.
 */
package com.meldelix.words2.ui.react.cells;

import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter$FindMoreGamesDialogType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesReactCellPresenterFactory_Factory
        implements Factory<FindMoreGamesReactCellPresenterFactory> {
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;
    private final Provider<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> dialogTypeProvider;

    public FindMoreGamesReactCellPresenterFactory_Factory(
            Provider<Words2UserCenter> userCenterProvider,
            Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
            Provider<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> dialogTypeProvider) {
        // These asserts run only when the JVM has assertions enabled; with them off, a null
        // provider is stored here and fails later, when it is used.
        assert userCenterProvider != null;
        this.userCenterProvider = userCenterProvider;
        assert createGameAgainstUserNavigatorProvider != null;
        this.createGameAgainstUserNavigatorProvider = createGameAgainstUserNavigatorProvider;
        assert dialogTypeProvider != null;
        this.dialogTypeProvider = dialogTypeProvider;
    }

    @Override
    public final FindMoreGamesReactCellPresenterFactory get() {
        // Hands over the providers themselves, not their get() results, so no dependency is
        // resolved here; every call returns a fresh factory object.
        return new FindMoreGamesReactCellPresenterFactory(
                userCenterProvider,
                createGameAgainstUserNavigatorProvider,
                dialogTypeProvider);
    }

    /**
     * Static shorthand for the constructor, taking the same three providers in the same order.
     */
    public static Factory<FindMoreGamesReactCellPresenterFactory> create(
            Provider<Words2UserCenter> userCenterProvider,
            Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
            Provider<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> dialogTypeProvider) {
        return new FindMoreGamesReactCellPresenterFactory_Factory(userCenterProvider,
                createGameAgainstUserNavigatorProvider, dialogTypeProvider);
    }
}
