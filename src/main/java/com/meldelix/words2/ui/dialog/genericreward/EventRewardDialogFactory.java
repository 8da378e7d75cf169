/*
 * Stores providers instead of instances and resolves all three on each create call, passing them
 * with the activity and dialog data to a new EventRewardDialog. Whether repeated calls share the
 * same application, user center or logger depends on how the object graph binds them.
 */
package com.meldelix.words2.ui.dialog.genericreward;

import android.app.Activity;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.navigators.GenericRewardDialogData;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes event reward dialogs; the application, user center and exception logger come from the
 * object graph.
 */
public final class EventRewardDialogFactory {
    private final Provider<Words2Application> words2ApplicationProvider;
    private final Provider<Words2UserCenter> words2UserCenterProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    @Inject
    public EventRewardDialogFactory(Provider<Words2Application> words2ApplicationProvider,
                                    Provider<Words2UserCenter> words2UserCenterProvider,
                                    Provider<ExceptionLogger> exceptionLoggerProvider) {
        this.words2ApplicationProvider = words2ApplicationProvider;
        this.words2UserCenterProvider = words2UserCenterProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    /**
     * Each call builds a new dialog; the providers are read at call time, not at injection.
     */
    public EventRewardDialog create(Activity activity, GenericRewardDialogData dialogData) {
        return new EventRewardDialog(activity, dialogData, words2ApplicationProvider.get(),
                words2UserCenterProvider.get(), exceptionLoggerProvider.get());
    }
}
