/*
 * Supplies EditProfileNavigatorFactory instances to the dependency graph, building a new one on
 * each get() call from a user-center provider and an exception-logger provider.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.navigators.EditProfileNavigatorFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EditProfileNavigatorFactory_Factory implements Factory<EditProfileNavigatorFactory> {
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public EditProfileNavigatorFactory_Factory(Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public EditProfileNavigatorFactory get() {
    // Hands over the providers themselves rather than their values, so the navigator factory
    // resolves the user center and exception logger only when it asks for them, and may get a
    // different value each time it does.
    return new EditProfileNavigatorFactory(userCenterProvider, exceptionLoggerProvider);
  }

  public static Factory<EditProfileNavigatorFactory> create(Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new EditProfileNavigatorFactory_Factory(userCenterProvider, exceptionLoggerProvider);
  }
}
