/*
 * Supplies Dagger with the list of recently expired challenge types that ChallengeDxModule
 * provides. Each get() asks the module again and returns its result unchecked, so a null list
 * reaches the caller.
 */
package com.meldelix.wfframework.challenge;

import dagger.internal.Factory;

import java.util.List;

public final class ChallengeDxModule_ProvideSupportedRecentlyExpiredChallengeTypesFactory implements Factory<List<String>> {
    private final ChallengeDxModule module;

    public ChallengeDxModule_ProvideSupportedRecentlyExpiredChallengeTypesFactory(final ChallengeDxModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public final List<String> get() {  
        return module.provideSupportedRecentlyExpiredChallengeTypes();
    }

    public static Factory<List<String>> create(final ChallengeDxModule module) {  
        return new ChallengeDxModule_ProvideSupportedRecentlyExpiredChallengeTypesFactory(module);
    }
}
