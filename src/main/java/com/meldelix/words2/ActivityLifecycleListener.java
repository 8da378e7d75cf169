/*
 * Tracks activity lifecycle across the whole app to tell when the app moves between foreground and
 * background, and which UX activity is current. The constructor registers the instance with the
 * application, and the Android framework then calls each public lifecycle callback. Each callback
 * logs, returns early unless the SDK check passes, and otherwise times a call to its matching
 * Internal method. The started and stopped callbacks share a counter whose moves from 0 to 1 and
 * from 1 to 0 notify Config, the EventBus and the registered foreground listeners. The created and
 * destroyed callbacks keep a count of UX activities and a weak reference to the newest one, which
 * is published through a relay.
 */
package com.meldelix.words2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import com.meldelix.wwf3.Words2UXActivity;

import com.jakewharton.rxrelay.PublishRelay;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Set by the static initializer only when the SDK check there passes; otherwise it stays null.
     */
    public static String simpleClassName = null;
    /**
     * Copy-on-write, so the foreground and background loops iterate a snapshot. A listener that
     * adds or removes listeners from inside its own callback does not disturb the loop in
     * progress.
     */
    private List<ActivityLifecycleListener$ForegroundListener> foregroundListeners;
    private ExceptionLogger exceptionLogger;
    /**
     * Number of activities currently between onStart and onStop; zero means backgrounded. Example:
     * A starts (1, foreground fired), B starts (2), A stops (1, nothing), B stops (0, background
     * fired).
     */
    private int startedActivityCount;
    /**
     * Counts every Words2UXActivity created and not yet destroyed, independent of which one
     * uxActivityRef holds.
     */
    private int words2UXActivityCount;
    /**
     * Weak, so holding the newest UX activity does not keep it from being collected; get() can
     * return null once it is.
     */
    private WeakReference<Words2UXActivity> uxActivityRef;
    /**
     * Emits each change of uxActivityRef. A subscriber sees only the changes made after it
     * subscribes, not the current value, so read getSingleUXActivity for that.
     */
    private PublishRelay<WeakReference<Words2UXActivity>> singleUXActivityRelay;

    static {
        // Sets simpleClassName inside a timing measure only when the SDK check passes at class
        // load.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/ActivityLifecycleListener;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/ActivityLifecycleListener;-><clinit>()V");
            initSimpleClassName();
            instance.stopMeasure("Lcom/meldelix/words2/ActivityLifecycleListener;-><clinit>()V");
        }
    }

    static void initSimpleClassName() {
        simpleClassName = ActivityLifecycleListener.class.getSimpleName();
    }

    /**
     * Constructor used for injection; beginConstructorMeasure runs as an argument, so its logging
     * happens before the private constructor body.
     */
    @Inject
    ActivityLifecycleListener(Words2Application application, ExceptionLogger exceptionLogger) {
        this(application, exceptionLogger, beginConstructorMeasure());
    }

    /**
     * Fields are initialised and the listener is registered only when the start-measure call
     * returns true; stopMeasure on the passed StartTimeStats runs either way.
     */
    private ActivityLifecycleListener(Words2Application application, ExceptionLogger exceptionLogger, StartTimeStats startTimeStats) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/ActivityLifecycleListener;-><init>(Lcom/meldelix/words2/Words2Application;Lcom/meldelix/words2/exceptionlogger/domain/ExceptionLogger;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/ActivityLifecycleListener;-><init>(Lcom/meldelix/words2/Words2Application;Lcom/meldelix/words2/exceptionlogger/domain/ExceptionLogger;)V")) {
            this.foregroundListeners = new CopyOnWriteArrayList();
            this.words2UXActivityCount = 0;
            this.exceptionLogger = exceptionLogger;

            if (this != null)
            {
                // After registration the framework delivers the lifecycle callbacks for this
                // application's activities to this instance.
                application.registerActivityLifecycleCallbacks(this);
            }
            this.singleUXActivityRelay = PublishRelay.create();
        }
        startTimeStats.stopMeasure("Lcom/meldelix/words2/ActivityLifecycleListener;-><init>(Lcom/meldelix/words2/Words2Application;Lcom/meldelix/words2/exceptionlogger/domain/ExceptionLogger;)V");
    }

    // Logs the construction before the measured constructor body runs.
    private static StartTimeStats beginConstructorMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/ActivityLifecycleListener;-><init>(Lcom/meldelix/words2/Words2Application;Lcom/meldelix/words2/exceptionlogger/domain/ExceptionLogger;)V");
        return StartTimeStats.getInstance();
    }

    /**
     * Same wrapper shape as every other callback here: log, skip the internal handler when the SDK
     * check fails, otherwise time it under a label naming this method.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/ActivityLifecycleListener;->onActivityCreated(Landroid/app/Activity;Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/ActivityLifecycleListener;->onActivityCreated(Landroid/app/Activity;Landroid/os/Bundle;)V");
        onActivityCreatedInternal(activity, savedInstanceState);
        instance.stopMeasure("Lcom/meldelix/words2/ActivityLifecycleListener;->onActivityCreated(Landroid/app/Activity;Landroid/os/Bundle;)V");
    }

    public void onActivityCreatedInternal(Activity activity, Bundle savedInstanceState) {
        // Only Words2UXActivity instances are tracked. The newest one created replaces the
        // previous reference and is emitted, even while an older one is still alive.
        if (activity instanceof Words2UXActivity) {
            words2UXActivityCount++;
            uxActivityRef = new WeakReference<>((Words2UXActivity) activity);
            singleUXActivityRelay.call(uxActivityRef);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/ActivityLifecycleListener;->onActivityDestroyed(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/ActivityLifecycleListener;->onActivityDestroyed(Landroid/app/Activity;)V");
        onActivityDestroyedInternal(activity);
        instance.stopMeasure("Lcom/meldelix/words2/ActivityLifecycleListener;->onActivityDestroyed(Landroid/app/Activity;)V");
    }

    public void onActivityDestroyedInternal(Activity activity) {
        // Track the count of words2 ux activities.
        if (activity instanceof Words2UXActivity) {

            // Clears and emits only when the destroyed activity is the one currently held.
            // Example: A created, B created (ref B, count 2), A destroyed: the ref stays B,
            // nothing is emitted, and the count becomes 1.
            if (uxActivityRef != null && uxActivityRef.get() == activity) {
                uxActivityRef = null;
                singleUXActivityRelay.call(uxActivityRef);
            }
            // Decremented for every destroyed UX activity, whether or not it was the referenced
            // one.
            words2UXActivityCount--;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/ActivityLifecycleListener;->onActivityPaused(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/ActivityLifecycleListener;->onActivityPaused(Landroid/app/Activity;)V");
        onActivityPausedInternal(activity);
        instance.stopMeasure("Lcom/meldelix/words2/ActivityLifecycleListener;->onActivityPaused(Landroid/app/Activity;)V");
    }

    /**
     * No work on pause; the wrapper only logs and times this empty call, as it does for resume and
     * save-state below.
     */
    public void onActivityPausedInternal(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/ActivityLifecycleListener;->onActivityResumed(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/ActivityLifecycleListener;->onActivityResumed(Landroid/app/Activity;)V");
        onActivityResumedInternal(activity);
        instance.stopMeasure("Lcom/meldelix/words2/ActivityLifecycleListener;->onActivityResumed(Landroid/app/Activity;)V");
    }

    public void onActivityResumedInternal(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/ActivityLifecycleListener;->onActivitySaveInstanceState(Landroid/app/Activity;Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/ActivityLifecycleListener;->onActivitySaveInstanceState(Landroid/app/Activity;Landroid/os/Bundle;)V");
        onActivitySaveInstanceStateInternal(activity, outState);
        instance.stopMeasure("Lcom/meldelix/words2/ActivityLifecycleListener;->onActivitySaveInstanceState(Landroid/app/Activity;Landroid/os/Bundle;)V");
    }

    public void onActivitySaveInstanceStateInternal(Activity activity, Bundle outState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/ActivityLifecycleListener;->onActivityStarted(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/ActivityLifecycleListener;->onActivityStarted(Landroid/app/Activity;)V");
        onActivityStartedInternal(activity);
        instance.stopMeasure("Lcom/meldelix/words2/ActivityLifecycleListener;->onActivityStarted(Landroid/app/Activity;)V");
    }

    public void onActivityStartedInternal(Activity activity) {

        // The first start after zero marks the move to foreground; later starts while another
        // activity is visible only increment. On a switch between activities the new one is
        // started before the old one is stopped, so the count stays above zero.
        ++this.startedActivityCount;
        if (this.startedActivityCount == 1) {
            // On foreground the order is Config first, then the EventBus event, then each listener
            // in turn.
            Config.onAppForegrounded();

            EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_FOREGROUNDED));

            for (ActivityLifecycleListener$ForegroundListener foregroundListener : this.foregroundListeners) {

                // Each listener runs in its own try block, so a failing listener is reported to
                // the application and the remaining listeners still run.
                try {
                    foregroundListener.onBecameForeground();
                } catch (Exception e) {
                    Words2Application.getInstance().caughtException(e);
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/ActivityLifecycleListener;->onActivityStopped(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/ActivityLifecycleListener;->onActivityStopped(Landroid/app/Activity;)V");
        onActivityStoppedInternal(activity);
        instance.stopMeasure("Lcom/meldelix/words2/ActivityLifecycleListener;->onActivityStopped(Landroid/app/Activity;)V");
    }

    public void onActivityStoppedInternal(Activity activity) {
        --this.startedActivityCount;
        // Returning to zero marks the move to background; unlike the foreground path, Config is
        // not notified.
        if (this.startedActivityCount == 0) {

            EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_BACKGROUNDED));

            for (ActivityLifecycleListener$ForegroundListener foregroundListener : this.foregroundListeners) {
                try {
                    foregroundListener.onBecameBackground();
                } catch (Exception e) {
                    Words2Application.getInstance().caughtException(e);
                }
            }
        }
    }

    /**
     * True while at least one activity is started.
     */
    public boolean isForeground() {
        return this.startedActivityCount > 0;
    }

    public boolean isBackground() {
        return this.startedActivityCount == 0;
    }

    public int getWords2UXActivityCount() {
        return this.words2UXActivityCount;
    }

    /**
     * A listener is called only on transitions that happen after it is added. Adding the same
     * listener twice makes it run twice, and remove drops one occurrence.
     */
    public void addListener(ActivityLifecycleListener$ForegroundListener listener) {
        this.foregroundListeners.add(listener);
    }

    public void removeListener(ActivityLifecycleListener$ForegroundListener listener) {
        this.foregroundListeners.remove(listener);
    }

    /**
     * Returns null when no UX activity is held or when the held one has been collected.
     */
    public Words2UXActivity getSingleUXActivity() {
        if (uxActivityRef != null) {
            return uxActivityRef.get();
        }
        return null;
    }

    public Observable<WeakReference<Words2UXActivity>> getSingleUXActivityObservable() {
        // Exposes the relay only as an Observable, so callers can subscribe but not emit.
        return this.singleUXActivityRelay.asObservable();
    }
}
