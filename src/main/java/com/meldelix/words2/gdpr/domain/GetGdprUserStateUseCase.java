/*
 * Passes the repository's GDPR user state stream to callers through the UseCase base. The base
 * gets the leak monitor and the subscribe and observe schedulers named in the constructor.
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.gdpr.data.GdprUserState;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits the current user's GDPR state, then every change of it.
 */
public class GetGdprUserStateUseCase extends UseCase<GdprUserState, Void> {
  private final GdprRepository gdprRepository;

  @Inject
  public GetGdprUserStateUseCase(GdprRepository gdprRepository, MemoryLeakMonitor monitor,
                                 @Named("scheduler_subscriber") Scheduler subscribeOnScheduler,
                                 @Named("scheduler_observer") Scheduler observeOnScheduler) {
    super(monitor, subscribeOnScheduler, observeOnScheduler);
    this.gdprRepository = gdprRepository;
  }

  @Override
  public Observable<GdprUserState> buildUseCaseObservable(Void unused) {
    // The stream is not filtered or cut short, so a subscriber gets every state the repository
    // emits until it unsubscribes.
    return gdprRepository.getGdprUserState();
  }
}
