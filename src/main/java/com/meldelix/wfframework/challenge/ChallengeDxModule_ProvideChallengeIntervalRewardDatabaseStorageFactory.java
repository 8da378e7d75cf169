/*
 * Dagger Factory for ChallengeIntervalRewardDatabaseStorage. Each get() call fetches an
 * ILocalStorage from its provider and passes it to
 * ChallengeDxModule.provideChallengeIntervalRewardDatabaseStorage, then checks the result for
 * null.
 */
package com.meldelix.wfframework.challenge;

import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeIntervalRewardDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChallengeDxModule_ProvideChallengeIntervalRewardDatabaseStorageFactory implements Factory<ChallengeIntervalRewardDatabaseStorage> {
    private final ChallengeDxModule module;

    private final Provider<ILocalStorage> storageProvider;

    public ChallengeDxModule_ProvideChallengeIntervalRewardDatabaseStorageFactory(final ChallengeDxModule module, final Provider<ILocalStorage> storageProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise null arguments are
        // accepted here and fail later when get() is called.
        assert module != null;
        this.module = module;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    @Override
    public final ChallengeIntervalRewardDatabaseStorage get() {  
        // A null storage makes Preconditions.checkNotNull throw a NullPointerException with this
        // message, so null is never injected.
        return Preconditions.checkNotNull(module.provideChallengeIntervalRewardDatabaseStorage(storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChallengeIntervalRewardDatabaseStorage> create(final ChallengeDxModule module, final Provider<ILocalStorage> storageProvider) {  
        return new ChallengeDxModule_ProvideChallengeIntervalRewardDatabaseStorageFactory(module, storageProvider);
    }
}
