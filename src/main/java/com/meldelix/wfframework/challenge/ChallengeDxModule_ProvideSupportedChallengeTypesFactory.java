/*
 * Dagger Factory that returns ChallengeDxModule's supported challenge type list on each get(). It
 * does no null check, since the provider method is @Nullable.
 */
package com.meldelix.wfframework.challenge;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

import java.util.List;

public final class ChallengeDxModule_ProvideSupportedChallengeTypesFactory implements Factory<List<String>> {
    private final ChallengeDxModule module;

    public ChallengeDxModule_ProvideSupportedChallengeTypesFactory(final ChallengeDxModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    @Nullable
    public final List<String> get() {  
        return module.provideSupportedChallengeTypes();
    }

    public static Factory<List<String>> create(final ChallengeDxModule module) {  
        return new ChallengeDxModule_ProvideSupportedChallengeTypesFactory(module);
    }
}
