/*
 * Adapts a LocalStorage into the ILocalStorage binding. The factory keeps a
 * Provider<LocalStorage>, and each get resolves that provider and hands the result to the module's
 * static provideLocalStorage through proxyProvideLocalStorage. Because provideInstance calls
 * localStorageProvider.get on every request, that provider, not this factory, decides whether the
 * same LocalStorage is reused.
 */
package com.meldelix.words2;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Words2AppDxModule_ProvideLocalStorageFactory implements Factory<ILocalStorage> {
  private final Words2AppDxModule module;

  /**
   * Resolved lazily, only when get or provideInstance runs, never at construction.
   */
  private final Provider<LocalStorage> localStorageProvider;

  public Words2AppDxModule_ProvideLocalStorageFactory(
      Words2AppDxModule module, Provider<LocalStorage> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public ILocalStorage get() {
    return provideInstance(module, localStorageProvider);
  }

  public static ILocalStorage provideInstance(
      Words2AppDxModule module, Provider<LocalStorage> localStorageProvider) {
    return proxyProvideLocalStorage(module, localStorageProvider.get());
  }

  public static Words2AppDxModule_ProvideLocalStorageFactory create(
      Words2AppDxModule module, Provider<LocalStorage> localStorageProvider) {
    return new Words2AppDxModule_ProvideLocalStorageFactory(module, localStorageProvider);
  }

  /**
   * Proxies {@link Words2AppDxModule#provideLocalStorage(LocalStorage)}.
   */
  public static ILocalStorage proxyProvideLocalStorage(
      Words2AppDxModule instance, LocalStorage localStorage) {
    // A null result from provideLocalStorage makes checkNotNull throw a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        Words2AppDxModule.provideLocalStorage(localStorage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
