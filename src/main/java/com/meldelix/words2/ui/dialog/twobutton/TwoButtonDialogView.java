package com.meldelix.words2.ui.dialog.twobutton;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.words3.R;

/**
 * View for the two-button dialog. Each button dismisses the dialog and then tells the presenter
 * which one was pressed.
 */
public class TwoButtonDialogView extends DialogMvpView<TwoButtonDialogPresenter, DialogMvpModel.DialogMvpData>
{
    @BindView(R.id.button_slot)
    Title mTitle;

    @BindView(R.id.text_slot)
    TwoButton mButtons;

    public TwoButtonDialogView(@NonNull TwoButtonDialogPresenter presenter, Activity activity)
    {
        super(presenter, activity);
    }

    /**
     * Sets up the two-button dialog with the given title and message.
     */
    public void init(@Nullable String title, @Nullable String message)
    {
        super.init();

        setContentView(R.layout.dialog_two_buttons);
        ButterKnife.bind(this);
        mTitle.init(title, message);
        mButtons.init(this);
    }

    /**
     * Sets up the two-button dialog with custom button labels.
     * @param title used to populate the dialog
     * @param message  used to populate the dialog
     * @param positiveButtonText  used to populate the positive button
     * @param negativeButtonText  used to populate the negative button
     */
    public void init(@Nullable String title, @Nullable String message, @Nullable CharSequence positiveButtonText, @Nullable CharSequence negativeButtonText)
    {
        // Same order as the two-argument init: base setup, layout, bind, then widgets. The labels
        // may be null.
        super.init();

        setContentView(R.layout.dialog_two_buttons);
        ButterKnife.bind(this);
        mTitle.init(title, message);
        mButtons.init(this, positiveButtonText, negativeButtonText);
    }

    @Override
    public void onPositiveButtonPressed()
    {
        // Dismiss first, so the TRUE result is reported with the dialog closed.
        dismiss();
        mPresenter.onClickPositiveButton();
    }

    @Override
    public void onNegativeButtonPressed()
    {
        // Dismiss first, so the FALSE result is reported with the dialog closed.
        dismiss();
        mPresenter.onClickNegativeButton();
    }
}
