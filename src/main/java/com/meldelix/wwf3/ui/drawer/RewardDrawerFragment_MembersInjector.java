/*
 * Fills the injected fields of a RewardDrawerFragment from four Dagger providers. The presenter,
 * view-lifecycle relay and exception logger providers go to the MvpFragment_MembersInjector
 * helpers for the fields the fragment inherits. Only the adapter is resolved here, with get(), at
 * the moment of injection. The providers are fixed at construction, so one injector can fill any
 * number of fragments.
 */
package com.meldelix.wwf3.ui.drawer;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardDrawerFragment_MembersInjector implements MembersInjector<RewardDrawerFragment> {
    private final Provider<RewardDrawerPresenter> presenterProvider;
    private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

    /**
     * The null checks are Java asserts, so they run only when assertions are enabled; otherwise a
     * null provider is stored and fails later, on first use.
     */
    public RewardDrawerFragment_MembersInjector(Provider<RewardDrawerPresenter> provider, Provider<ViewLifecycleRelay> provider2, Provider<ExceptionLogger> provider3, Provider<RecyclerViewAdapter> provider4) {
        assert provider != null;
        this.presenterProvider = provider;
        assert provider2 != null;
        this.viewLifecycleRelayProvider = provider2;
        assert provider3 != null;
        this.exceptionLoggerProvider = provider3;
        assert provider4 != null;
        this.recyclerViewAdapterProvider = provider4;
    }

    public static MembersInjector<RewardDrawerFragment> create(Provider<RewardDrawerPresenter> provider, Provider<ViewLifecycleRelay> provider2, Provider<ExceptionLogger> provider3, Provider<RecyclerViewAdapter> provider4) {
        return new RewardDrawerFragment_MembersInjector(provider, provider2, provider3, provider4);
    }

    @Override
    public final void injectMembers(RewardDrawerFragment rewardDrawerFragment) {
        // A null fragment fails at once with a NullPointerException, before any field is filled.
        if (rewardDrawerFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpFragment_MembersInjector.injectMPresenter(rewardDrawerFragment, this.presenterProvider);
        MvpFragment_MembersInjector.injectMViewLifecycleRelay(rewardDrawerFragment, this.viewLifecycleRelayProvider);
        MvpFragment_MembersInjector.injectMExceptionLogger(rewardDrawerFragment, this.exceptionLoggerProvider);
        rewardDrawerFragment.adapter = this.recyclerViewAdapterProvider.get();
    }
}
