/*
 * A Dagger factory that creates a WFUserAgentProvider from two providers, one for the application
 * and one for the config manager. It resolves both providers only when get() is called.
 */
package com.meldelix.wfframework.network.useragent;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.WFApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFUserAgentProvider_Factory implements Factory<WFUserAgentProvider> {
    private final Provider<WFApplication> applicationProvider;

    private final Provider<ConfigManager> managerProvider;

    public WFUserAgentProvider_Factory(
            Provider<WFApplication> applicationProvider,
            Provider<ConfigManager> managerProvider) {
        // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored, and the failure shows up later when get() calls it.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert managerProvider != null;
        this.managerProvider = managerProvider;
    }

    @Override
    public final WFUserAgentProvider get() {
        // Each call builds a new instance and fetches both dependencies at that moment. Any
        // sharing of a single instance has to come from the injection scope, not from this method.
        return new WFUserAgentProvider(
            applicationProvider.get(), managerProvider.get()
        );
    }

    /**
     * Static entry point for the injection graph, equivalent to calling the constructor.
     */
    public static Factory<WFUserAgentProvider> create(
            Provider<WFApplication> applicationProvider,
            Provider<ConfigManager> managerProvider) {
        return new WFUserAgentProvider_Factory(applicationProvider, managerProvider);
    }
}
