package com.meldelix.words2.ui.dialog.mvp;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.Utils;

/**
 * Abstract view class for all MVP dialogs.  Implements basic functionality.  This one will
 * provide callbacks for all of the buttons in the dialog view. By default the listeners for
 * positive, negative and edit box are provided. These should be implemented by the
 * subclassing dialog view.  Callbacks in the presenter will be made based on taking action on
 * those callbacks.  Additional callbacks can be added in the presenter and the view layer.
 */
public abstract class DialogMvpView<P extends DialogMvpPresenter, D extends DialogMvpModel.DialogMvpData> extends BaseDialog
{
    public P mPresenter;
    protected boolean mInitialized;

    public DialogMvpView(@NonNull P presenter, Activity activity)
    {
        // BaseDialog emits VISIBLE during this super call, before the presenter is set.
        super(activity);
        setPresenter(presenter);
        mInitialized = false;

    }

    public DialogMvpView(@NonNull P presenter, Activity activity, int themeId)
    {
        super(activity, themeId);
        setPresenter(presenter);
        mInitialized = false;
    }

    public boolean isInitialized()
    {
        return mInitialized;
    }

    public final void setPresenter(@NonNull P presenter)
    {
        mPresenter = presenter;
    }

    @CallSuper
    public void init()
    {
        // requestFeature must come before content is added. init runs from prepareForShow, before
        // show().
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(getBackgroundDrawable());
        // Back and outside touches cancel, and cancel dismisses, so they also go through the
        // presenter.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        if (shouldBeFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mInitialized = true;
    }

    /**
     * Overridable method to determine if this dialog is full screen.
     *
     * @return Whether this dialog should be full screen.
     */

    public boolean shouldBeFullScreen()
    {
        return true;
    }

    /**
     * Sets the background drawable to be used by the dialog.
     *
     * @return Drawable background.
     */
    @NonNull
    public Drawable getBackgroundDrawable()
    {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    protected void keepStatusBar()
    {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Clears only the fullscreen flag set by init and leaves other window flags as they are.
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
    }

    public void update(@NonNull D data)
    {

    }

    /**
     * Routes dismissal through the presenter so the dialog stack stays consistent
     * regardless of how the dialog is dismissed.
     */
    @Override
    public final void dismiss()
    {
        mPresenter.closeCurrentDialogView();
    }

    final void close()
    {
        // A view that is not showing is not dismissed. The close is reported with the current
        // stack trace, and the view is still monitored for leaks.
        if (this.isShowing()) {
            super.dismiss();
        } else {
            String tag = Utils.getStackTraceString(DialogMvpPresenter.DLOG_CATEGORY.getTag(), Thread.currentThread());
            Words2Application.getInstance().caughtException(new Exception("Attempting to close a dialog that is not showing:" + tag));
        }
        Words2Application.getInstance().monitorForLeak(this);
    }

    public void onPositiveButtonPressed() {}
    public void onNegativeButtonPressed() {}
    public void onEditTextBoxComplete(@NonNull String editText) {}

    @NonNull
    public String getEditTextBoxText()
    {
        return "";
    }

    @Override
    public void onBackPressed() {
        // Cancelling here routes through dismiss and the presenter before APP_BACK_PRESSED is
        // dispatched.
        super.onBackPressed();

        Event event = new Event(Event.Type.APP_BACK_PRESSED);
        EventBus.getInstance().dispatchEvent(event);
    }
}
