/*
 * Dagger factory that builds a Words3UXActivityNavigator. It resolves the activity, the FTUE
 * manager and the user center from their providers, calls the constructor, and then runs the
 * members injector on the new instance. Each get yields a new navigator bound to whatever activity
 * the activity provider returns at that moment.
 */
package com.meldelix.wwf3.ui.main;

import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.ui.ftuev4.W3FTUEV4Manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Words3UXActivityNavigator_Factory implements Factory<Words3UXActivityNavigator> {
	/**
	 * Applies any field or method injection after construction.
	 */
	private final MembersInjector<Words3UXActivityNavigator> membersInjector;
	private final Provider<Words2UXBaseActivity> activityProvider;
	private final Provider<W3FTUEV4Manager> ftueManagerProvider;
	private final Provider<IUserCenter> userCenterProvider;

	public Words3UXActivityNavigator_Factory(final MembersInjector<Words3UXActivityNavigator> membersInjector, final Provider<Words2UXBaseActivity> activityProvider,
			final Provider<W3FTUEV4Manager> ftueManagerProvider, final Provider<IUserCenter> userCenterProvider) {
		super();
		// These asserts only act when assertions are enabled, so in normal runs a null argument is
		// stored without any check.
		assert membersInjector != null;
		this.membersInjector = membersInjector;

		assert activityProvider != null;
		this.activityProvider = activityProvider;

		assert ftueManagerProvider != null;
		this.ftueManagerProvider = ftueManagerProvider;

		assert userCenterProvider != null;
		this.userCenterProvider = userCenterProvider;
	}

	@Override
	public final Words3UXActivityNavigator get() {
		// Constructor injection happens first and member injection second, and the injected
		// instance is the one returned. Each call resolves all three providers again.
		return MembersInjectors.injectMembers(this.membersInjector,
				new Words3UXActivityNavigator(this.activityProvider.get(), this.ftueManagerProvider.get(), this.userCenterProvider.get()));
	}

	public static Factory<Words3UXActivityNavigator> create(final MembersInjector<Words3UXActivityNavigator> membersInjector,
			final Provider<Words2UXBaseActivity> activityProvider, final Provider<W3FTUEV4Manager> ftueManagerProvider,
			final Provider<IUserCenter> userCenterProvider) {
		// Static entry point that wraps the injector and providers in this factory.
		return new Words3UXActivityNavigator_Factory(membersInjector, activityProvider, ftueManagerProvider, userCenterProvider);
	}
}
