/*
 * Shows the co-op rejoin prompt as a dialog. The constructor calls init, which inflates the rejoin
 * layout and binds the annotated views, and setupView then fills the title, the body and the first
 * button. Button taps and the back key are passed on to the presenter, with back handled the same
 * as a tap on the second button.
 */
package com.meldelix.wwf3.coop.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.widget.RoundedButton;
import com.meldelix.words3.R;

/**
 * This class represents the dialog view for Rejoin game of coop mode.
 */
public class CoopRejoinDialogView extends DialogMvpView<CoopRejoinGameDialogPresenter, DialogMvpModel.DialogMvpData> {

  // view elements

  @BindView(R.id.dialog_coop_layout)
  ViewGroup mDialogLayout;

  @BindView(R.id.dialog_coop_title_text)
  TextView mTitleTextView;

  @BindView(R.id.dialog_coop_body_text)
  TextView mBodyTextView;

  @BindView(R.id.dialog_coop_cta_one)
  RoundedButton mPositiveButton;
  public CoopRejoinDialogView(CoopRejoinGameDialogPresenter presenter, Activity activity) {
    super(presenter, activity);
    // init runs inside the constructor, so the views are bound before any caller can reach
    // setupView.
    init();
  }

  public void setupView(String title, String body) {
    mTitleTextView.setText(title);
    mBodyTextView.setText(body);
    mPositiveButton.setText(title);
  }

  @Override
  public void init() {
    super.init();

    // The content view must be set before binding, because binding looks the views up in the
    // dialog's content.
    setContentView(R.layout.dialog_coop_rejoin);
    safedk_ButterKnife_bind_03b3b1a8950dc34eecb67f9adddefb3c(this);
  }

  /**
   * Changes only the inner layout's visibility (View.VISIBLE, INVISIBLE or GONE); the dialog
   * itself is neither shown nor dismissed here.
   */
  public void setDialogVisibility(int visibility) {
    mDialogLayout.setVisibility(visibility);
  }

  @Override
  public void onBackPressed() {
    // Default back handling runs first, and then the presenter receives the same call as for the
    // second button.
    super.onBackPressed();
    onNegativeButtonPressed();
  }

  @Override
  @OnClick(R.id.dialog_coop_cta_one)
  public void onPositiveButtonPressed() {
    presenter.onPositiveButtonClicked();
  }

  @Override
  @OnClick(R.id.dialog_coop_cta_two)
  public void onNegativeButtonPressed() {
    // The second button has no field in this class; it is wired only through this click
    // annotation.
    presenter.onNegativeButtonClicked();
  }

  // SafeDK-instrumented wrapper: skips binding when the ButterKnife SDK is disabled
  public static Unbinder safedk_ButterKnife_bind_03b3b1a8950dc34eecb67f9adddefb3c(Dialog dialog) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    // When disabled, nothing is bound and null is returned, so the annotated fields keep their
    // default null.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    Unbinder unbinder = ButterKnife.bind(dialog);
    instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    return unbinder;
  }
}
