/*
 * Dagger factory whose constructor guards each provider with a Java assert before storing it.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;
import rx.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GetCurrencySourceUseCase on each get() from its providers.
 */
public final class GetCurrencySourceUseCase_Factory implements Factory<GetCurrencySourceUseCase> {
  private final Provider<EconomyRepository> economyRepositoryProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  private final Provider<Scheduler> subscribeSchedulerProvider;

  public GetCurrencySourceUseCase_Factory(Provider<EconomyRepository> economyRepositoryProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscribeSchedulerProvider) {
    // Java asserts only run with assertions enabled (-ea); otherwise a null provider is stored
    // unchecked and fails only when get() dereferences it.
    assert economyRepositoryProvider != null;
    this.economyRepositoryProvider = economyRepositoryProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
  }

  @Override
  public GetCurrencySourceUseCase get() {
    // Only the subscribe scheduler is provided because the use case fixes its observe scheduler to
    // the Android main thread inside its own constructor.
    return new GetCurrencySourceUseCase(economyRepositoryProvider.get(), memoryLeakMonitorProvider.get(), subscribeSchedulerProvider.get());
  }

  /**
   * create goes through the same constructor, so the asserts apply here too.
   */
  public static Factory<GetCurrencySourceUseCase> create(Provider<EconomyRepository> economyRepositoryProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscribeSchedulerProvider) {
    return new GetCurrencySourceUseCase_Factory(economyRepositoryProvider, memoryLeakMonitorProvider, subscribeSchedulerProvider);
  }
}
