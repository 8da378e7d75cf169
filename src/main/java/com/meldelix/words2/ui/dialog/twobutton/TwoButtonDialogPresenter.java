package com.meldelix.words2.ui.dialog.twobutton;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;

/**
 * Presenter for a two-button dialog. It reports TRUE for the positive button and FALSE for the
 * negative one.
 */
public class TwoButtonDialogPresenter extends DialogMvpPresenter<DialogMvpModel, TwoButtonDialogView, DialogMvpModel.DialogMvpData, Boolean>
{
    private String title;
    private String message;
    /**
     * Both labels stay null unless the four-argument setTitle is used, and they are passed to the
     * view as they are.
     */
    private CharSequence negativeButtonText;
    private String positiveButtonText;
    private DialogInterface.OnCancelListener cancelListener;

    public TwoButtonDialogPresenter(DialogMvpPresenter.DialogResultCallback<Boolean> callback)
    {
        super(callback);
    }

    @Override
    @NonNull
    protected TwoButtonDialogView buildDialogView()
    {
        // The activity reference can come back empty once the activity is gone. Fail here rather
        // than build a dialog with no context.
        if (mActivity.get() == null)
        {
            throw new NullPointerException("Current Activity is null");
        }
        return new TwoButtonDialogView(this, mActivity.get());
    }

    @Override
    @UiThread
    protected void prepareForShow()
    {
        // Only the top view is set up, and only once. An initialized view is not set up again.
        if (!mDialogViewStack.peek().isInitialized())
        {
            DialogMvpView view = mDialogViewStack.peek();
            // Any other kind of view on the stack falls back to the base setup.
            if (view instanceof TwoButtonDialogView)
            {
                TwoButtonDialogView twoButtonDialogView = (TwoButtonDialogView) view;

                //The Dialog hasn't yet been created, and we have enough information to create a standard dialog.
                twoButtonDialogView.init(title, message, positiveButtonText, negativeButtonText);
                // Applied only at first setup, so set the listener before the dialog is shown.
                if (cancelListener != null)
                {
                    twoButtonDialogView.setOnCancelListener(cancelListener);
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
     * Set the title and message on the dialog.
     * @param title the dialog title
     * @param message the dialog message
     * @return this presenter
     */
    public TwoButtonDialogPresenter setTitle(String title, String message)
    {
        this.title = title;
        this.message = message;
        return this;
    }

    /**
     * Set the title, message, and button text all at once.
     * @param negativeButtonText label of the negative button
     * @param positiveButtonText label of the positive button
     * @return this presenter
     */
    public TwoButtonDialogPresenter setTitle(String title, String message, CharSequence negativeButtonText, String positiveButtonText)
    {
        // Here the negative label comes before the positive one, while the view's init takes
        // positive first. For example, setTitle("T", "M", "No", "Yes") puts "Yes" on the positive
        // button.
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        return setTitle(title, message);
    }

    public void setCancelListener(DialogInterface.OnCancelListener listener)
    {
        this.cancelListener = listener;
    }

    /**
     * Intent is to have the view call this when the negative button is pressed.  Will trigger a callback with the value.
     */
    public void onClickNegativeButton()
    {
        // With no callback, the press only dismisses the dialog.
        if (mCallback != null)
        {
            mCallback.onComplete(Boolean.FALSE);
        }
    }

    /**
     * Intent is to have the view call this when the positive button is pressed.  Will trigger a callback with the value.
     */
    public void onClickPositiveButton()
    {
        if (mCallback != null)
        {
            mCallback.onComplete(Boolean.TRUE);
        }
    }
}
