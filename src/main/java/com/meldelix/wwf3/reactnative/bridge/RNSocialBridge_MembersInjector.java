/*
 * Copies dependencies into the @Inject fields of an RNSocialBridge. It keeps one Provider per
 * field. injectMembers asks each provider for a value and hands it to the matching static setter,
 * which writes the field directly. The static setters can also be called on their own to set a
 * single field.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements the Dagger MembersInjector contract for RNSocialBridge, so a component can inject a
 * bridge that has already been constructed.
 */
public final class RNSocialBridge_MembersInjector implements MembersInjector<RNSocialBridge> {
  /**
   * Providers are held instead of values, so every injectMembers call does a fresh get(); whether
   * that returns a shared instance depends on the provider's scope.
   */
  private final Provider<Words2Application> mApplicationProvider;

  private final Provider<RNUtilityHelper> mRNUtilityHelperProvider;

  private final Provider<W2ReferralsManager> mReferralsManagerProvider;

  private final Provider<ExceptionLogger> mExceptionLoggerProvider;

  private final Provider<FacebookManager> mFacebookManagerProvider;

  public RNSocialBridge_MembersInjector(
      Provider<Words2Application> mApplicationProvider,
      Provider<RNUtilityHelper> mRNUtilityHelperProvider,
      Provider<W2ReferralsManager> mReferralsManagerProvider,
      Provider<ExceptionLogger> mExceptionLoggerProvider,
      Provider<FacebookManager> mFacebookManagerProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.mRNUtilityHelperProvider = mRNUtilityHelperProvider;
    this.mReferralsManagerProvider = mReferralsManagerProvider;
    this.mExceptionLoggerProvider = mExceptionLoggerProvider;
    this.mFacebookManagerProvider = mFacebookManagerProvider;
  }

  /**
   * Static factory that passes its providers straight to the constructor in the same order.
   */
  public static MembersInjector<RNSocialBridge> create(
      Provider<Words2Application> mApplicationProvider,
      Provider<RNUtilityHelper> mRNUtilityHelperProvider,
      Provider<W2ReferralsManager> mReferralsManagerProvider,
      Provider<ExceptionLogger> mExceptionLoggerProvider,
      Provider<FacebookManager> mFacebookManagerProvider) {

    return new RNSocialBridge_MembersInjector(
        mApplicationProvider,
        mRNUtilityHelperProvider,
        mReferralsManagerProvider,
        mExceptionLoggerProvider,
        mFacebookManagerProvider);
  }

  @Override
  public final void injectMembers(RNSocialBridge instance) {
    // Fields are set in a fixed order: application, utility helper, referrals manager, exception
    // logger, then Facebook manager.
    injectMApplication(instance, mApplicationProvider.get());
    injectMRNUtilityHelper(instance, mRNUtilityHelperProvider.get());
    injectMReferralsManager(instance, mReferralsManagerProvider.get());
    injectMExceptionLogger(instance, mExceptionLoggerProvider.get());
    injectMFacebookManager(instance, mFacebookManagerProvider.get());
  }

  /**
   * Each static setter assigns the field directly, which requires the field to be non-private and
   * in the same package.
   */
  public static void injectMApplication(
      RNSocialBridge instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMRNUtilityHelper(
      RNSocialBridge instance, RNUtilityHelper mRNUtilityHelper) {
    instance.mRNUtilityHelper = mRNUtilityHelper;
  }

  public static void injectMReferralsManager(
      RNSocialBridge instance, W2ReferralsManager mReferralsManager) {
    instance.mReferralsManager = mReferralsManager;
  }

  public static void injectMExceptionLogger(
      RNSocialBridge instance, ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMFacebookManager(
      RNSocialBridge instance, FacebookManager mFacebookManager) {
    instance.mFacebookManager = mFacebookManager;
  }
}
