/*
 * Looks up the GDPR compliance page URL for the account stored with the last GDPR error. The
 * UseCase base handles threading and leak tracking, using the monitor and the two named schedulers
 * given to the constructor.
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The compliance page URL for the account the last GDPR error named.
 */
public class GetGdprComplianceUrlUseCase extends UseCase<String, Void> {
  private final GdprRepository gdprRepository;

  @Inject
  public GetGdprComplianceUrlUseCase(GdprRepository gdprRepository, MemoryLeakMonitor monitor,
                                     @Named("scheduler_subscriber") Scheduler subscribeOnScheduler,
                                     @Named("scheduler_observer") Scheduler observeOnScheduler) {
    super(monitor, subscribeOnScheduler, observeOnScheduler);
    this.gdprRepository = gdprRepository;
  }

  @Override
  public Observable<String> buildUseCaseObservable(Void unused) {
    // first() takes a single account id, so later id changes start no further fetches. If the id
    // stream completes empty, first() signals an error instead of a URL.
    return gdprRepository.getGdprErrorMeldelixAccountId()
        .first()
        .flatMap(gdprRepository::fetchComplianceUrl);
  }
}
