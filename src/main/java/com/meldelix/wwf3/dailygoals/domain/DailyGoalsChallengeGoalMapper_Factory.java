/*
 * Supplies goal mappers to the injector. Each get() asks both providers for their current Context
 * and ExceptionLogger and passes them to a brand-new mapper, so nothing is kept between calls.
 */
package com.meldelix.wwf3.dailygoals.domain;

import android.content.Context;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyGoalsChallengeGoalMapper_Factory implements Factory<DailyGoalsChallengeGoalMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public DailyGoalsChallengeGoalMapper_Factory(Provider<Context> contextProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.contextProvider = contextProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public DailyGoalsChallengeGoalMapper get() {
    // Context comes first and the exception logger second, matching the mapper's constructor.
    return new DailyGoalsChallengeGoalMapper(contextProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<DailyGoalsChallengeGoalMapper> create(Provider<Context> contextProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new DailyGoalsChallengeGoalMapper_Factory(contextProvider, exceptionLoggerProvider);
  }
}
