/*
 * Creates an EditProfileNavigator on each call, binding the given activity and taking a user
 * center and an exception logger from their providers at that moment; this is how the navigator,
 * whose constructor carries no @Inject, gets its dependencies.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds an EditProfileNavigator for the activity the edit-profile screen is opened from.
 */
public final class EditProfileNavigatorFactory {
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    @Inject
    public EditProfileNavigatorFactory(Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
        this.userCenterProvider = userCenterProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    public EditProfileNavigator create(Activity activity) {
        return new EditProfileNavigator(activity, userCenterProvider.get(), exceptionLoggerProvider.get());
    }
}
