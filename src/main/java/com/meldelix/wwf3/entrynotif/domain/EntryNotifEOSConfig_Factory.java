/*
 * Dagger factory that builds EntryNotifEOSConfig from a Provider of EOSManager. get() delegates to
 * the static provideInstance, which calls provider.get() and constructs a new config on every
 * call, because the factory caches no instance. create() wraps a provider, while
 * newEntryNotifEOSConfig builds directly from an EOSManager that is already resolved.
 */
package com.meldelix.wwf3.entrynotif.domain;

import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryNotifEOSConfig_Factory implements Factory<EntryNotifEOSConfig> {
    private final Provider<EOSManager> eosManagerProvider;

    public EntryNotifEOSConfig_Factory(Provider<EOSManager> provider) {
        this.eosManagerProvider = provider;
    }

    @Override
    public final EntryNotifEOSConfig get() {
        return provideInstance(this.eosManagerProvider);
    }

    public static EntryNotifEOSConfig provideInstance(Provider<EOSManager> provider) {
        return new EntryNotifEOSConfig(provider.get());
    }

    public static EntryNotifEOSConfig_Factory create(Provider<EOSManager> provider) {
        return new EntryNotifEOSConfig_Factory(provider);
    }

    public static EntryNotifEOSConfig newEntryNotifEOSConfig(EOSManager eOSManager) {
        return new EntryNotifEOSConfig(eOSManager);
    }
}
