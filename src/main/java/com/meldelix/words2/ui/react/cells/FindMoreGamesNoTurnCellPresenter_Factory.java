/*
 * Dagger factory that builds a no-turn cell presenter entirely from providers, including the
 * friend and the checkbox flag, and then runs member injection on it. Each get resolves all five
 * value providers anew and returns a fresh presenter.
 */
package com.meldelix.words2.ui.react.cells;

import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter$FindMoreGamesDialogType;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindMoreGamesNoTurnCellPresenter_Factory implements Factory<FindMoreGamesNoTurnCellPresenter> {
    /**
     * Applied after construction, so anything it injects is not yet set while the constructor and
     * its setValues call run.
     */
    private final MembersInjector<FindMoreGamesNoTurnCellPresenter> membersInjector;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<CreateGameAgainstUserNavigator> navigatorProvider;
    private final Provider<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> dialogTypeProvider;
    private final Provider<ReactNoTurnSuggestedFriend> friendProvider;
    private final Provider<Boolean> flagProvider;

    public FindMoreGamesNoTurnCellPresenter_Factory(
            MembersInjector<FindMoreGamesNoTurnCellPresenter> membersInjector,
            Provider<Words2UserCenter> userCenterProvider,
            Provider<CreateGameAgainstUserNavigator> navigatorProvider,
            Provider<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> dialogTypeProvider,
            Provider<ReactNoTurnSuggestedFriend> friendProvider,
            Provider<Boolean> flagProvider) {
        // Asserts take effect only with assertions enabled; without them, a null argument is
        // stored and fails on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userCenterProvider != null;
        this.userCenterProvider = userCenterProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert dialogTypeProvider != null;
        this.dialogTypeProvider = dialogTypeProvider;
        assert friendProvider != null;
        this.friendProvider = friendProvider;
        assert flagProvider != null;
        this.flagProvider = flagProvider;
    }

    @Override
    public final FindMoreGamesNoTurnCellPresenter get() {
        // injectMembers returns the same instance it was given, so the caller gets the constructed
        // presenter with its members filled in; the Boolean flag is unboxed here, so a provider
        // yielding null throws NullPointerException.
        return MembersInjectors.injectMembers(
                membersInjector,
                new FindMoreGamesNoTurnCellPresenter(
                        userCenterProvider.get(),
                        navigatorProvider.get(),
                        dialogTypeProvider.get(),
                        friendProvider.get(),
                        flagProvider.get().booleanValue()));
    }

    /**
     * Static entry point that forwards its six providers to the constructor.
     */
    public static Factory<FindMoreGamesNoTurnCellPresenter> create(
            MembersInjector<FindMoreGamesNoTurnCellPresenter> membersInjector,
            Provider<Words2UserCenter> userCenterProvider,
            Provider<CreateGameAgainstUserNavigator> navigatorProvider,
            Provider<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> dialogTypeProvider,
            Provider<ReactNoTurnSuggestedFriend> friendProvider,
            Provider<Boolean> flagProvider) {
        return new FindMoreGamesNoTurnCellPresenter_Factory(
                membersInjector,
                userCenterProvider,
                navigatorProvider,
                dialogTypeProvider,
                friendProvider,
                flagProvider);
    }
}
