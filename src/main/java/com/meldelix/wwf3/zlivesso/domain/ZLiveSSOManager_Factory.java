/*
 * Dagger Factory that builds ZLiveSSOManager from five Providers. get() resolves every provider
 * and constructs a new manager on each call, so any single-instance behaviour has to come from
 * whatever holds this factory. create() only stores the providers, and newZLiveSSOManager builds a
 * manager from ready values.
 */
package com.meldelix.wwf3.zlivesso.domain;

import com.meldelix.zlive.ZLiveSSO;
import android.content.Context;

import com.meldelix.wwf3.auth.data.AuthRepository;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.zlmc.domain.ZLMCManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZLiveSSOManager_Factory implements Factory<ZLiveSSOManager> {
  /**
   * Supplies the Context passed to the manager as applicationContext; the manager then calls
   * getApplicationContext on it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ZLMCManager> zlmcManagerProvider;

  private final Provider<ZLiveSSO> zLiveSSOProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ZLiveSSOManager_Factory(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ZLMCManager> zlmcManagerProvider,
      Provider<ZLiveSSO> zLiveSSOProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.zlmcManagerProvider = zlmcManagerProvider;
    this.zLiveSSOProvider = zLiveSSOProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Each call resolves all five providers and builds a new manager, which also runs the ZLiveSSO
   * init in its constructor.
   */
  @Override
  public ZLiveSSOManager get() {
    return provideInstance(contextProvider, authRepositoryProvider, zlmcManagerProvider, zLiveSSOProvider, exceptionLoggerProvider);
  }

  public static ZLiveSSOManager provideInstance(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ZLMCManager> zlmcManagerProvider,
      Provider<ZLiveSSO> zLiveSSOProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Arguments are evaluated left to right, so the providers are resolved in the order context,
    // auth repository, ZLMC manager, ZLiveSSO, exception logger.
    return new ZLiveSSOManager(contextProvider.get(), authRepositoryProvider.get(), zlmcManagerProvider.get(), zLiveSSOProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Nothing is resolved here; providers are only stored until get is called.
   */
  public static ZLiveSSOManager_Factory create(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ZLMCManager> zlmcManagerProvider,
      Provider<ZLiveSSO> zLiveSSOProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ZLiveSSOManager_Factory(contextProvider, authRepositoryProvider, zlmcManagerProvider, zLiveSSOProvider, exceptionLoggerProvider);
  }

  /**
   * Skips the providers entirely but still runs the constructor, including the library init.
   */
  public static ZLiveSSOManager newZLiveSSOManager(Context applicationContext,
      AuthRepository authRepository, ZLMCManager zlmcManager, ZLiveSSO zLiveSSO,
      ExceptionLogger exceptionLogger) {
    return new ZLiveSSOManager(applicationContext, authRepository, zlmcManager, zLiveSSO, exceptionLogger);
  }
}
