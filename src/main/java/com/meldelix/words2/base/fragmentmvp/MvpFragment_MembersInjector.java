/*
 * Fills the three injected fields of an MvpFragment from providers. injectMembers asks each
 * provider once per call, in the order presenter, relay, logger, and assigns the fields directly.
 * The static inject methods each set a single field from a given value, and every create call
 * builds a new injector around the providers passed in.
 */
package com.meldelix.words2.base.fragmentmvp;


import com.meldelix.words2.presenter.FragmentPresenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvpFragment_MembersInjector<Presenter extends FragmentPresenter>
		implements
			MembersInjector<MvpFragment<Presenter>> {
	private final Provider<Presenter> presenterProvider;
	private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
	private final Provider<ExceptionLogger> exceptionLoggerProvider;

	public MvpFragment_MembersInjector(
			Provider<Presenter> presenterProvider,
			Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
			Provider<ExceptionLogger> exceptionLoggerProvider) {
		this.presenterProvider = presenterProvider;
		this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
		this.exceptionLoggerProvider = exceptionLoggerProvider;
	}

	public static <Presenter extends FragmentPresenter>
			MembersInjector<MvpFragment<Presenter>> create(
					Provider<Presenter> presenterProvider,
					Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
					Provider<ExceptionLogger> exceptionLoggerProvider) {
		return new MvpFragment_MembersInjector<Presenter>(
				presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider);
	}

	@Override
	public final void injectMembers(MvpFragment<Presenter> instance) {
		// Each injection calls get on every provider anew, so whether two fragments share a
		// presenter, relay or logger depends only on what the providers return.
		injectMPresenter(instance, presenterProvider.get());
		injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
		injectMExceptionLogger(instance, exceptionLoggerProvider.get());
	}

	/**
	 * Direct assignment works because this class is in the fragment's package, where its protected
	 * fields are visible.
	 */
	public static <Presenter extends FragmentPresenter> void injectMPresenter(
			MvpFragment<Presenter> instance, Presenter presenter) {
		instance.presenter = presenter;
	}

	public static <Presenter extends FragmentPresenter> void injectMViewLifecycleRelay(
			MvpFragment<Presenter> instance, ViewLifecycleRelay viewLifecycleRelay) {
		instance.viewLifecycleRelay = viewLifecycleRelay;
	}

	public static <Presenter extends FragmentPresenter> void injectMExceptionLogger(
			MvpFragment<Presenter> instance, ExceptionLogger exceptionLogger) {
		instance.exceptionLogger = exceptionLogger;
	}
}
