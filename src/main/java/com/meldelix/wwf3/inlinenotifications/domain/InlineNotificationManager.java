/*
 * Queues inline notification views for an activity and shows them one at a time through messages
 * on this handler. enqueue adds to pendingQueue and calls showNext, which posts SHOW_NOTIF to
 * attach and animate the head view. A timed notification gets a delayed REMOVE_NOTIF, whose
 * removal posts SHOW_NEXT for the next one. A notification with duration -1 moves to shownQueue
 * and stays until it is dismissed. Managers live in a static weak map keyed by activity, and a
 * lifecycle callback dismisses and drops a manager when its activity is destroyed. The showing
 * flag and the suppression deadline are static, so every manager shares them.
 */
package com.meldelix.wwf3.inlinenotifications.domain;

import com.meldelix.words2.inlinenotifications.domain.InlineNotification;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manages the display of {@link InlineNotification}s. A manager exists per {@link android.app.Activity Activity}.
 * Use {@link #getInstance(Activity)} to fetch the appropriate manager for an Activity.
 */
public class InlineNotificationManager extends Handler {

    /**
     * Lets getInstance hook an application's activity lifecycle; LifecycleCallbacks is the
     * implementation used.
     */
    interface ActivityRegistrar {
        void register(Application app);
    }

    /**
     * Message codes read by handleMessage; SHOW_NOTIF and REMOVE_NOTIF carry their notification as
     * the message obj.
     */
    private static final int SHOW_NEXT = 794631;
    private static final int SHOW_NOTIF = -1040157475;
    private static final int REMOVE_NOTIF = -1040155167;

    /**
     * Weak keys let a collected activity drop out of the map along with its manager; created
     * lazily.
     */
    private static WeakHashMap<Activity, InlineNotificationManager> managers;
    /**
     * One registrar for the whole process; its register skips an application it already holds.
     */
    private static ActivityRegistrar lifecycleRegistrar;

    /**
     * showNext only looks at the head, which is the notification being shown or the next one to
     * show.
     */
    private final Queue<InlineNotification> pendingQueue = new LinkedBlockingQueue<InlineNotification>();
    /**
     * Holds notifications with duration -1 after display, until dismiss removes them.
     */
    private final Queue<InlineNotification> shownQueue = new LinkedList<InlineNotification>();
    /**
     * Set by showNext and cleared by dismiss, from any manager.
     */
    private static boolean showing = false;
    /**
     * While false, showNext does nothing; setting it back to true does not itself show anything.
     */
    private AtomicBoolean canShow = new AtomicBoolean(true);

    /**
     * Uptime deadline; Long.MIN_VALUE means no suppression.
     */
    private static long suppressUntil = Long.MIN_VALUE;

    /**
     * The implicit Handler() super call binds to the calling thread's Looper, so getInstance must
     * create managers on a thread that has one.
     */
    private InlineNotificationManager() {
    }

    public static void supressNotifications(long millis) {
        // For example, 5000 at uptime 100000 suppresses until 105000. showNext returns without
        // scheduling anything meanwhile, so queued notifications wait for a later enqueue,
        // popAndDisplay or SHOW_NEXT.
        suppressUntil = SystemClock.uptimeMillis() + millis;
    }

    /**
     * Get the manager for an activity.
     *
     * @return An instance of {@link InlineNotificationManager}.
     */
    public static synchronized InlineNotificationManager getInstance(Activity activity) {
        if (managers == null) {
            managers = new WeakHashMap<Activity, InlineNotificationManager>(1);
        }
        InlineNotificationManager manager = managers.get(activity);
        if (manager == null) {
            manager = new InlineNotificationManager();
            if (lifecycleRegistrar == null) {
                lifecycleRegistrar = new LifecycleCallbacks();
            }
            // Runs for each new manager; register ignores an application it has already registered
            // with.
            lifecycleRegistrar.register(activity.getApplication());
            managers.put(activity, manager);
        }
        return manager;
    }

    static synchronized void removeManager(Activity key) {
        if (managers != null) {
            InlineNotificationManager manager = managers.remove(key);
            if (manager != null) {
                // Dismissing cancels the manager's messages and removes its visible notifications
                // before it is dropped.
                manager.dismissAll();
            }
        }
    }

    static synchronized void releaseAll() {
        if (managers != null) {
            for (Iterator<InlineNotificationManager> itr = managers.values().iterator(); itr.hasNext(); ) {
                InlineNotificationManager manager = itr.next();
                if (manager != null) {
                    manager.dismissAll();
                }
                itr.remove();
            }
            managers.clear();
        }
    }

    public void setCanShowInlineNotif(boolean shouldShow) {
        canShow.set(shouldShow);
    }

    public void popAndDisplay() {
        // Calls handleMessage directly on the caller's thread, so this runs showNext at once; the
        // main-looper handler only owns the Message and sends nothing.
        InlineNotificationManager.this.handleMessage(Message.obtain(new Handler(Looper.getMainLooper()), SHOW_NEXT));
    }

    public static boolean isShowingInlineNotif() {
        return showing;
    }

    final void enqueue(InlineNotification inlineNotification) {
        // Queued before the default animations are filled in. SHOW_NOTIF is only sent, not run,
        // within this call, so the animations are set before the view starts animating.
        pendingQueue.add(inlineNotification);
        boolean ownsInAnim = inlineNotification.inAnimation != null;
        boolean ownsOutAnim = inlineNotification.outAnimation != null;

        if (!ownsInAnim) {
            inlineNotification.inAnimation = AnimationUtils.loadAnimation(inlineNotification.getActivity(), android.R.anim.fade_in);
        }
        if (!ownsOutAnim) {
            inlineNotification.outAnimation = AnimationUtils.loadAnimation(inlineNotification.getActivity(), android.R.anim.fade_out);
        }

        showNext();
    }

    final void dismiss(InlineNotification inlineNotification) {
        // A notification in neither queue is ignored. This also ends the nested call back into
        // dismiss that comes from removeNotification.
        if (pendingQueue.contains(inlineNotification) || shownQueue.contains(inlineNotification)) {
            removeMessages(SHOW_NEXT, inlineNotification);
            removeMessages(SHOW_NOTIF, inlineNotification);
            removeMessages(REMOVE_NOTIF, inlineNotification);

            pendingQueue.remove(inlineNotification);
            shownQueue.remove(inlineNotification);
            // Detaches the view and posts SHOW_NEXT so the queue moves on.
            removeNotification(inlineNotification);
            showing = false;
        }
    }

    private void dismissAll() {
        // Drops every pending message of each kind first, so no queued message re-shows a
        // notification after the clear.
        removeMessages(SHOW_NEXT);
        removeMessages(SHOW_NOTIF);
        removeMessages(REMOVE_NOTIF);

        dismissShowing();
        pendingQueue.clear();
        shownQueue.clear();
    }

    private void dismissShowing() {
        // Gathered into a set first because dismiss changes both queues, which would break
        // iterating them directly.
        Collection<InlineNotification> showingNotifs = new HashSet<InlineNotification>();
        collectShowing(pendingQueue, showingNotifs);
        collectShowing(shownQueue, showingNotifs);
        for (InlineNotification notif : showingNotifs) {
            dismiss(notif);
        }
    }

    private static void collectShowing(Collection<InlineNotification> notifications,
                                       Collection<InlineNotification> collectTo) {
        for (InlineNotification notif : notifications) {
            if (notif.isShowing()) {
                collectTo.add(notif);
            }
        }
    }

    private void showNext() {
        if (!pendingQueue.isEmpty() && canShow.get()) {
            final InlineNotification pendingNotif = pendingQueue.peek();
            // Suppression is checked before shouldShow, so stale notifications stay queued until
            // the window ends.
            if (SystemClock.uptimeMillis() < suppressUntil) {
                return;
            } else if (!pendingNotif.shouldShow()) {
                // Drop notifications that should no longer be shown
                dismiss(pendingNotif);
                return;
            } else if (!pendingNotif.isShowing()) {
                // The head stays queued while SHOW_NOTIF is pending; only dismiss or the move to
                // shownQueue takes it off.
                final Message msg = obtainMessage(SHOW_NOTIF, pendingNotif);
                sendMessage(msg);
            } else {
                // For example, duration 3000 with 300 ms fades in and out re-checks after 3600 ms.
                // Duration -1 schedules nothing.
                if (pendingNotif.getDuration() != -1) {
                    // Wait the duration of this notification, plus the duration of each anim on it before
                    // attempting to show another notif.
                    final long totalDuration =
                            pendingNotif.getDuration() +
                                    pendingNotif.inAnimation.getDuration() +
                                    pendingNotif.outAnimation.getDuration();
                    sendMessageDelayed(obtainMessage(SHOW_NEXT), totalDuration);
                }
            }
            // Reached only after posting SHOW_NOTIF or a re-check, not after either early return.
            showing = true;
        }
    }

    private void removeNotification(InlineNotification notif) {
        // From REMOVE_NOTIF this body runs twice: dismiss finds the notification queued and calls
        // back here, and that nested call's dismiss returns at once. Each pass posts SHOW_NEXT.
        dismiss(notif);
        final ViewGroup parent = (ViewGroup) notif.getView().getParent();
        if (parent != null) {
            notif.remove();
        }
        sendMessage(obtainMessage(SHOW_NEXT));
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_NEXT: {
                showNext();
                break;
            }
            case SHOW_NOTIF: {
                final InlineNotification notif = (InlineNotification) msg.obj;
                final View view = notif.getView();
                // Attach the view if it isn't attached yet
                if (view.getParent() == null) {
                    // Uses the notification's own parent if it has one, otherwise the activity's
                    // content area.
                    final ViewGroup parent = notif.getParent();
                    final ViewGroup.LayoutParams params = notif.getLayoutParams();
                    if (parent != null) {
                        parent.addView(view, params);
                    } else {
                        notif.getActivity().addContentView(view, params);
                    }
                    // Called only on first attach, not when SHOW_NOTIF repeats for a view already
                    // in place.
                    notif.onBecomeVisible();
                }
                // Stops any running animation so the in-animation restarts from its beginning.
                view.clearAnimation();
                view.startAnimation(notif.inAnimation);
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }

                final int displayTimeMillis = notif.getDuration();
                // If the notif is set to display forever, just make sure it is in the queue
                // and bail
                if (displayTimeMillis == -1) {
                    // Moves this notification, if still pending; a repeated SHOW_NOTIF moves nothing.
                    if (pendingQueue.remove(notif)) {
                        shownQueue.add(notif);
                    }
                    break;
                }
                // Wait for the display duration before removing the notif
                final Message remove = obtainMessage(REMOVE_NOTIF, notif);
                // For example, 3000 removes the notification 3 s after its in-animation starts.
                sendMessageDelayed(remove, displayTimeMillis);
                break;
            }
            case REMOVE_NOTIF: {
                final InlineNotification notif = (InlineNotification) msg.obj;
                removeNotification(notif);
                break;
            }
            default: {
                super.handleMessage(msg);
            }
        }
    }

    /**
     * Auto unregister for expired activity instances.
     */
    static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks, ActivityRegistrar {
        /**
         * Weak, so the registrar does not keep the application alive; register compares identity
         * to register once per application.
         */
        private WeakReference<Application> appRef;

        @Override
        public final void register(Application app) {
            if (appRef == null || appRef.get() != app) {
                appRef = new WeakReference<Application>(app);
                app.registerActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Dismisses the destroyed activity's notifications and drops its manager.
            removeManager(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

        @Override
        public void onActivityStarted(Activity activity) { }

        @Override
        public void onActivityResumed(Activity activity) { }

        @Override
        public void onActivityPaused(Activity activity) { }

        @Override
        public void onActivityStopped(Activity activity) { }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    }
}
