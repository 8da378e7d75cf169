package com.meldelix.words2.ui.dialog.mvp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.common.utils.DLog;
import com.meldelix.words2.Words2Application;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * A presenter for any dialog or alert.  It will maintain a stack of dialogs, and include a way
 * to build every individual one.  The presenter is responsible for inflating tied views and
 * providing callbacks for the view layer to the correct listeners.  Callbacks, buttons,
 * and etc. should be defined in the view layer.
 *
 */
public abstract class DialogMvpPresenter<M extends DialogMvpModel, V extends DialogMvpView, D extends DialogMvpModel.DialogMvpData, R>
        implements EventBus.IEventHandler, DialogPresenter
{
    public final static DLog.DLogCategory DLOG_CATEGORY = DLog.newCategory("DIALOG_SYSTEM", true);

    public WeakReference<Activity> mActivity;
    /**
     * Static, so every presenter shares it, and each construction reassigns it to the same
     * singleton.
     */
    protected static WeakReference<DialogMvpManager> mManager;
    protected Stack<V> mDialogViewStack;
    public M mModel;
    public DialogResultCallback<R> mCallback;
    protected EventBus mEventBus;
    private boolean mAutoDismissWhenOffline;
    /**
     * APP_DISCONNECTED is the only event handled, and only when auto-dismiss is enabled.
     */
    private final Event.Type[] mEventTypes = new Event.Type[]{Event.Type.APP_DISCONNECTED};
    private Handler mHandler;

    public interface DialogResultCallback<R> {
        @UiThread
        void onComplete(R response);
    }

    @UiThread
    public DialogMvpPresenter()
    {
        init();
    }

    public DialogMvpPresenter(DialogResultCallback<R> callback)
    {
        init();
        mCallback = callback;
    }

    /**
     * Registers on the event bus at construction. close() is the only place that deregisters.
     */
    private void init() {
        mManager = new WeakReference(DialogMvpManager.getInstance());

        mDialogViewStack = new Stack<>();
        mHandler = new Handler(Looper.getMainLooper());

        mEventBus = EventBus.getInstance();
        mEventBus.registerEvent(mEventTypes, this);
    }

    @UiThread
    public final boolean show(@NonNull Activity activity)
    {
        mActivity = new WeakReference(activity);

        if (mActivity.get() != null) {
            // Builds the model and first view only when one of them is missing. A second show
            // reuses the existing stack.
            if ((mModel == null) || (mDialogViewStack.size() <= 0)) {
                buildAll();
            }
        }

        // prepareForShow peeks the view stack, so it needs the view built above.
        prepareForShow();

        DialogMvpManager manager = mManager.get();

        // cleanup runs before the push, so presenters tied to a stale or finishing activity are
        // closed first and this one becomes the head.
        manager.cleanup();
        manager.presenterStack.push(this);
        manager.presenterStack.peek().makeVisible();
        this.onShow();

        return true;
    }

    @UiThread
    public final boolean close()
    {
        mEventBus.deregisterHandler(this);
        // Returns false if this presenter was not on the manager stack. Removal also pops and
        // closes all of its dialog views.
        boolean closed = mManager.get().removePresenter(this);

        Words2Application.getInstance().monitorForLeak(this);
        onClose();
        return closed;
    }

    /**
     * Return the activity that launched us.
     *
     * @return Activity that launched us or null if the activity is gone.
     */
    @Nullable
    public Activity getActivity()
    {
        return mActivity.get();
    }

    /**
     * Build the model for the presenter.
     * @return Presenter Model
     */
    @Nullable
    protected M buildModel()
    {
        return null;
    }

    @NonNull
    protected abstract V buildDialogView();

    @UiThread
    public final void makeVisible()
    {
        if (mDialogViewStack.size() > 0 && this.getActivity() != null) {
            mDialogViewStack.peek().show();
        }
    }

    protected final void onDataChanged(@NonNull D data)
    {
        //The MVP presenter is responsible for calling onDataChanged when the underlying data
        //has changed such that the view needs to be updated.
        V dialogView = getActiveDialogView();
        if (dialogView == null) {
            return;
        }
        // The view is captured now. update runs immediately on the main thread, or is posted to it
        // from other threads.
        runOnUIThread(() -> dialogView.update(data));
    }

    private final void runOnUIThread(@NonNull Runnable runnable)
    {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    protected final void buildAll()
    {
        mModel = buildModel();
        mDialogViewStack.push(buildDialogView());
    }

    /**
     * Return the active dialog.
     *
     * @return Return the most recently added Dialog View or Null if it doesn't exist
     */
    @Nullable
    public final V getActiveDialogView()
    {
        if (mDialogViewStack.size() > 0) {
            return mDialogViewStack.peek();
        }
        return null;
    }

    /**
     * A method called prior to showing the very top most dialog.  The dialog may not
     * be fully initialized so any calls on the UI are not recommended here.
     */
    @UiThread
    @CallSuper
    protected void prepareForShow()
    {
        // A view is initialised only once, before it is first shown.
        if (!mDialogViewStack.peek().isInitialized()) {
            mDialogViewStack.peek().init();
        }
    }

    @UiThread
    public void onShow()
    {

    }

    @UiThread
    public void onClose()
    {

    }

    @UiThread
    public final void closeCurrentDialogView()
    {
        closeCurrentDialogView(true);
    }

    /**
     * With fullExit, the last view closes the whole presenter. For example, with 2 views only the
     * top is popped and the presenter stays. Without fullExit, even the last view is popped and
     * the presenter stays on the manager stack with no view.
     */
    public final void closeCurrentDialogView(boolean fullExit)
    {
        if ((mDialogViewStack.size() > 1)  || (!fullExit && mDialogViewStack.size() > 0)) {
            mDialogViewStack.pop().close();
        } else if (fullExit) {
            close();
        }
    }

    @UiThread
    public final void closeAllDialogViews()
    {
        while (mDialogViewStack.size() > 0) {
            mDialogViewStack.pop().close();
        }
    }


    public void setAutoDismissWhenOffline(boolean dismiss) {
        mAutoDismissWhenOffline = dismiss;
    }

    protected void onDisconnected() {
        if (mAutoDismissWhenOffline) {
            // Posted to the main thread because the event may be dispatched from another thread.
            runOnUIThread(() -> close());
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch(event.getEventType()) {
            case APP_DISCONNECTED:
                onDisconnected();
                break;
            default:
                break;
        }
    }
}
