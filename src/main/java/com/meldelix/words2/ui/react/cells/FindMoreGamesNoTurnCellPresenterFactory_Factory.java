/*
 * Dagger factory that builds FindMoreGamesNoTurnCellPresenterFactory instances from three
 * providers. It hands on the providers themselves, so their values are fetched only when that
 * factory's create runs.
 */
package com.meldelix.words2.ui.react.cells;

import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter$FindMoreGamesDialogType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesNoTurnCellPresenterFactory_Factory implements Factory<FindMoreGamesNoTurnCellPresenterFactory> {
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<CreateGameAgainstUserNavigator> navigatorProvider;
    private final Provider<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> dialogTypeProvider;

    public FindMoreGamesNoTurnCellPresenterFactory_Factory(
            Provider<Words2UserCenter> userCenterProvider,
            Provider<CreateGameAgainstUserNavigator> navigatorProvider,
            Provider<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> dialogTypeProvider) {
        // These asserts check only when the JVM runs with assertions enabled; otherwise a null
        // provider is stored and fails later, on first use.
        assert userCenterProvider != null;
        this.userCenterProvider = userCenterProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert dialogTypeProvider != null;
        this.dialogTypeProvider = dialogTypeProvider;
    }

    @Override
    public final FindMoreGamesNoTurnCellPresenterFactory get() {
        // Returns a new factory on each call, and all of them share the same providers.
        return new FindMoreGamesNoTurnCellPresenterFactory(
                userCenterProvider, navigatorProvider, dialogTypeProvider);
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static Factory<FindMoreGamesNoTurnCellPresenterFactory> create(
            Provider<Words2UserCenter> userCenterProvider,
            Provider<CreateGameAgainstUserNavigator> navigatorProvider,
            Provider<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> dialogTypeProvider) {
        return new FindMoreGamesNoTurnCellPresenterFactory_Factory(
                userCenterProvider, navigatorProvider, dialogTypeProvider);
    }
}
