package com.meldelix.wwf3.base.navigator;

import com.meldelix.wwf3.common.Words2UXBaseActivity;

import java.lang.ref.WeakReference;

/**
 * Base of the screen navigators: holds the activity weakly and opens a screen from the data given
 * to execute.
 */
public abstract class BaseNavigator<T> {

    private final WeakReference<Words2UXBaseActivity> activityRef;
    private Runnable onNavigationComplete;

    public BaseNavigator(Words2UXBaseActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Null once the activity is gone.
     */
    public Words2UXBaseActivity getActivity() {
        return activityRef.get();
    }

    public abstract void execute(T data);

    /**
     * Run once the navigation has finished, successfully or not; returns this for chaining into
     * execute.
     */
    public BaseNavigator<T> setOnNavigationCompleteRunnable(Runnable onNavigationComplete) {
        this.onNavigationComplete = onNavigationComplete;
        return this;
    }

    protected void notifyNavigationComplete() {
        if (onNavigationComplete != null) {
            onNavigationComplete.run();
        }
    }
}
