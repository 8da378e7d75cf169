/*
 * A confirmation dialog that shows a title, a subtitle, a button and an optional check mark. init
 * loads the layout, binds the views through bindViews and fills them. A timeout of zero or more
 * hides the button and schedules dismiss. setSubtitleTextSize depends on init having bound mTitle.
 */
package com.meldelix.words2.confirmationdialog.ui;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.wwf2.free.R;

public class ConfirmationDialogView extends DialogMvpView<DialogMvpPresenter, DialogMvpModel.DialogMvpData> {

  /**
   * Nullable because the optional lookup fills this field, and it can be null when the layout
   * lacks the view; init checks it before use.
   */
  @Nullable
  @BindView(R.id.dialog_confirmation_checkmark)
  ImageView mCheckMark;
  @BindView(R.id.dialog_confirmation_title)
  Title mTitle;
  @BindView(R.id.dialog_confirmation_button)
  OneButton mButton;

  public ConfirmationDialogView(final DialogMvpPresenter presenter, final Activity activity) {
    super(presenter, activity);
  }

  public void init(final String titleText,
                   final String subtitleText,
                   final String buttonText,
                   final boolean showCheckMark,
                   final int dialogTimeoutMs) {
    super.init();

    // The layout must be set before bindViews, since the binding searches the window's decor view
    // for these ids.
    this.setContentView(R.layout.dialog_confirmation);
    bindViews(this);

    mTitle.init(titleText, subtitleText);
    mButton.init(this, buttonText);

    if (showCheckMark && null != mCheckMark) {
      mCheckMark.setVisibility(View.VISIBLE);
    }

    // Any value from 0 up hides the button and posts dismiss with that delay, so 3000 closes the
    // dialog after three seconds; a negative value keeps the button visible and schedules nothing.
    if (dialogTimeoutMs >= 0) { //don't show the button, dismiss the dialog after a timeout
      mButton.setVisibility(View.GONE);
      UIUtils.runOnUIThreadDelayed(this::dismiss, dialogTimeoutMs);
    }
  }

  /**
   * Needs init to have run first, since mTitle is assigned only during binding.
   */
  public void setSubtitleTextSize(int sizeInDp) {
    mTitle.setSubtitleTextSize(sizeInDp);
  }

  @Override
  public void onPositiveButtonPressed() {
    this.dismiss();
  }

  // Binds the views; when the instrumented SDK is disabled, through the dialog's own binding.
  public static Unbinder bindViews(Dialog dialog) {
    // When the butterknife SDK is disabled, the binding's lookups give the fields placeholders.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    // The cast means this path works only for a ConfirmationDialogView; any other dialog throws
    // ClassCastException here.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new ConfirmationDialogView_ViewBinding((ConfirmationDialogView) dialog);
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    // With the library enabled, the standard bind is timed by StartTimeStats under the
    // "butterknife" tag.
    Unbinder unbinder = ButterKnife.bind(dialog);
    instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    return unbinder;
  }

}
