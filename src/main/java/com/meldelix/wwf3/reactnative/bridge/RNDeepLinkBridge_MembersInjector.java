/*
 * Sets the three injected fields of an RNDeepLinkBridge by resolving one Provider each and passing
 * the value to a static setter that assigns the field without checks. injectMembers() runs the
 * setters in the order utility helper, exception logger, deep-link manager. A provider that throws
 * leaves the later fields unset.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNUtilityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNDeepLinkBridge_MembersInjector implements MembersInjector<RNDeepLinkBridge> {
  private final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<W2DeepLinkManager> deepLinkManagerProvider;

  public RNDeepLinkBridge_MembersInjector(Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W2DeepLinkManager> deepLinkManagerProvider) {
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  /**
   * Resolves nothing. The providers are first called in injectMembers().
   */
  public static MembersInjector<RNDeepLinkBridge> create(
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W2DeepLinkManager> deepLinkManagerProvider) {
    return new RNDeepLinkBridge_MembersInjector(rnUtilityHelperProvider, exceptionLoggerProvider, deepLinkManagerProvider);
  }

  /**
   * Each call resolves all three providers again, so calling it twice on one bridge replaces every
   * field.
   */
  @Override
  public void injectMembers(RNDeepLinkBridge instance) {
    injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMDeepLinkManager(instance, deepLinkManagerProvider.get());
  }

  /**
   * The setters are public and static, so code holding a bridge can set a single field on its own.
   */
  public static void injectMRNUtilityHelper(RNDeepLinkBridge instance, RNUtilityHelper mRNUtilityHelper) {
    instance.mRNUtilityHelper = mRNUtilityHelper;
  }

  public static void injectMExceptionLogger(RNDeepLinkBridge instance,
      ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMDeepLinkManager(RNDeepLinkBridge instance,
      W2DeepLinkManager mDeepLinkManager) {
    instance.mDeepLinkManager = mDeepLinkManager;
  }
}
