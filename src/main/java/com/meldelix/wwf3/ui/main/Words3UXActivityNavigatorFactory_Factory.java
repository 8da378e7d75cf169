/*
 * Dagger factory that builds a Words3UXActivityNavigatorFactory. It passes the two providers
 * through unresolved, so the created factory resolves them later, once per navigator.
 */
package com.meldelix.wwf3.ui.main;

import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wwf3.ui.ftuev4.W3FTUEV4Manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words3UXActivityNavigatorFactory_Factory implements Factory<Words3UXActivityNavigatorFactory> {
	private final Provider<W3FTUEV4Manager> ftueManagerProvider;
	private final Provider<IUserCenter> userCenterProvider;

	public Words3UXActivityNavigatorFactory_Factory(final Provider<W3FTUEV4Manager> ftueManagerProvider, final Provider<IUserCenter> userCenterProvider) {
		super();
		// These null checks run only when Java assertions are enabled. Otherwise a null provider
		// is stored and fails later, when get is called on it.
		assert ftueManagerProvider != null;
		this.ftueManagerProvider = ftueManagerProvider;

		assert userCenterProvider != null;
		this.userCenterProvider = userCenterProvider;
	}

	@Override
	public final Words3UXActivityNavigatorFactory get() {
		// Each call builds a new navigator factory, and neither provider is called here.
		return new Words3UXActivityNavigatorFactory(this.ftueManagerProvider, this.userCenterProvider);
	}

	/**
	 * Static entry point that wraps the two providers in this factory.
	 */
	public static Factory<Words3UXActivityNavigatorFactory> create(final Provider<W3FTUEV4Manager> ftueManagerProvider,
			final Provider<IUserCenter> userCenterProvider) {
		return new Words3UXActivityNavigatorFactory_Factory(ftueManagerProvider, userCenterProvider);
	}
}
