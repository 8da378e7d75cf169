/*
 * Produces the badge table store by passing the current local storage to
 * BadgeDxModule.provideBadgeDatabaseStorage. Each get call asks the module again, and this factory
 * keeps no result of its own.
 */
package com.meldelix.words2.badge;

import com.meldelix.words2.badge.data.BadgeDatabaseStorage;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BadgeDxModule_ProvideBadgeDatabaseStorageFactory implements Factory<BadgeDatabaseStorage> {
  private final BadgeDxModule module;
  private final Provider<ILocalStorage> localStorageProvider;

  public BadgeDxModule_ProvideBadgeDatabaseStorageFactory(BadgeDxModule module, Provider<ILocalStorage> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public BadgeDatabaseStorage get() {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // instead of reaching whoever injects the store.
    return Preconditions.checkNotNull(module.provideBadgeDatabaseStorage(localStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BadgeDatabaseStorage> create(BadgeDxModule module, Provider<ILocalStorage> localStorageProvider) {
    return new BadgeDxModule_ProvideBadgeDatabaseStorageFactory(module, localStorageProvider);
  }
}
