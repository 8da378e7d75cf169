/*
 * Builds ZLiveSSOManager from five providers. The constructor stores the providers, and each get()
 * asks every one of them again, passes the values in the manager's constructor order and creates a
 * new manager on each call.
 */
package com.meldelix.words2.zlivesso.domain;

import android.content.Context;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.wwf3.auth.data.AuthRepository;
import com.meldelix.zlive.ZLiveSSO;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ZLiveSSOManager_Factory implements Factory<ZLiveSSOManager> {
  private final Provider<Context> contextProvider;
  private final Provider<AuthRepository> authRepositoryProvider;
  private final Provider<ZLMCManager> zlmcManagerProvider;
  private final Provider<ZLiveSSO> zLiveSsoProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Storing the providers rather than their values means none of the five dependencies is resolved
   * when this factory is built.
   */
  public ZLiveSSOManager_Factory(Provider<Context> contextProvider, Provider<AuthRepository> authRepositoryProvider, Provider<ZLMCManager> zlmcManagerProvider, Provider<ZLiveSSO> zLiveSsoProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.zlmcManagerProvider = zlmcManagerProvider;
    this.zLiveSsoProvider = zLiveSsoProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public ZLiveSSOManager get() {
    // Nothing is cached: the context, the ZLiveSSO instance and the other arguments are whatever
    // the providers return at this call.
    return new ZLiveSSOManager(contextProvider.get(), authRepositoryProvider.get(), zlmcManagerProvider.get(), zLiveSsoProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * A static path that does the same as the constructor but returns the Factory interface type.
   */
  public static Factory<ZLiveSSOManager> create(Provider<Context> contextProvider, Provider<AuthRepository> authRepositoryProvider, Provider<ZLMCManager> zlmcManagerProvider, Provider<ZLiveSSO> zLiveSsoProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ZLiveSSOManager_Factory(contextProvider, authRepositoryProvider, zlmcManagerProvider, zLiveSsoProvider, exceptionLoggerProvider);
  }
}
