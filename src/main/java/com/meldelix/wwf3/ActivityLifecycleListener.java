/*
 * Tracks foreground state by counting started activities, and separately tracks live
 * Words2UXActivity instances. The constructor registers the object for the application's activity
 * callbacks, so only activities started after it is built are counted. The first start fires the
 * foreground notices and the last stop fires the background ones. Creating a Words2UXActivity
 * publishes it to getSingleUXActivityObservable subscribers, and destroying that same activity
 * publishes null.
 */
package com.meldelix.wwf3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    private final ExceptionLogger exceptionLogger;

    public interface ForegroundListener {
        void onBecameForeground();
        void onBecameBackground();
    }

    public static final String TAG = "ActivityLifecycleListener";

    private int startedActivityCount;
    private int uxActivityCount = 0;
    /**
     * CopyOnWriteArrayList lets listeners add or remove themselves during the notification loops
     * without a ConcurrentModificationException.
     */
    private List<ForegroundListener> foregroundListeners = new CopyOnWriteArrayList<>();

    /**
     * Weak, so this reference does not keep a destroyed activity alive; it points at the most
     * recently created UX activity.
     */
    private WeakReference <Words2UXActivity> singleUXActivityRef;
    private PublishRelay<WeakReference<Words2UXActivity>> singleUXActivityRelay;

    @Inject
    ActivityLifecycleListener(Words2Application application, ExceptionLogger exceptionLogger) {
        this.exceptionLogger = exceptionLogger;

        application.registerActivityLifecycleCallbacks(this);

        singleUXActivityRelay = PublishRelay.create();
    }

    public boolean isForeground () {
        return startedActivityCount > 0;
    }

    public boolean isBackground () {
        return startedActivityCount == 0;
    }

    public int getWords2UXActivityCount () {
        return uxActivityCount;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity instanceof Words2UXActivity) {
            uxActivityCount++;
            // The newest UX activity replaces the previous one; for example, creating A and then B
            // leaves B here with a count of 2.
            singleUXActivityRef = new WeakReference<>((Words2UXActivity) activity);
            singleUXActivityRelay.call(singleUXActivityRef);
        }
    }

    public void addListener (ForegroundListener listener) {
        foregroundListeners.add(listener);
    }

    public void removeListener (ForegroundListener listener) {
        foregroundListeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivityCount++;

        // Only the 0-to-1 transition notifies: starting A and then B gives counts 1 and 2, and
        // only A's start fires.
        if (startedActivityCount == 1) {
            Config.onAppForegrounded();

            EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_FOREGROUNDED));

            for (ForegroundListener listener : foregroundListeners) {
                try {
                    listener.onBecameForeground();
                } catch (Exception e) {
                    Words2Application.getInstance().caughtException(e);
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivityCount--;

        // Fires only when the last started activity stops; moving between activities stays above
        // zero if the next one starts before the previous one stops.
        if (startedActivityCount == 0) {
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_BACKGROUNDED));

            for (ForegroundListener listener : foregroundListeners) {
                try {
                    listener.onBecameBackground();
                } catch (Exception e) {
                    Words2Application.getInstance().caughtException(e);
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof Words2UXActivity) {
            // Only the current UX activity clears the reference: with A and B created, destroying
            // A keeps B here and drops the count to 1.
            if (singleUXActivityRef != null && singleUXActivityRef.get() == activity) {
                singleUXActivityRef = null;
                singleUXActivityRelay.call(null);
            }

            uxActivityCount--;
        }
    }

    /**
     * Null when no UX activity is recorded or the referenced one has been collected.
     */
    public Words2UXActivity getSingleUXActivity() {
        return (singleUXActivityRef != null ? singleUXActivityRef.get() : null);
    }

    public Observable<WeakReference<Words2UXActivity>> getSingleUXActivityObservable() {
        return this.singleUXActivityRelay.asObservable();
    }
}
