/*
 * Supplies FindMoreGamesSmartMatchCellPresenterFactory to Dagger from two providers, one for the
 * random-game navigator and one for the dialog type. Each get() builds a new presenter factory
 * around the same provider objects, which are resolved only when that factory's create method
 * runs.
 */
package com.meldelix.words2.ui.react.cells;

import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter$FindMoreGamesDialogType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesSmartMatchCellPresenterFactory_Factory
        implements Factory<FindMoreGamesSmartMatchCellPresenterFactory> {
    private final Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider;
    private final Provider<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> dialogTypeProvider;

    public FindMoreGamesSmartMatchCellPresenterFactory_Factory(
            Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider,
            Provider<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> dialogTypeProvider) {
        // Guards against null providers only when assertions are enabled at runtime; otherwise
        // nulls pass through and fail at first use.
        assert createRandomGameNavigatorProvider != null;
        this.createRandomGameNavigatorProvider = createRandomGameNavigatorProvider;
        assert dialogTypeProvider != null;
        this.dialogTypeProvider = dialogTypeProvider;
    }

    @Override
    public final FindMoreGamesSmartMatchCellPresenterFactory get() {
        // The providers are passed on unresolved, so creating this factory resolves no navigator
        // or dialog type.
        return new FindMoreGamesSmartMatchCellPresenterFactory(
                createRandomGameNavigatorProvider,
                dialogTypeProvider);
    }

    /**
     * Static shorthand for the constructor, taking the same arguments in the same order.
     */
    public static Factory<FindMoreGamesSmartMatchCellPresenterFactory> create(
            Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider,
            Provider<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> dialogTypeProvider) {
        return new FindMoreGamesSmartMatchCellPresenterFactory_Factory(
                createRandomGameNavigatorProvider, dialogTypeProvider);
    }
}
