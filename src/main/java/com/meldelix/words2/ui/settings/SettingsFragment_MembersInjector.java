/*
 * Dagger members injector for SettingsFragment. It fills the presenter, lifecycle-relay and
 * exception-logger fields declared by MvpFragment through that class's static helpers, then sets
 * the fragment's own adapter. Each injectMembers call takes a fresh get() from every provider, so
 * the providers passed in decide whether instances are shared. The static injectMAdapter sets the
 * adapter alone.
 */
package com.meldelix.words2.ui.settings;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
    private final Provider<Words2SettingsPresenter> presenterProvider;
    private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<RecyclerViewAdapter> adapterProvider;

    public SettingsFragment_MembersInjector(Provider<Words2SettingsPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> adapterProvider) {
        // These asserts run only with assertions enabled; otherwise a null provider surfaces as a
        // NullPointerException during injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert viewLifecycleRelayProvider != null;
        this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
        assert exceptionLoggerProvider != null;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public final void injectMembers(SettingsFragment settingsFragment) {
        // A null target fails at once with a clear message instead of inside one of the helpers.
        if (settingsFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields declared in MvpFragment are set first, then the adapter declared in
            // SettingsFragment.
            MvpFragment_MembersInjector.injectMPresenter(settingsFragment, this.presenterProvider);
            MvpFragment_MembersInjector.injectMViewLifecycleRelay(settingsFragment, this.viewLifecycleRelayProvider);
            MvpFragment_MembersInjector.injectMExceptionLogger(settingsFragment, this.exceptionLoggerProvider);
            // A plain field assignment works because adapter is protected and this class is in the
            // same package.
            settingsFragment.adapter = this.adapterProvider.get();
        }
    }

    public static MembersInjector<SettingsFragment> create(Provider<Words2SettingsPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> adapterProvider) {
        return new SettingsFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider);
    }

    /**
     * Sets only the adapter field, taking one value from the given provider, for callers that
     * inject fields one by one.
     */
    public static void injectMAdapter(SettingsFragment settingsFragment, Provider<RecyclerViewAdapter> provider) {
        settingsFragment.adapter = provider.get();
    }
}
