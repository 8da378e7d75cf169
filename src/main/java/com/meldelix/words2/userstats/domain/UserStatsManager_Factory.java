/*
 * Dagger factory for the UserStatsManager class in the managers package. It builds the manager
 * from an application Context, the Words2UserCenter, an ExceptionLogger and the
 * IWords2RemoteService.
 */
package com.meldelix.words2.userstats.domain;

import android.content.Context;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.remoteservice.IWords2RemoteService;
import com.meldelix.words2.user.domain.Words2UserCenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserStatsManager_Factory implements Factory<UserStatsManager> {
  private final Provider<Context> contextProvider;
  private final Provider<Words2UserCenter> wfUserCenterProvider;
  /**
   * This is the ExceptionLogger of the wfframework debuggingtools package, not the one in
   * exceptionlogger.domain that WFUserDataProvider_Factory supplies.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<IWords2RemoteService> remoteServiceProvider;

  public UserStatsManager_Factory(Provider<Context> contextProvider, Provider<Words2UserCenter> wfUserCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<IWords2RemoteService> remoteServiceProvider) {
    this.contextProvider = contextProvider;
    this.wfUserCenterProvider = wfUserCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public UserStatsManager get() {
    // Resolves all four providers each time and builds a new manager from them, with the context
    // first and the remote service last.
    return new UserStatsManager(contextProvider.get(), wfUserCenterProvider.get(), exceptionLoggerProvider.get(), remoteServiceProvider.get());
  }

  /**
   * Only stores the providers, and nothing is resolved until get() runs.
   */
  public static Factory<UserStatsManager> create(Provider<Context> contextProvider, Provider<Words2UserCenter> wfUserCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<IWords2RemoteService> remoteServiceProvider) {
    return new UserStatsManager_Factory(contextProvider, wfUserCenterProvider, exceptionLoggerProvider, remoteServiceProvider);
  }
}
