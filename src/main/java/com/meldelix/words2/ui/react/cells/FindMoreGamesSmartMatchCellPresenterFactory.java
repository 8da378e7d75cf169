/*
 * Builds FindMoreGamesSmartMatchCellPresenter instances. The random-game navigator and the dialog
 * type come from injected providers, and the CTA flag comes from the caller of create.
 */
package com.meldelix.words2.ui.react.cells;

import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter$FindMoreGamesDialogType;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FindMoreGamesSmartMatchCellPresenterFactory {
    private final Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider;
    private final Provider<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> dialogTypeProvider;

    @Inject
    public FindMoreGamesSmartMatchCellPresenterFactory(
            Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider,
            Provider<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> dialogTypeProvider) {
        this.createRandomGameNavigatorProvider = createRandomGameNavigatorProvider;
        this.dialogTypeProvider = dialogTypeProvider;
    }

    /**
     * Resolves both providers on every call, so each presenter gets what the providers return at
     * that moment; isCTAEnabled goes straight to the presenter's constructor.
     */
    public final FindMoreGamesSmartMatchCellPresenter create(boolean isCTAEnabled) {
        return new FindMoreGamesSmartMatchCellPresenter(
                createRandomGameNavigatorProvider.get(),
                dialogTypeProvider.get(),
                isCTAEnabled);
    }
}
