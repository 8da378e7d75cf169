package com.meldelix.words2.navigators;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Base of the screen navigators: holds the activity it navigates from weakly and opens a screen
 * from the data given to execute.
 */
public abstract class BaseNavigator<T> {

    protected final WeakReference<Activity> mFromActivity;
    protected final WeakReference<Activity> activityRef;

    public BaseNavigator(Activity fromActivity) {
        this.mFromActivity = new WeakReference<>(fromActivity);
        this.activityRef = this.mFromActivity;
    }

    /**
     * The activity navigated from, as the activity type the caller works with; null once the
     * activity is gone.
     */
    @SuppressWarnings("unchecked")
    public <A extends Activity> A getActivity() {
        return (A) mFromActivity.get();
    }

    public abstract void execute(T data);
}
