/*
 * Dagger Factory that returns the module's supported future challenge type list on each get().
 * Unlike the storage factory it skips the null check, because the provider method is @Nullable and
 * null is a valid result.
 */
package com.meldelix.wfframework.challenge;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

import java.util.List;

public final class ChallengeDxModule_ProvideSupportedFutureChallengeTypesFactory implements Factory<List<String>> {
    private final ChallengeDxModule module;

    public ChallengeDxModule_ProvideSupportedFutureChallengeTypesFactory(final ChallengeDxModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    @Nullable
    public final List<String> get() {  
        return module.provideSupportedFutureChallengeTypes();
    }

    public static Factory<List<String>> create(final ChallengeDxModule module) {  
        return new ChallengeDxModule_ProvideSupportedFutureChallengeTypesFactory(module);
    }
}
