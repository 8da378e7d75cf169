/*
 * Window for the one-button dialog. init inflates the layout, fills the title widget and registers
 * this view as the button's listener. A press dismisses the window and then tells the presenter.
 */
package com.meldelix.words2.ui.dialog.singlebutton;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words3.R;

public class SingleButtonDialogView extends DialogMvpView<SingleButtonDialogPresenter, DialogMvpModel.DialogMvpData>
{

    @BindView(R.id.imageview_facebook_reconnect_dialog_friends)
    Title mTitle;

    @BindView(R.id.button_creategame_connect_facebook)
    OneButton mButton;


    public SingleButtonDialogView(@NonNull SingleButtonDialogPresenter presenter, Activity activity)
    {
        super(presenter, activity);
    }

    /**
     * Sets up the single-button dialog with the given title and message.
     */
    public void init(@Nullable String title, @Nullable String message)
    {
        super.init();

        setContentView(R.layout.dialog_single_button);
        // Binding must follow setContentView, because the widgets are looked up in the layout just
        // inflated; mTitle and mButton stay null until then.
        ButterKnife.bind(this);
        mTitle.init(title, message);
        mButton.init(this);
    }

    @Override
    public void onPositiveButtonPressed()
    {
        // The window closes before the presenter reports true to its callback.
        dismiss();
        mPresenter.onClickPositiveButton();
    }
}
