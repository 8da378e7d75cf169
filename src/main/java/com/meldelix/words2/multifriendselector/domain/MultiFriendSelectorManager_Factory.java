/*
 * Builds a MultiFriendSelectorManager from providers of the user center, the exception logger and
 * the Facebook manager. Each get() reads all three providers and makes a new manager, so the
 * single instance that the manager's @Singleton mark asks for has to be kept by whoever holds this
 * factory.
 */
package com.meldelix.words2.multifriendselector.domain;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MultiFriendSelectorManager_Factory implements Factory<MultiFriendSelectorManager> {
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<FacebookManager> facebookManagerProvider;

  public MultiFriendSelectorManager_Factory(Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<FacebookManager> facebookManagerProvider) {
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public MultiFriendSelectorManager get() {
    // Argument order follows the manager's constructor: user center, exception logger, Facebook
    // manager; the three types differ, so a misplaced one would not compile.
    return new MultiFriendSelectorManager(userCenterProvider.get(), exceptionLoggerProvider.get(), facebookManagerProvider.get());
  }

  public static Factory<MultiFriendSelectorManager> create(Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<FacebookManager> facebookManagerProvider) {
    return new MultiFriendSelectorManager_Factory(userCenterProvider, exceptionLoggerProvider, facebookManagerProvider);
  }
}
