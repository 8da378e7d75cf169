/*
 * Dagger factory that builds a new OnMysteryBoxOpenedUseCase on every get(). It pulls one value
 * from each of the four providers, in the constructor's parameter order, and passes them to the
 * constructor. It then runs the members injector on the new instance before returning it. The
 * providers are kept for the factory's lifetime, so each get() uses whatever each provider returns
 * at that moment.
 */
package com.meldelix.wwf3.mysterybox;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class OnMysteryBoxOpenedUseCase_Factory implements Factory<OnMysteryBoxOpenedUseCase> {
  private final MembersInjector<OnMysteryBoxOpenedUseCase> membersInjector;
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * Both scheduler providers have the same type and are told apart only by position, so swapping
   * them in create would swap the subscription and observation schedulers.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public OnMysteryBoxOpenedUseCase_Factory(MembersInjector<OnMysteryBoxOpenedUseCase> membersInjector, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mysteryBoxManagerProvider != null;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final OnMysteryBoxOpenedUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new OnMysteryBoxOpenedUseCase(mysteryBoxManagerProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get()));
  }

  public static Factory<OnMysteryBoxOpenedUseCase> create(MembersInjector<OnMysteryBoxOpenedUseCase> membersInjector, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {  
    return new OnMysteryBoxOpenedUseCase_Factory(membersInjector, mysteryBoxManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
