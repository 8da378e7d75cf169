/*
 * Sets the single exception logger field of an RNAmazonAuthBridge from its provider each time
 * injectMembers runs, overwriting any earlier value.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNAmazonAuthBridge_MembersInjector implements MembersInjector<RNAmazonAuthBridge> {
  private final Provider<ExceptionLogger> mExceptionLoggerProvider;

  public RNAmazonAuthBridge_MembersInjector(
      Provider<ExceptionLogger> mExceptionLoggerProvider) {
    this.mExceptionLoggerProvider = mExceptionLoggerProvider;
  }

  /**
   * Only stores the provider; nothing is queried yet.
   */
  public static MembersInjector<RNAmazonAuthBridge> create(
      Provider<ExceptionLogger> mExceptionLoggerProvider) {
    return new RNAmazonAuthBridge_MembersInjector(mExceptionLoggerProvider);
  }

  @Override
  public void injectMembers(RNAmazonAuthBridge instance) {
    injectMExceptionLogger(instance, mExceptionLoggerProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private in RNAmazonAuthBridge; a null argument
   * is stored as is.
   */
  public static void injectMExceptionLogger(RNAmazonAuthBridge instance, ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }
}
