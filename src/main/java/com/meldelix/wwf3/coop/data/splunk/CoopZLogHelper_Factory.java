/*
 * Supplies CoopZLogHelper instances to the dependency injector: it holds providers for ZLogManager
 * and Gson, and each get() pulls one value from each and constructs a new helper. create() is a
 * static shortcut to the constructor.
 */
package com.meldelix.wwf3.coop.data.splunk;

import com.google.gson.Gson;
import com.meldelix.wfframework.zlog.ZLogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopZLogHelper_Factory implements Factory<CoopZLogHelper> {
    private final Provider<ZLogManager> zLogManagerProvider;
    private final Provider<Gson> gsonProvider;

    public CoopZLogHelper_Factory(Provider<ZLogManager> zLogManagerProvider, Provider<Gson> gsonProvider) {
        // These asserts only run when Java assertions are enabled.
        assert zLogManagerProvider != null;
        this.zLogManagerProvider = zLogManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public final CoopZLogHelper get() {
        return new CoopZLogHelper(zLogManagerProvider.get(), gsonProvider.get());
    }

    public static Factory<CoopZLogHelper> create(Provider<ZLogManager> zLogManagerProvider, Provider<Gson> gsonProvider) {
        return new CoopZLogHelper_Factory(zLogManagerProvider, gsonProvider);
    }
}
