/*
 * Base presenter for dialogs. Showing and closing go through DialogMvpManager, while makeVisible
 * and closeAllDialogViews do the actual view work and teardown. From construction it listens for
 * app-disconnect events and, when auto-dismiss is enabled, closes itself. Rx subscriptions
 * registered during the dialog's life are released at teardown, and the optional result callback
 * is told when the dialog shows and is dismissed.
 */
package com.meldelix.wwf3.ui.dialog.newmvp;

import android.app.Activity;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.mvp.DialogPresenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseDialogPresenter<View extends BaseDialogView, CallbackReturnType> implements EventBus.IEventHandler, DialogPresenter {
  protected View view;
  private DialogMvpManager dialogMvpManager;
  protected EventBus eventBus;
  private MemoryLeakMonitor memoryLeakMonitor;
  protected CompositeSubscription subscriptions;
  protected DialogResultCallback<CallbackReturnType> resultCallback;
  private boolean autoDismissWhenOffline;

  public BaseDialogPresenter(View view,
                             DialogMvpManager dialogMvpManager,
                             EventBus eventBus,
                             MemoryLeakMonitor memoryLeakMonitor,
                             DialogResultCallback<CallbackReturnType> resultCallback) {
    this.view = view;
    this.dialogMvpManager = dialogMvpManager;
    this.eventBus = eventBus;
    this.memoryLeakMonitor = memoryLeakMonitor;
    this.resultCallback = resultCallback;
    this.subscriptions = new CompositeSubscription();
    // Registration happens in the constructor, so disconnect events arrive even before show(). It
    // is removed only in closeAllDialogViews.
    this.eventBus.registerEvent(Event.Type.APP_DISCONNECTED, this);
  }

  protected void show() {
    // onShow, and with it the callback's onShow, runs only when the manager reports that it showed
    // the dialog.
    if (dialogMvpManager.showDialog(this)) {
      onShow();
    }
  }

  protected void onShow() {
    if (resultCallback != null) {
      resultCallback.onShow();
    }
  }

  protected void onBackPressed() {

  }

  protected void onClose() {
    if (resultCallback != null) {
      resultCallback.onDismiss();
    }

    // Setting subscriptions to null after unsubscribing makes a second onClose harmless, and
    // registerSubscription ignores anything added afterwards.
    if (subscriptions != null) {
      subscriptions.unsubscribe();
      subscriptions = null;
    }
  }

  protected void onDisconnected() {
    // autoDismissWhenOffline is false unless a subclass calls setAutoDismissWhenOffline, so a
    // disconnect has no effect by default.
    if (autoDismissWhenOffline) {
      UIUtils.runOnUIThreadImmediate(() -> BaseDialogPresenter.this.closeOnDisconnect());
    }
  }

  private void closeOnDisconnect() {
    close();
  }

  @Override
  public void onEventDispatched(Event e) {
    // Only APP_DISCONNECTED is handled, matching the one event type registered; any other type is
    // ignored.
    switch (e.getEventType()) {
      case APP_DISCONNECTED:
        onDisconnected();
        break;
    }
  }

  protected void setAutoDismissWhenOffline(boolean autoDismissWhenOffline) {
    this.autoDismissWhenOffline = autoDismissWhenOffline;
  }

  @Override
  public void makeVisible() {
    view.showView();
  }

  @Override
  public Activity getActivity() {
    return view.getActivity();
  }

  @Override
  public boolean close() {
    return dialogMvpManager.closeDialog(this);
  }

  @Override
  public void closeAllDialogViews() {
    // Deregistering first stops disconnect events from starting another close during teardown. The
    // view is then dismissed, onClose notifies the callback and releases subscriptions, and
    // finally both presenter and view are handed to the leak monitor.
    eventBus.deregisterHandler(this);
    view.dismissView();

    onClose();

    memoryLeakMonitor.monitorForLeak(this);
    memoryLeakMonitor.monitorForLeak(view);
  }

  protected void registerSubscription(Subscription subscription) {
    if (subscriptions != null) {
      subscriptions.add(subscription);
    }
  }

  public interface DialogResultCallback<T> {
    public void onShow();

    public void onComplete(T results);

    public void onDismiss();
  }

  /**
   * No-op implementation, so callers override only the events they care about.
   */
  public static class SimpleDialogResultCallback<T> implements BaseDialogPresenter.DialogResultCallback<T> {
    public void onShow() {}
    public void onComplete(T results) {}
    public void onDismiss() {}
  }

}
