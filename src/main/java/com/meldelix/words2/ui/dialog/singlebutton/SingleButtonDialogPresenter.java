/*
 * Drives a one-button dialog. The caller stores a title, a message and an optional cancel listener
 * through the setters, and prepareForShow later writes them into the view built by
 * buildDialogView. A button press reaches onClickPositiveButton, which reports true to the
 * callback given at construction.
 */
package com.meldelix.words2.ui.dialog.singlebutton;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;

public class SingleButtonDialogPresenter extends DialogMvpPresenter<DialogMvpModel, SingleButtonDialogView, DialogMvpModel.DialogMvpData, Boolean>
{
    private String title;
    private String message;

    private DialogInterface.OnCancelListener cancelListener;

    public SingleButtonDialogPresenter(DialogMvpPresenter.DialogResultCallback<Boolean> callback)
    {
        super(callback);
    }

    @Override
    @NonNull
    protected SingleButtonDialogView buildDialogView()
    {
        // The activity is read through a reference whose get can return null once the activity is
        // gone, so building fails fast here.
        if (mActivity.get() == null)
        {
            throw new NullPointerException("Current Activity is null");
        }
        return new SingleButtonDialogView(this, mActivity.get());
    }

    @Override
    @UiThread
    protected void prepareForShow()
    {
        // Only an uninitialized top view is set up, so a view already in place is not rebuilt.
        if (!mDialogViewStack.peek().isInitialized())
        {
            DialogMvpView view = mDialogViewStack.peek();
            if (view instanceof SingleButtonDialogView)
            {
                SingleButtonDialogView singleButtonDialogView = (SingleButtonDialogView) view;
                //The Dialog hasn't yet been created, and we have enough information to create a standard dialog.
                singleButtonDialogView.init(title, message);
                // The listener is attached only during this first setup, so setCancelListener must
                // be called before the dialog is first shown.
                if (cancelListener != null)
                {
                    singleButtonDialogView.setOnCancelListener(cancelListener);
                }
            }
            else
            {
                super.prepareForShow();
            }
        }
    }

    @Override
    @NonNull
    protected DialogMvpModel buildModel()
    {
        return null;
    }


    /**
     * The values are read only when prepareForShow sets up the view, so call this before showing.
     * It returns this so calls can be chained.
     */
    public SingleButtonDialogPresenter setTitle(String title, String message)
    {
        this.title = title;
        this.message = message;
        return this;
    }

    public void setCancelListener(DialogInterface.OnCancelListener listener)
    {
        this.cancelListener = listener;
    }

    public void onClickPositiveButton()
    {
        if (mCallback != null)
        {
            mCallback.onComplete(true);
        }
    }
}
