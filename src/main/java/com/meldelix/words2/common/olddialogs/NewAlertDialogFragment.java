/*
 * Shows an alert whose content is fixed by a parcelable builder kept in the fragment's arguments,
 * so the same alert can be rebuilt after the system recreates the fragment. The builder
 * constructor stores it, getBuilder reads it back lazily, and onCreateDialog turns its fields into
 * an AlertDialog. Every button click or cancel looks up the listener at that moment.
 */
package com.meldelix.words2.common.olddialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import android.support.v4.app.Fragment;

import com.meldelix.wwf2.free.R;

/**
 * An alert built from a NewAlertDialogFragment$Builder: title, message, an optional progress bar
 * or text field, and up to three buttons. Button presses and cancels go, with the dialog id and
 * the text field's text, to the hosting activity if it listens, else to the parent fragment.
 */
public class NewAlertDialogFragment extends DialogIdDialogFragment
{
    static final String BUILDER_KEY = "new_alert_dialog_builder";

    /**
     * Null after the system recreates the fragment through the empty constructor, until getBuilder
     * restores it from the arguments.
     */
    private NewAlertDialogFragment$Builder builder;
    /**
     * Set only when the builder enables text input; otherwise it stays null and listeners get null
     * for the text.
     */
    private EditText editText;

    /**
     * Told about the alert's buttons and cancel, with the alert's dialog id.
     */
    public interface INewAlertDialogFragmentListener
    {
        void onPositiveButtonClicked(int dialogId, String text);

        void onNeutralButtonClicked(int dialogId, String text);

        void onNegativeButtonClicked(int dialogId, String text);

        void onDialogCanceled(int dialogId);
    }

    /**
     * Required for the system to recreate the fragment; the builder then comes from the arguments
     * alone.
     */
    public NewAlertDialogFragment()
    {
    }

    public NewAlertDialogFragment(NewAlertDialogFragment$Builder builder)
    {
        this.builder = builder;
        Bundle arguments = new Bundle();
        arguments.putParcelable(BUILDER_KEY, builder);
        setArguments(arguments);
        // Applies the builder's cancelable flag to the fragment as well as to the dialog built
        // later, so back presses and outside taps follow it.
        setCancelable(builder.cancelable);
    }

    /**
     * An alert with a title, a message and an OK button.
     */
    public static NewAlertDialogFragment createGeneralOkayDialog(Context context, int dialogId, String title, String message)
    {
        return new NewAlertDialogFragment$Builder(context, dialogId)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.common_dialog_ok)
                .create();
    }

    /**
     * A non-cancelable alert with a title and a spinning progress bar.
     */
    public static NewAlertDialogFragment createGeneralProgressDialog(Context context, int dialogId, String title)
    {
        // setCancelable(false) stops back presses and outside taps from closing this alert.
        return new NewAlertDialogFragment$Builder(context, dialogId)
                .setTitle(title)
                .setProgressBarVisible(true)
                .setCancelable(false)
                .create();
    }

    @Override
    public int getDialogId()
    {
        return getBuilder().themeResId;
    }

    private NewAlertDialogFragment$Builder getBuilder()
    {
        // Reads the builder back after recreation, when the field is null but the arguments
        // survived; it stays null if there are no arguments.
        if (builder == null && getArguments() != null) {
            builder = getArguments().getParcelable(BUILDER_KEY);
        }
        return builder;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        final NewAlertDialogFragment$Builder data = getBuilder();
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        if (data.title != null) {
            alert.setTitle(data.title);
        }
        if (data.message != null) {
            alert.setMessage(data.message);
        }
        // A single vertical, horizontally centred container holds both views; when both are
        // enabled, the progress bar sits above the text field.
        if (data.progressBarVisible || data.textInputEnabled) {
            LinearLayout content = new LinearLayout(getActivity());
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER_HORIZONTAL);
            if (data.progressBarVisible) {
                content.addView(new ProgressBar(getActivity()));
            }
            if (data.textInputEnabled) {
                editText = new EditText(getActivity());
                editText.setInputType(data.editTextInputType);
                if (data.editTextHint != null) {
                    editText.setHint(data.editTextHint);
                }
                // Only a length of zero or more adds a limit, so a negative value means no limit
                // and zero blocks all typing.
                if (data.editTextMaxLength >= 0) {
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(data.editTextMaxLength)});
                }
                if (data.editTextDefaultText != null) {
                    // Set after the length filter, and TextView also filters setText, so with a
                    // limit of 5 a default of "abcdefg" shows as "abcde".
                    editText.setText(data.editTextDefaultText);
                }
                content.addView(editText);
            }
            alert.setView(content);
        }
        if (data.positiveButtonText != null) {
            alert.setPositiveButton(data.positiveButtonText, (dialog, which) -> {
                // The listener is looked up at click time, so an activity recreated since the
                // dialog was built still gets the call.
                INewAlertDialogFragmentListener listener = getListener();
                if (listener != null) {
                    listener.onPositiveButtonClicked(getDialogId(), getEnteredText());
                }
            });
        }
        if (data.neutralButtonText != null) {
            alert.setNeutralButton(data.neutralButtonText, (dialog, which) -> {
                INewAlertDialogFragmentListener listener = getListener();
                if (listener != null) {
                    listener.onNeutralButtonClicked(getDialogId(), getEnteredText());
                }
            });
        }
        if (data.negativeButtonText != null) {
            alert.setNegativeButton(data.negativeButtonText, (dialog, which) -> {
                INewAlertDialogFragmentListener listener = getListener();
                if (listener != null) {
                    listener.onNegativeButtonClicked(getDialogId(), getEnteredText());
                }
            });
        }
        alert.setCancelable(data.cancelable);
        Dialog dialog = alert.create();
        // Zero leaves the window's default gravity, and the window can be null, so it is checked
        // first.
        if (data.gravity != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(data.gravity);
        }
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        // Calls super first, then tells the listener; no text is passed on cancel.
        super.onCancel(dialog);
        INewAlertDialogFragmentListener listener = getListener();
        if (listener != null) {
            listener.onDialogCanceled(getDialogId());
        }
    }

    private String getEnteredText()
    {
        return editText != null ? editText.getText().toString() : null;
    }

    private INewAlertDialogFragmentListener getListener()
    {
        // The activity wins: when both it and the parent fragment listen, only the activity is
        // told.
        if (getActivity() instanceof INewAlertDialogFragmentListener) {
            return (INewAlertDialogFragmentListener) getActivity();
        }
        Fragment parent = getParentFragment();
        if (parent instanceof INewAlertDialogFragmentListener) {
            return (INewAlertDialogFragmentListener) parent;
        }
        return null;
    }
}
