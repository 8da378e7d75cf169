/*
 * Fetches the device's GCM token from the given InstanceID and registers it with Helpshift,
 * emitting true once registered. The work runs lazily inside defer, so each subscription and each
 * retry fetches the token again. An IOException is logged and becomes an error, which
 * RetryWithDelay may resubscribe on using its count of 2 and delay of 100. Scheduling is left to
 * the UseCase base, which receives the subscriber and observer schedulers.
 */
package com.meldelix.words2.ui.main.myprofile.usecase;

import android.text.TextUtils;

import com.google.android.gms.iid.InstanceID;
import com.helpshift.Core;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.network.utils.RetryWithDelay;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class RegisterHelpshiftUseCase extends UseCase<Boolean, InstanceID> {
  /**
   * Passed to RetryWithDelay as its retry count and delay; RetryWithDelay defines what they mean.
   */
  private static int retryCount = 2;
  private static int retryDelay = 100;
  Words2Application application;
  ExceptionLogger exceptionLogger;

  @Inject
  public RegisterHelpshiftUseCase(Words2Application application,
                                  ExceptionLogger exceptionLogger,
                                  MemoryLeakMonitor memoryLeakMonitor,
                                  @Named("scheduler_subscriber") Scheduler subscribeOnScheduler,
                                  @Named("scheduler_observer") Scheduler observeOnScheduler) {
    super(memoryLeakMonitor, subscribeOnScheduler, observeOnScheduler);
    this.application = application;
    this.exceptionLogger = exceptionLogger;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(InstanceID emptyRequestParam) {
      return Observable.<Boolean>defer(() -> {
                // Registers the GCM token with Helpshift; emits false when no token is available.
                String token;
                try {
                  // InstanceID.getToken blocks on network I/O, so this must run off the main
                  // thread.
                  token = emptyRequestParam.getToken(application.getGcmSender(), "GCM");
                } catch (IOException e) {
                  // Every failed attempt is logged, including ones a later retry recovers from.
                  exceptionLogger.caughtException(e);
                  return Observable.error(e);
                }
                Observable<Boolean> observable;
                if (!TextUtils.isEmpty(token)) {
                  // Only a non-empty token is registered; null and an empty string both take the
                  // false branch.
                  Core.registerDeviceToken(application.getApplicationContext(), token);
                  observable = Observable.just(true);
                } else {
                  observable = Observable.just(false);
                }
                return observable;
              })
              .retryWhen(new RetryWithDelay(RegisterHelpshiftUseCase.retryCount, RegisterHelpshiftUseCase.retryDelay));
  }
}
