/*
 * Creates Words3UXActivityNavigator instances for a given activity. The FTUE manager and user
 * center come from injected providers and are resolved each time create is called.
 */
package com.meldelix.wwf3.ui.main;

import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.ui.ftuev4.W3FTUEV4Manager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class Words3UXActivityNavigatorFactory {
    private final Provider<W3FTUEV4Manager> ftueManagerProvider;
    private final Provider<IUserCenter> userCenterProvider;

    @Inject
	public Words3UXActivityNavigatorFactory(final Provider<W3FTUEV4Manager> ftueManagerProvider, final Provider<IUserCenter> userCenterProvider) {
		this.ftueManagerProvider = ftueManagerProvider;
		this.userCenterProvider = userCenterProvider;
	}

	/**
	 * The providers are called on every create, so each navigator receives whatever instances they
	 * return at that moment.
	 */
	public final Words3UXActivityNavigator create(final Words2UXBaseActivity activity) {
		return new Words3UXActivityNavigator(activity, this.ftueManagerProvider.get(), this.userCenterProvider.get());
	}
}
