/*
 * Shows a two-button dialog with a title, a subtitle and an avatar, and passes button presses on
 * to its presenter. The base dialog class drives setup: buildObjectGraph creates a dependency
 * component from the presenter data and result callback and injects this view, while init sets the
 * layout and binds the four annotated fields. The setters and loadAvatar write into those bound
 * views, so they may only be called after init.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter$DialogResultCallback;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf2.free.R;

public class TwoButtonAvatarDialogView extends
  BaseDialogView<TwoButtonAvatarDialogPresenter, TwoButtonAvatarDialogPresenterData, Void>
{
  @BindView(R.id.dialog_title)
  TextView mTitle;

  @BindView(R.id.dialog_subtitle)
  TextView mSubtitle;

  @BindView(R.id.dialog_buttons)
  TwoButton mTwoButton;

  @BindView(R.id.avatar)
  AvatarView mAvatarView;

  public TwoButtonAvatarDialogView(Activity activity,
                                   TwoButtonAvatarDialogPresenterData presenterData,
                                   BaseDialogPresenter$DialogResultCallback<Void> callback)
  {
    super(activity, presenterData, callback);
  }

  @Override
  public void buildObjectGraph()
  {
    // The module receives this view together with the presenter data and callback held by the base
    // class, so those fields must be populated before this runs.
    W2ComponentProvider.get().newTwoButtonAvatarDialogDxComponent(
      new TwoButtonAvatarDialogDxModule(this, this.presenterData, this.callback)).inject(this);
  }

  @Override
  public void init()
  {
    super.init();
    // The layout must be set before binding, since binding searches the window's view tree for the
    // annotated ids; the returned unbinder is not kept.
    setContentView(R.layout.dialog_two_button_avatar);
    trackedButterKnifeBind(this);
  }

  public void setDialogTitle(String title)
  {
    mTitle.setText(title);
  }

  public void setDialogSubtitle(String subtitle)
  {
    mSubtitle.setText(subtitle);
  }

  public void setupButtons(String strPositive, String strNegative)
  {
    // Passes this dialog to the TwoButton along with both labels; the onPositiveButtonPressed and
    // onNegativeButtonPressed overrides below forward to the presenter.
    mTwoButton.init(this, strPositive, strNegative);
  }

  public void loadAvatar(AvatarViewData data)
  {
    mAvatarView.loadAvatar(data);
  }

  @Override
  public void onNegativeButtonPressed()
  {
    presenter.onNegativeButtonPressed();
  }

  @Override
  public void onPositiveButtonPressed()
  {
    presenter.onPositiveButtonPressed();
  }

  // SafeDK wrapper: when the butterknife SDK is disabled, the dialog's own binding gives placeholders
  public static Unbinder trackedButterKnifeBind(Dialog dialog)
  {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new TwoButtonAvatarDialogView_ViewBinding((TwoButtonAvatarDialogView) dialog);
    }
    // With the SDK enabled, ButterKnife.bind resolves the binding for this dialog, and its
    // duration is recorded between start and stop measurements.
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    Unbinder unbinder = ButterKnife.bind(dialog);
    startTimeStats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    return unbinder;
  }
}
