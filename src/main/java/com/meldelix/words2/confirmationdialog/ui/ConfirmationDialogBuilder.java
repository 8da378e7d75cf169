/*
 * Turns a ConfirmationDialogData and up to three button listeners into an Android Dialog that uses
 * R.layout.dialog_themed. Callers give the data with setBasicData and the listeners with the
 * setters, then call getResult. The data must be set before getResult, which reads its context on
 * its first line. Each of the three listener kinds ends up as a DialogClickListener. A
 * FragmentDialogOnClickListener is first wrapped into a DialogInterface listener that dismisses
 * the dialog, and that listener is then wrapped into a DialogClickListener. getResult hands each
 * listener the dialog it builds before attaching it to its button, so getDialog returns that
 * dialog when the button is clicked.
 */
package com.meldelix.words2.confirmationdialog.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;

/**
 * Builds a confirmation dialog from its data: title, optional image, message and up to three
 * buttons (negative, neutral, positive). A button shows only when its text is set; its listener is
 * given the dialog so it can close it.
 */
public class ConfirmationDialogBuilder
{
    /**
     * Must be set by setBasicData before getResult runs; getResult reads it without a null check.
     */
    protected ConfirmationDialogData dialogData;
    /**
     * Each of these three may be null, which leaves the matching visible button just closing the
     * dialog.
     */
    protected DialogClickListener positiveListener;
    protected DialogClickListener neutralListener;
    protected DialogClickListener negativeListener;
    /**
     * Holds the dialog from the latest getResult call; each call replaces it.
     */
    protected Dialog resultDialog;

    public ConfirmationDialogBuilder()
    {
    }

    /**
     * Listeners may be set before or after this; getResult reads the data and the listeners
     * together at call time.
     */
    public void setBasicData(ConfirmationDialogData dialogData)
    {
        this.dialogData = dialogData;
    }

    public void setPositiveListener(DialogClickListener listener)
    {
        this.positiveListener = listener;
    }

    public void setNeutralListener(DialogClickListener listener)
    {
        this.neutralListener = listener;
    }

    public void setNegativeListener(DialogClickListener listener)
    {
        this.negativeListener = listener;
    }

    /**
     * A DialogInterface listener hears the button's click with the dialog and the button's
     * DialogInterface.BUTTON_ constant.
     */
    public void setPositiveListener(DialogInterface.OnClickListener listener)
    {
        // Passing null clears the positive listener, because wrap returns null for a null
        // listener.
        setPositiveListener(wrap(listener, DialogInterface.BUTTON_POSITIVE));
    }

    public void setNeutralListener(DialogInterface.OnClickListener listener)
    {
        setNeutralListener(wrap(listener, DialogInterface.BUTTON_NEUTRAL));
    }

    public void setNegativeListener(DialogInterface.OnClickListener listener)
    {
        setNegativeListener(wrap(listener, DialogInterface.BUTTON_NEGATIVE));
    }

    /**
     * A FragmentDialogOnClickListener set on a button hears that button's click after the dialog
     * is closed.
     */
    public void setPositiveListener(FragmentDialogOnClickListener listener)
    {
        // The listener is wrapped twice: first into a DialogInterface listener that dismisses the
        // dialog, then into a DialogClickListener by the other wrap.
        setPositiveListener(wrap(listener, DialogInterface.BUTTON_POSITIVE));
    }

    public void setNeutralListener(FragmentDialogOnClickListener listener)
    {
        setNeutralListener(wrap(listener, DialogInterface.BUTTON_NEUTRAL));
    }

    public void setNegativeListener(FragmentDialogOnClickListener listener)
    {
        setNegativeListener(wrap(listener, DialogInterface.BUTTON_NEGATIVE));
    }

    /**
     * The callback is chosen from the captured button constant, not from the which argument. Any
     * value other than POSITIVE or NEUTRAL calls onNegativeClicked.
     */
    private static DialogInterface.OnClickListener wrap(final FragmentDialogOnClickListener listener, final int button)
    {
        return listener == null ? null : (dialog, which) -> {
            dialog.dismiss();
            if (button == DialogInterface.BUTTON_POSITIVE) listener.onPositiveClicked();
            else if (button == DialogInterface.BUTTON_NEUTRAL) listener.onNeutralClicked();
            else listener.onNegativeClicked();
        };
    }

    /**
     * The which value is fixed here when wrapping. The returned listener looks up its dialog only
     * when clicked, so it depends on setupButton having called setDialog first.
     */
    private static DialogClickListener wrap(final DialogInterface.OnClickListener listener, final int which)
    {
        if (listener == null) {
            return null;
        }
        return new DialogClickListener() {
            @Override
            public void onClick(View view)
            {
                // getDialog is the inherited DialogClickListener method. It returns the dialog
                // passed in by setupButton, or null if none was passed yet.
                listener.onClick(getDialog(), which);
            }
        };
    }

    /**
     * Builds a new Dialog on every call, but the listener objects are reused. Each call rebinds
     * them to the newest dialog, so a listener shared by two results always receives the most
     * recent one.
     */
    public Dialog getResult()
    {
        Context context = this.dialogData.getContext();
        final Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView adds content, so this step stays
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_themed);
        // The transparent window background lets the layout draw its own background in place of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        TextView titleView = (TextView) dialog.findViewById(R.id.textview_confirmation_dialog_title);
        // A null title or message hides its view; an empty string still leaves the view visible.
        setTextOrHide(titleView, this.dialogData.getTitleTxt());
        TextView messageView = (TextView) dialog.findViewById(R.id.textview_confirmation_dialog_message);
        setTextOrHide(messageView, this.dialogData.getMessagetxt());

        View imageView = dialog.findViewById(R.id.layout_confirmation_dialog_image);
        // The bitmap wins over the resource id: with both set, only the bitmap is used. An id of 0
        // means no image, and the view is hidden when neither is given.
        if (imageView != null) {
            if (this.dialogData.getBitmap() != null) {
                imageView.setBackground(new BitmapDrawable(context.getResources(), this.dialogData.getBitmap()));
                imageView.setVisibility(View.VISIBLE);
            } else if (this.dialogData.getImage() != 0) {
                imageView.setBackgroundResource(this.dialogData.getImage());
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

        // The buttons are set up in the order negative, neutral, positive, each with its own text
        // and listener.
        setupButton(dialog, R.id.button_confirmation_dialog_negative, this.dialogData.getNegativetxt(), this.negativeListener);
        setupButton(dialog, R.id.button_confirmation_dialog_neutral, this.dialogData.getNeutraltxt(), this.neutralListener);
        setupButton(dialog, R.id.button_confirmation_dialog_positive, this.dialogData.getPositivetxt(), this.positiveListener);

        // Width is applied only after setDialogWidth was called. Window.setLayout takes it as
        // pixels or a LayoutParams constant, and the height wraps its content.
        if (this.dialogData.getDialogWidth() != null) {
            dialog.getWindow().setLayout(this.dialogData.getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        this.resultDialog = dialog;
        return dialog;
    }

    private static void setTextOrHide(TextView view, String text)
    {
        // A layout without this view id is skipped without error.
        if (view == null) {
            return;
        }
        if (text != null) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * A button with text but no listener just closes the dialog.
     */
    private static void setupButton(final Dialog dialog, int buttonId, String text, DialogClickListener listener)
    {
        Button button = (Button) dialog.findViewById(buttonId);
        // If the layout lacks this id, the listener is never given the dialog.
        if (button == null) {
            return;
        }
        // The dialog is handed over even when the button is then hidden.
        if (listener != null) {
            listener.setDialog(dialog);
        }
        if (text != null) {
            button.setText(text);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(listener != null ? listener : v -> dialog.dismiss());
        } else {
            // A null text hides the button even when a listener was set, so that listener never
            // fires.
            button.setVisibility(View.GONE);
        }
    }

    /**
     * A button's click handler; it is given the dialog it belongs to.
     */
    public static abstract class DialogClickListener implements View.OnClickListener
    {
        /**
         * Null until setupButton passes the dialog built by getResult.
         */
        private Dialog dialog;

        public void setDialog(Dialog dialog)
        {
            this.dialog = dialog;
        }

        public Dialog getDialog()
        {
            return dialog;
        }
    }

    /**
     * The result of a confirmation dialog shown for a fragment or navigator.
     */
    public interface FragmentDialogOnClickListener
    {
        void onPositiveClicked();

        void onNegativeClicked();

        void onNeutralClicked();
    }

    /**
     * A FragmentDialogOnClickListener that also hears a cancel of the dialog.
     */
    public interface FragmentDialogOnClickAndOnCancelListener extends FragmentDialogOnClickListener
    {
        void onCancelled();
    }
}
