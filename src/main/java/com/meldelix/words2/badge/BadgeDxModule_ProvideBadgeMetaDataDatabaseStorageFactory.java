/*
 * Builds the badge metadata store on demand. Each get call takes the local storage from its
 * provider and passes it to BadgeDxModule.provideBadgeMetaDataDatabaseStorage, keeping nothing
 * between calls.
 */
package com.meldelix.words2.badge;

import com.meldelix.words2.badge.data.BadgeMetaDataDatabaseStorage;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BadgeDxModule_ProvideBadgeMetaDataDatabaseStorageFactory implements Factory<BadgeMetaDataDatabaseStorage> {
  private final BadgeDxModule module;
  private final Provider<ILocalStorage> localStorageProvider;

  public BadgeDxModule_ProvideBadgeMetaDataDatabaseStorageFactory(BadgeDxModule module, Provider<ILocalStorage> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public BadgeMetaDataDatabaseStorage get() {
    // A null store is turned into a NullPointerException with the message shown, so injection
    // fails at this point rather than later, when the store is first used.
    return Preconditions.checkNotNull(module.provideBadgeMetaDataDatabaseStorage(localStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BadgeMetaDataDatabaseStorage> create(BadgeDxModule module, Provider<ILocalStorage> localStorageProvider) {
    return new BadgeDxModule_ProvideBadgeMetaDataDatabaseStorageFactory(module, localStorageProvider);
  }
}
