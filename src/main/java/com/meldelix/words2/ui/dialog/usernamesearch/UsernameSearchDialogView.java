package com.meldelix.words2.ui.dialog.usernamesearch;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.common.widget.EditTextBox;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.words3.R;

/**
 * Search view with a text box, a progress bar and two buttons. Both the positive button and
 * completing the text box start a search.
 */
public class UsernameSearchDialogView extends DialogMvpView<UsernameSearchDialogPresenter, UsernameSearchDialogModel$UsernameSearchData>
{
    /** The text box for the username to search for. */
    @BindView(R.id.matchoftheday_create_dialog_container)
    EditTextBox mEditTextBox;

    /** The Dialog's mProgressBar being
     * used to notify the user of the current work status. */
    @BindView(R.id.imageview_motdstar)
    ProgressBar mProgressBar;

    /** The row of two buttons used to control the dialog. */
    @BindView(R.id.linearlayout_dialog)
    TwoButton mTwoButton;

    public UsernameSearchDialogView(@NonNull final UsernameSearchDialogPresenter presenter, @NonNull final Activity activity)
    {
        super(presenter, activity);
    }

    public UsernameSearchDialogView(@NonNull final UsernameSearchDialogPresenter presenter, @NonNull Activity activity, int style)
    {
        // The style is handed to the base dialog unchanged.
        super(presenter, activity, style);
    }

    /** {@inheritDoc}  */
    @Override
    public void init()
    {
        super.init();

        // Put the Dialog near the top of the screen
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The offset is an eighth of the system display height. For example, 1920 px gives y =
        // 240, counted from the top edge because of the TOP gravity set next.
        getWindow().getAttributes().y = (metrics.heightPixels / 8);
        getWindow().setGravity(Gravity.TOP);

        // Keep the keyboard visible without adjusting the window
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Touches outside the dialog do not cancel it
        setCanceledOnTouchOutside(false);

        // Create the UI
        setContentView(R.layout.dialog_username_search_new);
        // Bind only after setContentView, so the widgets exist.
        ButterKnife.bind(this);
        mTwoButton.init(this);
        mEditTextBox.init(this);
    }

    /** {@inheritDoc} */
    @Override
    public void update(@NonNull UsernameSearchDialogModel$UsernameSearchData data)
    {
        // INVISIBLE keeps the bar's space, so the layout does not shift. While working, false goes
        // to the buttons.
        mProgressBar.setVisibility(data.isWorking() ? View.VISIBLE : View.INVISIBLE);
        mTwoButton.update(!data.isWorking());
    }

    /**
     * The button and keyboard completion share one path, so both schedule the same search.
     */
    @Override
    public void onPositiveButtonPressed()
    {
        // Feed the confirm button with the existing data box
        onEditTextBoxComplete(getEditTextBoxText());
    }

    /**
     * Cancelling only dismisses the dialog and never reports a user to the callback.
     */
    @Override
    public void onNegativeButtonPressed()
    {
        // Dismiss dialog
        dismiss();
    }

    /**
     * Each completion schedules a new search and replaces one that has not yet run.
     */
    @Override
    public void onEditTextBoxComplete(@NonNull String editTextBoxValue)
    {
        // Notify the presenter that the user wants to schedule a search for the given username
        mPresenter.search(editTextBoxValue);
    }

    @NonNull
    @Override
    public String getEditTextBoxText()
    {
        // Pull the current text from the data box
        return mEditTextBox.getText().toString();
    }
}
