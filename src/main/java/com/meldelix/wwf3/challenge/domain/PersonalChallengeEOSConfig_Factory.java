/*
 * Builds PersonalChallengeEOSConfig instances from three Providers, passing EOSManager, EventBus
 * and ExceptionLogger in the constructor's order. The instance get() and the static
 * provideInstance() call each provider's get() only at construction time. Every call creates a new
 * object, which runs initialize() inside its constructor.
 */
package com.meldelix.wwf3.challenge.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalChallengeEOSConfig_Factory implements Factory<PersonalChallengeEOSConfig> {
  /**
   * Providers are stored here and only read when get() is called, not when the factory is created.
   */
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public PersonalChallengeEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
    this.eosManagerProvider = eosManagerProvider;  
    this.eventBusProvider = eventBusProvider;  
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public PersonalChallengeEOSConfig get() {  
    return provideInstance(eosManagerProvider, eventBusProvider, exceptionLoggerProvider);
  }

  public static PersonalChallengeEOSConfig provideInstance(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
    return new PersonalChallengeEOSConfig(eosManagerProvider .get(), eventBusProvider .get(), exceptionLoggerProvider .get());
  }

  /**
   * create() only wraps the providers, while newPersonalChallengeEOSConfig() skips them and takes
   * dependencies that are already resolved.
   */
  public static PersonalChallengeEOSConfig_Factory create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {    return new PersonalChallengeEOSConfig_Factory(eosManagerProvider, eventBusProvider, exceptionLoggerProvider);  }

  public static PersonalChallengeEOSConfig newPersonalChallengeEOSConfig(EOSManager eosManager, EventBus eventBus, ExceptionLogger exceptionLogger) {    return new PersonalChallengeEOSConfig(eosManager, eventBus, exceptionLogger);  }
}
