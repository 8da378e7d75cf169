/*
 * Builds each LeaderboardEntryPresenter from injected providers. The constructor only stores them,
 * and each createTypedInstance call reads them: it gets the activity, has a
 * TheirProfileNavigatorFactory make a navigator bound to that activity, constructs the presenter
 * with the row data, and then sets the interactor.
 */
package com.meldelix.words2.leaderboard.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes leaderboard row presenters that tell the leaderboard screen about share taps and open a
 * player's profile from the screen's activity.
 */
public final class LeaderboardEntryPresenterFactory implements ILeaderboardEntryPresenterFactory {
    private final Provider<LeaderboardEntryPresenter.Interactor> interactorProvider;
    private final Provider<Words2UXBaseActivity> activityProvider;
    private final Provider<TheirProfileNavigatorFactory> profileNavigatorFactoryProvider;

    @Inject
    public LeaderboardEntryPresenterFactory(Provider<LeaderboardEntryPresenter.Interactor> interactorProvider,
                                            Provider<Words2UXBaseActivity> activityProvider,
                                            Provider<TheirProfileNavigatorFactory> profileNavigatorFactoryProvider) {
        this.interactorProvider = interactorProvider;
        this.activityProvider = activityProvider;
        this.profileNavigatorFactoryProvider = profileNavigatorFactoryProvider;
    }

    @Override
    public LeaderboardEntryPresenter createTypedInstance(LeaderboardEntryData data) {
        LeaderboardEntryPresenter presenter = new LeaderboardEntryPresenter(data,
                profileNavigatorFactoryProvider.get().create(activityProvider.get()));
        // The interactor is attached after construction; the presenter checks it for null before
        // forwarding share taps.
        presenter.setInteractor(interactorProvider.get());
        return presenter;
    }
}
