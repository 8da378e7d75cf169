package com.meldelix.words2.base.olddialogmvp;


import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.DLog;
import com.meldelix.words2.ui.dialog.mvp.DialogPresenter;

import java.lang.ref.WeakReference;
import java.util.Stack;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * DialogMVP
 *
 * Base implementation for a simple dialog presenter
 * A dialog view-controller that can host multiple views, and replace them as needed
 */
public abstract class DialogMvpPresenter<M extends DialogMvpModel, V extends DialogMvpView, D extends DialogMvpModel.DialogMvpData, R>
                            implements EventBus.IEventHandler, DialogPresenter {

  protected M model;

  // Dialog views stack-- the first item on the stack is initially shown. When any is popped, can always peek at previous
  protected Stack<DialogMvpView> dialogViews;

  //Callback can be used to pass data back from the dialog.
  protected DialogResultCallback<R> resultCallback;

  protected WeakReference<Activity> activityRef; //to check if activity is still alive before doing hard work

  protected static WeakReference<DialogMvpManager> managerRef; //weak reference so the manager is not leaked
  protected EventBus eventBus;

  public static DLog.DLogCategory logCategory = DLog.newCategory("DIALOG_SYSTEM", true);

  private Handler mainHandler;

  // Holds the subscriptions that are unsubscribed when the dialog closes
  // null means that we are done
 private CompositeSubscription subscriptions;

  /**
   * A callback interface that can be used to communicate data
   * back to an entity that instantiated and showed the dialog
   *
   */
  public interface DialogResultCallback<T> {
    void onComplete(T data); //data passed back from dialog
  }

  public DialogMvpPresenter() {
    initialize();
  }

  public DialogMvpPresenter(DialogResultCallback<R> resultCallback) {
    this();
    this.resultCallback = resultCallback;
  }

  private void initialize() {
    // managerRef is static, so every new presenter replaces the single reference shared by all
    // instances.
    managerRef = new WeakReference<>(DialogMvpManager.getInstance());
    dialogViews = new Stack<>();
    mainHandler = new Handler(Looper.getMainLooper());
    eventBus = EventBus.getInstance();
    // eventTypes is a field initializer, which Java runs before the constructor body, so the array
    // is already set when this registers for DISCONNECTED.
    eventBus.registerEvent(eventTypes, this);
    subscriptions = new CompositeSubscription();
  }

  /**
   * Show the dialog view
   */
  public final boolean show(Activity activity) {
    activityRef = new WeakReference<>(activity);
    // The weak reference was just made from the argument, so this is null only when activity is
    // null.
    if (activityRef.get() == null) {
      return false;
    }
    // Built only when the model or the view stack is missing; an existing stack is reused on a
    // later show.
    if (model == null || dialogViews.size() <= 0) {
      buildAll();
    }
    // Even if not all views got built, show first so flow can end gracefully
    if (dialogViews.size() > 0) {
      prepareForShow();
      // Register with manager so individual presenters don't have to handle it.
      // If manager indicates failure showing, return false without internally updating state
      if (managerRef.get().showDialog(this)) {
        // onShow runs only when the manager accepted the dialog.
        onShow();
        return true;
      }
    }
    return false;
  }

  /**
   * Forcibly close dialog.
   * The dialog flow will be closed without notifying the resultCallback
   */
  @Override
  public final boolean close() {
    // Deregistered first so a DISCONNECTED event arriving during teardown cannot trigger a second
    // close.
    eventBus.deregisterHandler(this);
    boolean removed = managerRef.get().closeDialog(this);

    // Check for hanging ref
    Words2Application.getInstance().monitorForLeak(this);

    if (subscriptions != null) {
      subscriptions.unsubscribe();
      // Set to null so later registerSubscription calls are ignored rather than added to an
      // unsubscribed set.
      subscriptions = null;
    }

    onClose();
    return removed;
  }

  @Override
  public Activity getActivity() {
    Activity activity = activityRef.get();
    // Null when the activity was collected or is finishing, so callers can skip work on a dying
    // activity.
    return activity == null || activity.isFinishing() ? null : activity;
  }

  /**
   * Show the dialog view in its previous state
   */
 @Override
 public final void makeVisible() {
   if (dialogViews.size() > 0 && this.getActivity() != null) {
     dialogViews.peek().show();
   }
 }

  /**
   * Callback to allow subclasses to perform function after showing a new dialog
   */
  protected void onShow() {}

  /**
   * Triggered when the dialog data model needs to roll up new data
   * and trigger a view update
   */
  protected final void onDataChanged(D data) {
    V activeDialogView = getActiveDialogView();
    if (activeDialogView != null) {
      // The view is captured now; if posted, the update goes to this view even if the stack
      // changed before it runs.
      runOnMainThread(() -> updateView(activeDialogView, data));
    }
  }

  private static void updateView(DialogMvpView dialogMvpView, DialogMvpModel.DialogMvpData data) {
    dialogMvpView.update(data);
  }

  /**
   * Close all dialog views in this manager's stack, immediately while it is possible.
   * This will not notify the display manager
   */
  @Override
  public final void closeAllDialogViews() {
    while (dialogViews.size() > 0) {
      // Pops from the top down without going through close(), so the manager, subscriptions and
      // event registration are left as they are.
      dialogViews.pop().initLifecycle();
    }
  }

  /**
   * Callback to allow subclasses to perform function after the dialog has closed
   */
  protected void onClose() {}

  /**
   * Safely run on the main thread. does this by checking thread and posting
   * to a Handler.
   */
  private final void runOnMainThread(Runnable r) {
    //if not on main thread, run on main thread-- need to post to a handler in order to do this
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      r.run();
    } else {
        // Posted work runs later, so the caller returns before r has run.
        mainHandler.post(r);
    }
  }

    /**
     * Build the dialog's model and dialog view sequence
     */
    protected final void buildAll() {
      model = buildModel();
      dialogViews.push(buildDialogView());
    }

    /**
     * Build logic for the model. Returns no model unless overridden
     * Called right before showing the dialog when no model or view has been built yet
     */
    protected M buildModel() {
      return null;
    }

    /**
     * Build logic for your main dialog view. This is a required step for setting up your DialogMvpPresenter
     * Called right before showing the dialog when no model or view has been built yet
     */
    protected abstract V buildDialogView();

    /**
     * Returns the currently active dialog view (the one on top of the stack)
     */
    protected final V getActiveDialogView() {
      if (dialogViews.size() > 0) {
        return (V)dialogViews.peek();
      }
      return null;
    }

    protected void prepareForShow() {
      // init runs once per view; a view shown before is not re-initialized when it becomes active
      // again.
      if (!dialogViews.peek().isInitialized()) {
        dialogViews.peek().init();
      }
    }

  /**
   * Close the current dialog view.
   * If there is only one dialog view, then close the whole dialog.
   */
  public final void closeCurrentDialogView() {
    closeCurrentDialogView(true);
  }

  /**
   * Close the current dialog view. If it is the last one, the whole dialog is only closed when auto is true.
   */
  public final void closeCurrentDialogView(boolean auto) {
    // With one view left, the whole dialog closes only when auto is true; otherwise nothing
    // happens. An empty stack also closes only when auto is true. With two or more views, the top
    // one is popped and the one below stays.
    if (dialogViews.size() <= 1 && (auto || dialogViews.size() <= 0)) {
      if (auto) {
        close();
      }

    } else {

      // Remove previous view
      dialogViews.pop().initLifecycle();
    }
  }

  /********
   * EventBus management
   *********/

  private final Event.Type[] eventTypes = new Event.Type[]{
      Event.Type.DISCONNECTED
  };

  private boolean autoDismissWhenOffline;

  /**
   * Sets whether or not the presenter should automatically be dismissed when internet access is lost.
   */
  public void setAutoDismissWhenOffline(boolean autoDismiss) {
    autoDismissWhenOffline = autoDismiss;
  }

  protected void onDisconnected() {
    if (autoDismissWhenOffline) {
      // The event may be dispatched off the main thread, and close dismisses dialogs, so it is
      // moved to the main thread.
      runOnMainThread(this::closePresenter);
    }
  }

  private void closePresenter() {
    close();
  }

  /**
   * Override to customize response to event
   */
  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case DISCONNECTED: {
        onDisconnected();
        break;
      }
    }
  }

  /********
   * Rx Subscriptions
   *********/
  protected void registerSubscription(Subscription subscription) {
   // After close the set is null, so a subscription added then is neither kept nor unsubscribed
   // here.
   if (subscriptions != null) {
     subscriptions.add(subscription);
   }
  }

  protected void unregisterSubscription(Subscription subscription) {
    if (subscriptions != null) {
      subscriptions.remove(subscription);
    }
  }

  /********
   * Custom Exceptions
   *********/
  public static class DialogMvpDialogException extends Exception {
    public DialogMvpDialogException(String message) {
      super(message);
    }
  }
}
