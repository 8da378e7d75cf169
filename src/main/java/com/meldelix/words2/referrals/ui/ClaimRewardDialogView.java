/*
 * Claim-reward dialog. init sets up an untitled full-screen window, inflates the layout, binds the
 * views, and creates a RecyclerView adapter driven by the dialog's lifecycle. setupView then fills
 * the texts, flags, avatar and reward items from ClaimRewardDialogData, turning each reward into a
 * ClaimRewardItemPresenter in a horizontal list. The CTA button calls the presenter's listener
 * with the response value and closes the dialog; the info button only calls the listener.
 */
package com.meldelix.words2.referrals.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class ClaimRewardDialogView extends DialogMvpView<ClaimRewardDialogPresenter, ClaimRewardDialogData>
{

  /**
   * Created in init and given the item presenters in setupView. It is attached to the list only
   * when there is at least one reward.
   */
  private RecyclerViewAdapter adapter;

  @BindView(R.id.title_text)
  TextView mTitleTextView;

  @BindView(R.id.reward_title_text)
  TextView mRewardTitleTextView;

  @BindView(R.id.subheader_text)
  TextView mSubheaderTextView;

  @BindView(R.id.cta_button)
  TextView mCTAButton;

  @BindView(R.id.info_button)
  ImageView mInfoButton;

  @BindView(R.id.top_items_container)
  FrameLayout mTopItemsContainer;

  @BindView(R.id.wallet_view)
  View mWalletView;

  @BindView(R.id.gift_image_view)
  ImageView mGiftImageView;

  @BindView(R.id.profile_avatar_view)
  AvatarView mProfileAvatarView;

  @BindView(R.id.items_container)
  RecyclerView mRecyclerView;

  @BindView(R.id.divider)
  ImageView mDivider;

  public ClaimRewardDialogView(ClaimRewardDialogPresenter presenter, Activity activity)
  {
    super(presenter, activity, R.style.Theme_BaseDialog);
    init();
  }

  @Override
  public void init()  {
    // Window features must be requested before setContentView, which is why these calls come
    // first.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setCancelable(true);
    getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // The layout must be set before binding, because binding looks up the annotated ids in this
    // content.
    setContentView(R.layout.dialog_claim_reward);

    bindViews(this);
    // The adapter takes the fragment-mvp lifecycle: the dialog's states are passed on to it.
    com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay adapterLifecycle = new com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay();
    // The dialog's DESTROYED stays DESTROYED, VISIBLE becomes RESUMED, and any other state becomes
    // PAUSED. Items therefore see RESUMED only while the dialog is visible.
    mViewLifecycleListener.observeLifecycle().subscribe(state -> adapterLifecycle.sendLifecycleChange(
        state == com.meldelix.words2.presenter.MvpFragment.LifecycleState.DESTROYED ? com.meldelix.words2.base.fragmentmvp.MvpFragment.LifecycleState.DESTROYED
            : state == com.meldelix.words2.presenter.MvpFragment.LifecycleState.VISIBLE ? com.meldelix.words2.base.fragmentmvp.MvpFragment.LifecycleState.RESUMED
            : com.meldelix.words2.base.fragmentmvp.MvpFragment.LifecycleState.PAUSED));
    adapter = new RecyclerViewAdapter(new com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener(adapterLifecycle));

    initialized = true;
  }

  public void setupView(ClaimRewardDialogData data) {
    mTitleTextView.setText(data.titleText());
    mRewardTitleTextView.setText(data.rewardTitleText());
    mSubheaderTextView.setText(data.subHeaderText());
    // A null CTA text, the builder's default, keeps whatever text the layout gives the button.
    if (data.ctaButtonText() != null) {
      mCTAButton.setText(data.ctaButtonText());
    }
    mInfoButton.setVisibility(data.shouldShowInfoButton() ? View.VISIBLE : View.GONE);
    mGiftImageView.setVisibility(data.shouldShowGiftImageView() ? View.VISIBLE : View.GONE);
    // The wallet is only ever hidden here, never shown, so with the flag true it keeps its layout
    // visibility.
    if (!data.shouldShowCoinBalance()) {
      mWalletView.setVisibility(View.GONE);
    }

    // avatarUser must not be null, because its id, picture URL and letter are read without a
    // check.
    User user = data.avatarUser();
    // One pixel size is used for both width and height, so the avatar is square.
    int avatarSize = getContext().getResources().getDimensionPixelSize(R.dimen.claim_reward_avatar_size);
    AvatarViewData avatarViewData = AvatarViewData.builder()
                                                  .userId(user.getUserId())
                                                  .avatarUrl(user.getProfilePictureURL())
                                                  .editOverlayVisibility(View.GONE)
                                                  .avatarResource(R.drawable.default_avatar_background)
                                                  .avatarDefaultLoadingResource(R.drawable.default_avatar_background)
                                                  .avatarWidth(avatarSize)
                                                  .avatarHeight(avatarSize)
                                                  .letterText(user.getTileDisplayLetter())
                                                  .build();
    mProfileAvatarView.loadAvatar(avatarViewData);

    // No rewards to show.
    if (data.rewardItemData().isEmpty()) {
      mDivider.setVisibility(View.GONE);
      mRewardTitleTextView.setVisibility(View.GONE);
      mRecyclerView.setVisibility(View.GONE);
      return;
    }

    //Setup rewards.
    List itemPresenters = new ArrayList<>();
    for (ClaimRewardItemData itemData : data.rewardItemData()) {
      ClaimRewardItemPresenter p = new ClaimRewardItemPresenter(itemData);
      // Every item after the first gets a left margin, which spaces the items without padding the
      // start. For example, three items give margins to the second and third only.
      if (!itemPresenters.isEmpty()) {
        p.setMargins(getContext().getResources().getDimensionPixelSize(R.dimen.claim_reward_item_margin), 0, 0, 0);
      }
      itemPresenters.add(p);
    }

    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    // Change animations are turned off only when the list uses a SimpleItemAnimator, so updated
    // items redraw without a change animation.
    RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
    if (animator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
    }
    adapter.setPresenters(itemPresenters);
    mRecyclerView.setAdapter(adapter);
  }

  @OnClick(R.id.cta_button)
  void onClaimCTAClicked()
  {
    ClaimRewardDialogPresenter presenter = this.presenter;
    // The claim reaches the listener only if one exists, but the dialog closes either way.
    if (presenter.listener != null) {
      presenter.listener.onRewardClaim(presenter.responseData);
    }
    presenter.close();
  }

  @OnClick(R.id.info_button)
  void onInfoButtonClicked()
  {
    ClaimRewardDialogPresenter presenter = this.presenter;
    // Unlike the CTA, this handler leaves the dialog open.
    if (presenter.listener != null) {
      presenter.listener.onInfoButtonClicked();
    }
  }

  // Binds views through SafeDK; when butterknife is disabled there, the dialog's own binding gives
  // placeholders.
  public static Unbinder bindViews(Dialog dialog)
  {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The cast means this path works only for a ClaimRewardDialogView; any other Dialog throws
      // ClassCastException here.
      return new ClaimRewardDialogView_ViewBinding((ClaimRewardDialogView) dialog);
    }
    // On the enabled path, ButterKnife.bind is timed under the butterknife key, with the same
    // signature string used to start and stop the measurement.
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife",
            "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    Unbinder unbinder = ButterKnife.bind(dialog);
    startTimeStats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
    return unbinder;
  }
}
