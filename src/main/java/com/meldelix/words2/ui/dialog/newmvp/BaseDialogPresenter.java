/*
 * Presenter base for dialogs that coordinates a view, a DialogMvpManager, an EventBus and a result
 * callback. show and close both go through the manager. closeAllDialogViews does the teardown: it
 * deregisters from the bus, dismisses the view, runs onClose and hands presenter and view to the
 * leak monitor. The constructor subscribes to DISCONNECTED events, which close the dialog on the
 * UI thread when auto-dismiss is on. Rx subscriptions collect in a composite that onClose
 * unsubscribes and drops.
 */
package com.meldelix.words2.ui.dialog.newmvp;

import android.app.Activity;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.mvp.DialogPresenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseDialogPresenter<View extends BaseDialogView, CallbackReturnType> implements EventBus.IEventHandler, DialogPresenter {

    protected CompositeSubscription subscriptions;

    protected View view;
    protected EventBus eventBus;

    protected BaseDialogPresenter$DialogResultCallback<CallbackReturnType> dialogResultCallback;
    private DialogMvpManager dialogMvpManager;
    private MemoryLeakMonitor memoryLeakMonitor;

    /**
     * Defaults to false, so disconnects are ignored until a subclass calls
     * setAutoDismissWhenOffline(true).
     */
    private boolean autoDismissWhenOffline;

    public BaseDialogPresenter(View view,
                               DialogMvpManager dialogMvpManager,
                               EventBus eventBus,
                               MemoryLeakMonitor memoryLeakMonitor,
                               BaseDialogPresenter$DialogResultCallback<CallbackReturnType> dialogResultCallback) {

        this.view = view;

        this.dialogMvpManager = dialogMvpManager;
        this.eventBus = eventBus;
        this.memoryLeakMonitor = memoryLeakMonitor;

        this.dialogResultCallback = dialogResultCallback;

        subscriptions = new CompositeSubscription();

        // Registration happens at construction and is undone in closeAllDialogViews, so the
        // presenter receives events from creation to teardown.
        this.eventBus.registerEvent(Event.Type.DISCONNECTED, this);
    }

    public void show() {
        // onShow, and through it the callback's onShow, runs only when the manager reports that it
        // showed the dialog.
        if (dialogMvpManager.showDialog(this)) {
            onShow();
        }
    }

    protected void onShow() {
        if (dialogResultCallback != null) {
            dialogResultCallback.onShow();
        }
    }

    protected void onBackPressed() {
        //Do Nothing.
    }

    protected void onClose() {
        if (dialogResultCallback != null) {
            dialogResultCallback.onDismiss();
        }

        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // Nulling the composite makes later registerSubscription calls do nothing, and a
            // second onClose skips unsubscribing.
            subscriptions = null;
        }
    }

    protected void onDisconnected() {
        if (autoDismissWhenOffline) {
            // The close runs through UIUtils.runOnUIThreadImmediate rather than directly on the
            // dispatching thread.
            UIUtils.runOnUIThreadImmediate(() -> this.closeOnUiThread());
        }
    }

    private void closeOnUiThread() {
        close();
    }

    @Override
    public void onEventDispatched(Event event) {
        // Case 1 is DISCONNECTED in the table. Every other event type maps to 0 and is ignored.
        switch (BaseDialogPresenter$1.eventTypeOrdinals[event.getEventType().ordinal()]) {
            case 1:
                onDisconnected();
                break;
            default:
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
        // Deregistering first stops a DISCONNECTED dispatch during teardown from starting another
        // close.
        eventBus.deregisterHandler(this);

        view.dismissView();
        onClose();

        memoryLeakMonitor.monitorForLeak(this);
        memoryLeakMonitor.monitorForLeak(view);
    }

    protected void registerSubscription(Subscription subscription) {
        // Subscriptions registered after onClose are neither stored nor unsubscribed by this
        // presenter.
        if (subscriptions != null) {
            subscriptions.add(subscription);
        }
    }
}
