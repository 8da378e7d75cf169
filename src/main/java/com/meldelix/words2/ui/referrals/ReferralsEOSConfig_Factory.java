/*
 * Dagger Factory that builds a ReferralsEOSConfig from three providers, resolving each provider on
 * every get() call.
 */
package com.meldelix.words2.ui.referrals;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralsEOSConfig_Factory implements Factory<ReferralsEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<GetCurrencySourceUseCase> getCurrencySourceUseCaseProvider;

  public ReferralsEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<GetCurrencySourceUseCase> getCurrencySourceUseCaseProvider) {  
    // These null checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, when get() is called.
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert getCurrencySourceUseCaseProvider != null;
    this.getCurrencySourceUseCaseProvider = getCurrencySourceUseCaseProvider;
  }

  @Override
  public ReferralsEOSConfig get() {  
    // Every call constructs a new object, so the constructor's master-switch reads and its four
    // currency lookups run again each time.
    return new ReferralsEOSConfig(eosManagerProvider.get(), exceptionLoggerProvider.get(), getCurrencySourceUseCaseProvider.get());
  }

  /**
   * Static entry point that simply wraps the three providers in a new factory.
   */
  public static Factory<ReferralsEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<GetCurrencySourceUseCase> getCurrencySourceUseCaseProvider) {  
    return new ReferralsEOSConfig_Factory(eosManagerProvider, exceptionLoggerProvider, getCurrencySourceUseCaseProvider);
  }
}
