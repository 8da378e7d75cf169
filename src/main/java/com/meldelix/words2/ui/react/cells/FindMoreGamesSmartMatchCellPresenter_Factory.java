/*
 * Lets Dagger create FindMoreGamesSmartMatchCellPresenter directly, with the CTA flag coming from
 * a Boolean provider instead of a caller. Each get() resolves the navigator, dialog type and flag
 * providers and builds the presenter, whose constructor already sets cellType and calls setValues.
 * It then runs the members injector on the result. The static create method only forwards to the
 * constructor.
 */
package com.meldelix.words2.ui.react.cells;

import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter$FindMoreGamesDialogType;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindMoreGamesSmartMatchCellPresenter_Factory
        implements Factory<FindMoreGamesSmartMatchCellPresenter> {
    private final MembersInjector<FindMoreGamesSmartMatchCellPresenter> presenterMembersInjector;
    private final Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider;
    private final Provider<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> dialogTypeProvider;
    /**
     * Its value is unboxed into the presenter's boolean parameter, so a null from this provider
     * throws a NullPointerException inside get().
     */
    private final Provider<Boolean> booleanProvider;

    public FindMoreGamesSmartMatchCellPresenter_Factory(
            MembersInjector<FindMoreGamesSmartMatchCellPresenter> presenterMembersInjector,
            Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider,
            Provider<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> dialogTypeProvider,
            Provider<Boolean> booleanProvider) {
        // Checked only under enabled assertions; with them off, a null provider fails later, at
        // the first get().
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert createRandomGameNavigatorProvider != null;
        this.createRandomGameNavigatorProvider = createRandomGameNavigatorProvider;
        assert dialogTypeProvider != null;
        this.dialogTypeProvider = dialogTypeProvider;
        assert booleanProvider != null;
        this.booleanProvider = booleanProvider;
    }

    @Override
    public final FindMoreGamesSmartMatchCellPresenter get() {
        // Member injection comes after construction, so members it sets are not yet available to
        // the constructor or to its setValues call.
        return MembersInjectors.injectMembers(
                presenterMembersInjector,
                new FindMoreGamesSmartMatchCellPresenter(
                        createRandomGameNavigatorProvider.get(),
                        dialogTypeProvider.get(),
                        booleanProvider.get()));
    }

    public static Factory<FindMoreGamesSmartMatchCellPresenter> create(
            MembersInjector<FindMoreGamesSmartMatchCellPresenter> presenterMembersInjector,
            Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider,
            Provider<FindMoreGamesDialogPresenter$FindMoreGamesDialogType> dialogTypeProvider,
            Provider<Boolean> booleanProvider) {
        return new FindMoreGamesSmartMatchCellPresenter_Factory(presenterMembersInjector,
                createRandomGameNavigatorProvider, dialogTypeProvider, booleanProvider);
    }
}
