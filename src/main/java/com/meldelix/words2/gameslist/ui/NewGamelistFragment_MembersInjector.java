/*
 * Fills the injectable fields of a NewGamelistFragment from four providers. The three base-class
 * fields (presenter, view lifecycle relay and exception logger) are set through
 * MvpFragment_MembersInjector's static helpers. The fragment's own adapter field is set through
 * injectMAdapter here. Each injectMembers call asks every provider for a fresh value, so whether
 * fragments share instances depends on how those providers are scoped.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewGamelistFragment_MembersInjector implements MembersInjector<NewGamelistFragment> {
    private final Provider<W2GameListPresenter> presenterProvider;
    private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<RecyclerViewAdapter> adapterProvider;

    public NewGamelistFragment_MembersInjector(Provider<W2GameListPresenter> provider, Provider<ViewLifecycleRelay> provider2, Provider<ExceptionLogger> provider3, Provider<RecyclerViewAdapter> provider4) {
        this.presenterProvider = provider;
        this.viewLifecycleRelayProvider = provider2;
        this.exceptionLoggerProvider = provider3;
        this.adapterProvider = provider4;
    }

    public static MembersInjector<NewGamelistFragment> create(Provider<W2GameListPresenter> provider, Provider<ViewLifecycleRelay> provider2, Provider<ExceptionLogger> provider3, Provider<RecyclerViewAdapter> provider4) {
        return new NewGamelistFragment_MembersInjector(provider, provider2, provider3, provider4);
    }

    @Override
    public final void injectMembers(NewGamelistFragment newGamelistFragment) {
        // Base-class fields are set first, then the fragment's own adapter. Each get() runs at
        // injection time, not when this injector is built.
        MvpFragment_MembersInjector.injectMPresenter(newGamelistFragment, this.presenterProvider.get());
        MvpFragment_MembersInjector.injectMViewLifecycleRelay(newGamelistFragment, this.viewLifecycleRelayProvider.get());
        MvpFragment_MembersInjector.injectMExceptionLogger(newGamelistFragment, this.exceptionLoggerProvider.get());
        injectMAdapter(newGamelistFragment, this.adapterProvider.get());
    }

    /**
     * Static, so the adapter can be assigned without an injector instance. It writes the
     * package-visible field directly, with no null check.
     */
    public static void injectMAdapter(NewGamelistFragment newGamelistFragment, RecyclerViewAdapter recyclerViewAdapter) {
        newGamelistFragment.gamelistAdapter = recyclerViewAdapter;
    }
}
