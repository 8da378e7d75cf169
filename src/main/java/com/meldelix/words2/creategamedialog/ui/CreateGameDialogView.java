/*
 * Shows the create-game dialog as a full-width sheet anchored to the bottom of the screen. The
 * presenter builds it and calls bindData. bindData sets up the window, inflates the layout, binds
 * the title and two-button widgets, and fills the title from the data. The confirm button asks the
 * presenter to create the game; the cancel button just dismisses.
 */
package com.meldelix.words2.creategamedialog.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.view.Gravity;
import android.view.WindowManager.LayoutParams;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf2.free.R;

public class CreateGameDialogView extends DialogMvpView<CreateGameDialogPresenter, CreateGameDialogModel.CreateGameData> {

    @BindView(R.id.dialog_create_game_title)
    Title mTitle;

    @BindView(R.id.dialog_create_game_two_button)
    TwoButton mTwoButton;

    CreateGameDialogView(CreateGameDialogPresenter presenter, Activity activity) {
        super(presenter, activity);
    }

    final void bindData(CreateGameDialogModel.CreateGameData data) {
        super.init();

        // Tapping outside closes the dialog without creating a game or calling the result
        // callback.
        setCanceledOnTouchOutside(true);
        LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.DialogAnimation;
        getWindow().setAttributes(lp);

        Point size = new Point();
        // The display size supplies the width for setLayout below, e.g. a display 1080 pixels wide
        // gives a dialog 1080 pixels wide.
        getWindow().getWindowManager().getDefaultDisplay().getSize(size);
        getWindow().setAttributes(lp);

        // The content must be set before binding, because the bindings search the window's decor
        // view.
        setContentView(R.layout.dialog_create_game);
        getWindow().setLayout(size.x, LayoutParams.WRAP_CONTENT);

        bindWithButterKnife(this);

        // The view passes itself to the button widget; the two overrides below handle its presses.
        mTwoButton.init(this);


        mTitle.init(data.title, data.subTitle);
    }

    @Override
    public void onPositiveButtonPressed() {
        // The dialog stays open; the presenter closes it once the model reports a game or an
        // error.
        presenter.createGame();
    }

    @Override
    public void onNegativeButtonPressed() {
        // Closes the dialog without calling the result callback.
        dismiss();
    }

    // Binds the views; while the ButterKnife SDK is disabled, through the dialog's own binding.
    public static Unbinder bindWithButterKnife(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        // Disabled, the binding's lookups give mTitle and mTwoButton placeholders. When enabled,
        // the bind is timed.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // This cast requires the dialog to be a CreateGameDialogView; any other Dialog throws
            // ClassCastException.
            return new CreateGameDialogView_ViewBinding((CreateGameDialogView) dialog);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        // ButterKnife fills the @BindView fields and returns its unbinder.
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    public void onGameLanguageSelected(GameLanguage gameLanguage) {

    }

    public void onGameModeChanged(GameBoardMode gameBoardMode) {

    }

}
