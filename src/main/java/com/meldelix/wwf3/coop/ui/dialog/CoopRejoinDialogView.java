/*
 * A rejoin dialog view that inflates its layout during construction and binds its title, body and
 * container views through ButterKnife. Both buttons and the back key are routed to the presenter.
 * setupView() and setDialogVisibility() let callers change the body text and the container's
 * visibility once init() has run.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words3.R;

public class CoopRejoinDialogView
        extends DialogMvpView<CoopRejoinGameDialogPresenter, DialogMvpModel.DialogMvpData> {

    @BindView(R.id.dialog_coop_title_text)
    TextView mTitleTextView;

    @BindView(R.id.dialog_coop_body_text)
    TextView mBodyTextView;

    @BindView(R.id.dialog_coop_layout)
    ViewGroup mDialogLayout;

    public CoopRejoinDialogView(@NonNull CoopRejoinGameDialogPresenter presenter, Activity activity) {
        super(presenter, activity);

        // init() runs from the constructor, so the bound views exist before any call to
        // setupView() or setDialogVisibility() can reach them.
        init();
    }

    public void setupView(String message) {
        mBodyTextView.setText(message);
    }

    @Override
    public void init() {
        super.init();

        setContentView(R.layout.dialog_coop_rejoin);
        ButterKnife.bind(this);
    }

    public void setDialogVisibility(int visibility) {
        mDialogLayout.setVisibility(visibility);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back press counts as the negative button, so the presenter receives
        // onNegativeButtonClicked() after the default back handling.
        onNegativeButtonPressed();
    }

    @Override
    @OnClick(R.id.dialog_coop_cta_one)
    public void onPositiveButtonPressed() {
        mPresenter.onPositiveButtonClicked();
    }

    @Override
    @OnClick(R.id.dialog_coop_cta_two)
    public void onNegativeButtonPressed() {
        mPresenter.onNegativeButtonClicked();
    }
}
