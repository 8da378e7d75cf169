/*
 * Creates react cell presenters by combining the injected user center, navigator and dialog type
 * with the suggested friend and checkbox flag that the caller supplies.
 */
package com.meldelix.words2.ui.react.cells;

import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter$FindMoreGamesDialogType;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FindMoreGamesReactCellPresenterFactory {
    /**
     * Providers are held instead of values, so nothing is resolved until create runs.
     */
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<CreateGameAgainstUserNavigator> navigatorProvider;
    private final Provider<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> dialogTypeProvider;

    @Inject
    public FindMoreGamesReactCellPresenterFactory(
            Provider<Words2UserCenter> userCenterProvider,
            Provider<CreateGameAgainstUserNavigator> navigatorProvider,
            Provider<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> dialogTypeProvider) {
        this.userCenterProvider = userCenterProvider;
        this.navigatorProvider = navigatorProvider;
        this.dialogTypeProvider = dialogTypeProvider;
    }

    /**
     * Asks each provider on every call; provided0 becomes the suggested friend and provided1 the
     * showCheckbox flag, in the constructor's order.
     */
    public final FindMoreGamesReactCellPresenter create(ReactNoTurnSuggestedFriend provided0, boolean provided1) {
        return new FindMoreGamesReactCellPresenter(
                userCenterProvider.get(), navigatorProvider.get(), dialogTypeProvider.get(), provided0, provided1);
    }
}
