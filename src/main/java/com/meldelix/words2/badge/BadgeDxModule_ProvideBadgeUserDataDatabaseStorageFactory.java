/*
 * Hands out the store for badge user data rows by calling
 * BadgeDxModule.provideBadgeUserDataDatabaseStorage with a fresh local storage lookup on every
 * get. It holds nothing between calls.
 */
package com.meldelix.words2.badge;

import com.meldelix.words2.badge.data.BadgeUserDataDatabaseStorage;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory implements Factory<BadgeUserDataDatabaseStorage> {
  private final BadgeDxModule module;
  private final Provider<ILocalStorage> localStorageProvider;

  public BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory(BadgeDxModule module, Provider<ILocalStorage> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public BadgeUserDataDatabaseStorage get() {
    // Must not yield null: checkNotNull throws a NullPointerException with this message when the
    // module method returns nothing, so the failure shows up at injection time.
    return Preconditions.checkNotNull(module.provideBadgeUserDataDatabaseStorage(localStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BadgeUserDataDatabaseStorage> create(BadgeDxModule module, Provider<ILocalStorage> localStorageProvider) {
    return new BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory(module, localStorageProvider);
  }
}
