/*
 * Queues and shows inline notifications for one activity, with one manager per activity kept in a
 * static WeakHashMap. The manager is a Handler. enqueue adds a notification to the pending queue
 * and calls showNext. Unless showing is blocked or suppressed, showNext posts ADD for the head.
 * ADD attaches and animates the view and schedules REMOVE after the duration. REMOVE hides the
 * view and posts DISPLAY, which calls showNext for the next head. A notification with duration -1
 * moves to displayedQueue instead and stays there until removed.
 */
package com.meldelix.words2.inlinenotifications.domain;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.ApplicationLifecycleTracker;
import com.meldelix.wwf2.free.LifecycleTracker;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class InlineNotificationManager extends Handler {
  private static final int ADD_NOTIFICATION = -1040157475;
  /**
   * popAndDisplay uses this value as a literal, so the two must change together.
   */
  private static final int DISPLAY_NOTIFICATION = 794631;
  private static final int REMOVE_NOTIFICATION = -1040155167;
  /**
   * Keys are weak, so a manager lives only as long as its activity is reachable; getInstance
   * creates the map lazily.
   */
  private static WeakHashMap<Activity, InlineNotificationManager> managers;
  private static LifecycleTracker lifecycleTracker;
  /**
   * Long.MIN_VALUE, so showNext is never suppressed until supressNotifications sets a deadline.
   */
  private static long suppressUntil = -9223372036854775808L;
  private final Queue<InlineNotification> pendingQueue;
  private final Queue<InlineNotification> displayedQueue;
  /**
   * When false, showNext leaves everything queued. Setting it back to true does not call showNext
   * by itself.
   */
  private AtomicBoolean canShow;
  private static boolean showingInlineNotif = false;

  // SafeDK-instrumented static initialisation: logged, and timed while the Adjust SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inlinenotifications/domain/InlineNotificationManager;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust",
                         "Lcom/meldelix/words2/inlinenotifications/domain/InlineNotificationManager;-><clinit>()V");
      initStaticFields();
      stats.stopMeasure("Lcom/meldelix/words2/inlinenotifications/domain/InlineNotificationManager;-><clinit>()V");
    }
  }

  private InlineNotificationManager() {
    this.pendingQueue = new LinkedBlockingQueue();
    this.displayedQueue = new LinkedList();
    this.canShow = new AtomicBoolean(true);
  }

  public static void supressNotifications(long uptimeMillis) {
    // The argument is a duration added to the current uptime, not an absolute time: 5000 at uptime
    // 100000 suppresses until 105000. A suppressed showNext returns without rescheduling, so
    // queued items wait for the next enqueue or DISPLAY message.
    suppressUntil = SystemClock.uptimeMillis() + uptimeMillis;
  }

  /**
   * Synchronized on the class, so concurrent calls for one activity share one manager. The first
   * call must run on a thread with a Looper, because the no-argument Handler constructor binds the
   * manager to it.
   */
  public static synchronized InlineNotificationManager getInstance(Activity context) {
    if (managers == null) {
      managers = new WeakHashMap(1);
    }

    InlineNotificationManager manager = managers.get(context);
    if (manager == null) {
      manager = new InlineNotificationManager();
      if (lifecycleTracker == null) {
        lifecycleTracker = new ApplicationLifecycleTracker();
      }

      lifecycleTracker.register(context.getApplication());
      managers.put(context, manager);
    }

    return manager;
  }

  public static synchronized void removeForActivity(Activity context) {
    if (managers != null) {
      InlineNotificationManager manager = managers.remove(context);
      if (manager != null) {
        manager.clearAll();
      }

    }
  }

  static synchronized void removeAll() {
    if (managers != null) {
      Iterator iterator = managers.values().iterator();

      while(iterator.hasNext()) {
        InlineNotificationManager manager = (InlineNotificationManager)iterator.next();
        if (manager != null) {
          manager.clearAll();
        }

        iterator.remove();
      }

      managers.clear();
    }

  }

  public void setCanShowInlineNotif(boolean canShowInlineNotif) {
    this.canShow.set(canShowInlineNotif);
  }

  /**
   * Handles DISPLAY synchronously on the calling thread: the message is passed straight to
   * handleMessage and never sent.
   */
  public void popAndDisplay() {
    Handler handler = new Handler(Looper.getMainLooper());
    this.handleMessage(Message.obtain(handler, 794631));
  }

  public static boolean isShowingInlineNotif() {
    return showingInlineNotif;
  }

  /**
   * Default animations are filled in only when the caller set none. showNext needs both, because
   * it reads their durations.
   */
  final void enqueue(InlineNotification inlineNotification) {
    this.pendingQueue.add(inlineNotification);
    if (inlineNotification.inAnimation == null) {
      inlineNotification.inAnimation = AnimationUtils.loadAnimation(inlineNotification.getActivity(), 17432576);
    }

    if (inlineNotification.outAnimation == null) {
      inlineNotification.outAnimation = AnimationUtils.loadAnimation(inlineNotification.getActivity(), 17432577);
    }

    this.showNext();
  }

  final void removeNotification(InlineNotification inlineNotification) {
    if (this.pendingQueue.contains(inlineNotification) || this.displayedQueue.contains(inlineNotification)) {
      this.removeMessages(DISPLAY_NOTIFICATION, inlineNotification);
      this.removeMessages(ADD_NOTIFICATION, inlineNotification);
      this.removeMessages(REMOVE_NOTIFICATION, inlineNotification);
      this.pendingQueue.remove(inlineNotification);
      this.displayedQueue.remove(inlineNotification);
      // hideNotification calls back into this method. By then the notification is out of both
      // queues, so the inner call does nothing and the recursion stops.
      this.hideNotification(inlineNotification);
      showingInlineNotif = false;
    }
  }

  /**
   * Showing views are removed before the queues are cleared, because removeShowingNotifications
   * finds them by scanning those queues. The DISPLAY messages posted during that step later find
   * empty queues.
   */
  private void clearAll() {
    this.removeMessages(DISPLAY_NOTIFICATION);
    this.removeMessages(ADD_NOTIFICATION);
    this.removeMessages(REMOVE_NOTIFICATION);
    this.removeShowingNotifications();
    this.pendingQueue.clear();
    this.displayedQueue.clear();
  }

  private void removeShowingNotifications() {
    // Collecting into a set first avoids changing the queues while iterating them, and drops a
    // notification found in both.
    HashSet<InlineNotification> showing = new HashSet();
    collectShowing(this.pendingQueue, showing);
    collectShowing(this.displayedQueue, showing);
    Iterator iterator = showing.iterator();

    while(iterator.hasNext()) {
      InlineNotification inlineNotification = (InlineNotification)iterator.next();
      this.removeNotification(inlineNotification);
    }

  }

  private static void collectShowing(Collection<InlineNotification> items, Collection<InlineNotification> output) {
    Iterator iterator = items.iterator();

    while(iterator.hasNext()) {
      InlineNotification item = (InlineNotification)iterator.next();
      if (item.isShowing()) {
        output.add(item);
      }
    }

  }

  private void showNext() {
    // The head is only peeked, so it stays pending until an ADD with duration -1 or a removal
    // takes it out; until then it blocks the ones behind it.
    if (!this.pendingQueue.isEmpty() && this.canShow.get()) {
      InlineNotification inlineNotification = this.pendingQueue.peek();
      if (SystemClock.uptimeMillis() < suppressUntil) {
        return;
      }

      if (inlineNotification.shouldShow()) {
        // A head that is not yet showing gets an ADD message. If it is already showing with a
        // finite duration, showNext runs again after the duration plus both animation lengths:
        // 3000 ms with two 300 ms animations gives 3600 ms.
        if (!inlineNotification.isShowing()) {
          Message message = this.obtainMessage(ADD_NOTIFICATION);
          message.obj = inlineNotification;
          this.sendMessage(message);
        } else if (inlineNotification.getDuration() != -1) {
          this.sendMessageDelayed(this.obtainMessage(DISPLAY_NOTIFICATION), inlineNotification.getDuration() + inlineNotification.inAnimation.getDuration() + inlineNotification.outAnimation.getDuration());
        }

        showingInlineNotif = true;
      } else {
        // A notification whose criteria say no is dropped, and hideNotification then posts DISPLAY
        // so the next head gets its turn.
        this.removeNotification(inlineNotification);
      }

    }
  }

  private void hideNotification(InlineNotification inlineNotification) {
    this.removeNotification(inlineNotification);
    if ((ViewGroup)inlineNotification.getView().getParent() != null) {
      inlineNotification.remove();
    }

    this.sendMessage(this.obtainMessage(DISPLAY_NOTIFICATION));
  }

  @Override
  public void handleMessage(Message msg) {
    switch(msg.what) {
    case DISPLAY_NOTIFICATION:
      this.showNext();
      break;
    case ADD_NOTIFICATION:
      InlineNotification inlineNotification = (InlineNotification)msg.obj;
      View view = inlineNotification.getView();
      // Only a detached view is added: to the notification's parent when one is set, otherwise to
      // the activity's content view. onBecomeVisible runs only on this attach.
      if (view.getParent() == null) {
        ViewGroup parent = inlineNotification.getParent();
        ViewGroup.LayoutParams layoutParams = inlineNotification.getLayoutParams();
        if (parent != null) {
          if (view != null) {
            parent.addView(view, layoutParams);
          }
        } else {
          Activity activity = inlineNotification.getActivity();
          activity.addContentView(view, layoutParams);
        }

        inlineNotification.onBecomeVisible();
      }

      view.clearAnimation();
      view.startAnimation(inlineNotification.inAnimation);
      if (view.getVisibility() != View.VISIBLE) {
        view.setVisibility(View.VISIBLE);
      }

      int duration = inlineNotification.getDuration();
      if (duration == -1) {
        // Moves the shown notification out of the pending queue, if still there. This lets the next
        // one become head, and no REMOVE is scheduled for it.
        if (this.pendingQueue.remove(inlineNotification)) {
          this.displayedQueue.add(inlineNotification);
        }
        return;
      }

      Message removeMessage = this.obtainMessage(REMOVE_NOTIFICATION);
      removeMessage.obj = inlineNotification;
      // REMOVE carries the notification so that removeNotification can cancel this exact message.
      this.sendMessageDelayed(removeMessage, (long)duration);
      break;
    case REMOVE_NOTIFICATION:
      this.hideNotification((InlineNotification)msg.obj);
      break;
    default:
      super.handleMessage(msg);
    }

  }

  static void initStaticFields() {
  }
}
