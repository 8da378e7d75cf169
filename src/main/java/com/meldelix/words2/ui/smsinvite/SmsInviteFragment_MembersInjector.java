/*
 * Fills an SmsInviteFragment's fields from four providers. The presenter, lifecycle relay and
 * exception logger go through the MvpFragment base injector, then the adapter is set directly.
 * injectMembers must run before the fragment uses any of these fields.
 */
package com.meldelix.words2.ui.smsinvite;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsInviteFragment_MembersInjector
		implements MembersInjector<SmsInviteFragment> {
	private final Provider<Words2SmsInvitePresenter> presenterProvider;
	private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
	private final Provider<ExceptionLogger> exceptionLoggerProvider;
	private final Provider<RecyclerViewAdapter> adapterProvider;

	public SmsInviteFragment_MembersInjector(
			Provider<Words2SmsInvitePresenter> presenterProvider,
			Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
			Provider<ExceptionLogger> exceptionLoggerProvider,
			Provider<RecyclerViewAdapter> adapterProvider) {
		// These null checks are assert statements, so they run only when assertions are enabled.
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
		assert viewLifecycleRelayProvider != null;
		this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
		assert exceptionLoggerProvider != null;
		this.exceptionLoggerProvider = exceptionLoggerProvider;
		assert adapterProvider != null;
		this.adapterProvider = adapterProvider;
	}

	public static MembersInjector<SmsInviteFragment> create(
			Provider<Words2SmsInvitePresenter> presenterProvider,
			Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
			Provider<ExceptionLogger> exceptionLoggerProvider,
			Provider<RecyclerViewAdapter> adapterProvider) {
		return new SmsInviteFragment_MembersInjector(
				presenterProvider,
				viewLifecycleRelayProvider,
				exceptionLoggerProvider,
				adapterProvider);
	}

	@Override
	public void injectMembers(SmsInviteFragment instance) {
		if (instance == null) {
			// Rejects null up front instead of failing partway through injection.
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Base-class fields are filled before the subclass's adapter.
		MvpFragment_MembersInjector.injectMPresenter(
				instance, presenterProvider);
		MvpFragment_MembersInjector.injectMViewLifecycleRelay(
				instance, viewLifecycleRelayProvider);
		MvpFragment_MembersInjector.injectMExceptionLogger(
				instance, exceptionLoggerProvider);
		// Each injection asks the provider again, so whether the adapter is shared depends on the
		// provider's scope.
		instance.adapter = adapterProvider.get();
	}

	/**
	 * Sets only the adapter, apart from the full injectMembers path.
	 */
	public static void injectMAdapter(SmsInviteFragment instance,
			Provider<RecyclerViewAdapter> adapterProvider) {
		instance.adapter = adapterProvider.get();
	}
}
