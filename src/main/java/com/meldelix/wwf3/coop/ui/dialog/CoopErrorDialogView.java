/*
 * Dialog view for coop errors. During construction it inflates its layout and binds the title,
 * body and dismiss button with ButterKnife. It shows the text from CoopErrorDialogData, and it
 * routes both the dismiss button and the back key to the presenter's positive-button handler.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel.DialogMvpData;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words3.R;

public class CoopErrorDialogView extends DialogMvpView<CoopErrorDialogPresenter, DialogMvpData> {

  @BindView(R.id.dialog_coop_title_text) TextView mTitleTextView;
  @BindView(R.id.dialog_coop_body_text) TextView mBodyTextView;

  public CoopErrorDialogView(@NonNull CoopErrorDialogPresenter presenter, Activity currentActivity) {
    super(presenter, currentActivity);

    // init() runs from the constructor, so the bound text views are ready when the presenter later
    // calls setupView.
    init();
  }

  @Override
  public void init() {
    super.init();
    setContentView(R.layout.dialog_coop_error);
    // Binding must follow setContentView, because before that the bound ids are not in the view
    // hierarchy and the required-view lookups would throw.
    ButterKnife.bind(this);
  }

  void setupView(CoopErrorDialogData errorDialogData) {
    mBodyTextView.setText(errorDialogData.errorMessage());
    mTitleTextView.setText(errorDialogData.title());
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // After the base back handling, this takes the same path as the dismiss button, so a back
    // press also records "okay" and closes the dialog.
    onPositiveButtonPressed();
  }

  @Override
  @OnClick(R.id.dialog_coop_cta_dismiss)
  public void onPositiveButtonPressed() {
    mPresenter.onPositiveButtonClicked();
  }
}
