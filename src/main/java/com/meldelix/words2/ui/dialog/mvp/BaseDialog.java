/*
 * Wraps an Android Dialog so that it reports its lifecycle through a ViewLifecycleRelay. Every
 * constructor creates the relay and a listener over it, then sends VISIBLE at once. dismiss
 * removes the dialog first and then sends HIDDEN followed by DESTROYED. Subclasses reach these
 * events through mViewLifecycleListener.
 */
package com.meldelix.words2.ui.dialog.mvp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;

import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.presenter.ViewLifecycleListener;
import com.meldelix.words2.presenter.ViewLifecycleRelay;

/**
 * Base dialog class to handle lifecycle event emission on creation and dismissal.
 *
 * DISMISSAL NOTE: for MVP dialogs, use DialogMvpPresenter.closeCurrentDialogView() to
 * keep the presenter stack intact.
 */
public class BaseDialog extends Dialog {
    /**
     * Built around mViewLifecycleRelay, so every state the relay sends passes through this
     * listener.
     */
    protected ViewLifecycleListener mViewLifecycleListener;
    protected ViewLifecycleRelay mViewLifecycleRelay;

    public BaseDialog(@NonNull Context context) {
        super(context);

        // Each constructor ends with this call, so the relay exists and has already sent VISIBLE
        // before any subclass code runs.
        createLifecycleListener();
    }


    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

        createLifecycleListener();
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        createLifecycleListener();
    }

    @CallSuper
    private void createLifecycleListener() {
        this.mViewLifecycleRelay = new ViewLifecycleRelay();
        this.mViewLifecycleListener = new ViewLifecycleListener(mViewLifecycleRelay);
        // VISIBLE is sent when the dialog is constructed, not when show is called.
        this.mViewLifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.VISIBLE);
    }

    /**
     * Dismisses the dialog, then emits the HIDDEN and DESTROYED lifecycle events.
     */
    @Override
    public void dismiss() {
        // The window is dismissed before the events go out. dismiss has no guard, so calling it
        // again sends HIDDEN and DESTROYED again.
        super.dismiss();

        mViewLifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.HIDDEN);
        mViewLifecycleRelay.sendLifecycleChange(MvpFragment.LifecycleState.DESTROYED);
    }

}
