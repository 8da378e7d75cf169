/*
 * Creates FindMoreGamesReactCellPresenter instances for Dagger. Five providers feed the
 * constructor arguments: user center, create-game-against-user navigator, dialog type, a suggested
 * friend and a Boolean. A MembersInjector then fills the new presenter's injected members. The
 * static create method only forwards its arguments to the constructor, and every get() resolves
 * each provider once and returns a new presenter.
 */
package com.meldelix.words2.ui.react.cells;

import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter$FindMoreGamesDialogType;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindMoreGamesReactCellPresenter_Factory
        implements Factory<FindMoreGamesReactCellPresenter> {
    /**
     * Applied only after the constructor returns, so any member it injects is still unset while
     * the presenter's constructor runs.
     */
    private final MembersInjector<FindMoreGamesReactCellPresenter> presenterMembersInjector;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;
    private final Provider<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> dialogTypeProvider;
    private final Provider<ReactNoTurnSuggestedFriend> suggestedFriendProvider;
    /**
     * Supplies the fifth constructor argument, after the suggested friend.
     */
    private final Provider<Boolean> booleanProvider;

    public FindMoreGamesReactCellPresenter_Factory(
            MembersInjector<FindMoreGamesReactCellPresenter> presenterMembersInjector,
            Provider<Words2UserCenter> userCenterProvider,
            Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
            Provider<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> dialogTypeProvider,
            Provider<ReactNoTurnSuggestedFriend> suggestedFriendProvider,
            Provider<Boolean> booleanProvider) {
        // Null checks happen only with assertions enabled; otherwise a null provider shows up as a
        // NullPointerException at the first get().
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert userCenterProvider != null;
        this.userCenterProvider = userCenterProvider;
        assert createGameAgainstUserNavigatorProvider != null;
        this.createGameAgainstUserNavigatorProvider = createGameAgainstUserNavigatorProvider;
        assert dialogTypeProvider != null;
        this.dialogTypeProvider = dialogTypeProvider;
        assert suggestedFriendProvider != null;
        this.suggestedFriendProvider = suggestedFriendProvider;
        assert booleanProvider != null;
        this.booleanProvider = booleanProvider;
    }

    @Override
    public final FindMoreGamesReactCellPresenter get() {
        // Resolves the five providers in argument order and constructs the presenter. It then
        // passes the presenter to MembersInjectors.injectMembers, which injects its members and
        // returns that same instance.
        return MembersInjectors.injectMembers(
                presenterMembersInjector,
                new FindMoreGamesReactCellPresenter(
                        userCenterProvider.get(),
                        createGameAgainstUserNavigatorProvider.get(),
                        dialogTypeProvider.get(),
                        suggestedFriendProvider.get(),
                        booleanProvider.get()));
    }

    /**
     * Forwards all six arguments unchanged to the constructor.
     */
    public static Factory<FindMoreGamesReactCellPresenter> create(
            MembersInjector<FindMoreGamesReactCellPresenter> presenterMembersInjector,
            Provider<Words2UserCenter> userCenterProvider,
            Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
            Provider<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> dialogTypeProvider,
            Provider<ReactNoTurnSuggestedFriend> suggestedFriendProvider,
            Provider<Boolean> booleanProvider) {
        return new FindMoreGamesReactCellPresenter_Factory(presenterMembersInjector,
                userCenterProvider, createGameAgainstUserNavigatorProvider, dialogTypeProvider,
                suggestedFriendProvider, booleanProvider);
    }
}
