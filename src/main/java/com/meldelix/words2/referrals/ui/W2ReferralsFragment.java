/*
 * Renders the referrals dialog for an MVP presenter in two modes. setupSenderDialog shows the
 * invite controls and background gifts, and setupRecipientDialog shows the avatar and a thanks
 * button. onCreateView inflates the layout, binds the views, injects the adapter through the
 * referrals component and only then attaches the adapter to the rewards RecyclerView. The
 * presenter drives the view through the W2ReferralsView setters, and clicks return to it through
 * the @OnClick handlers; the outer background and the back key both route to onCloseButtonClicked.
 * finishActivity ends the host activity once and notifies the popup manager.
 */
package com.meldelix.words2.referrals.ui;


import com.meldelix.words2.ui.referrals.W2ReferralsViewDxModule;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;

public class W2ReferralsFragment extends MvpFragment<W2ReferralsViewPresenter>
    implements W2ReferralsView {

  /**
   * Treated as optional: every use below is null-checked.
   */
  @BindView(R.id.background_people) protected View mBackgroundPeople;

  @BindView(R.id.view_container) protected LinearLayout mContentContainer;
  @BindView(R.id.confirmationDialogContainer) protected ViewGroup mConfirmationDialogContainer;

  @BindView(R.id.avatar_view_container) protected ViewGroup mAvatarViewContainer;
  @BindView(R.id.avatar_view) protected AvatarView mAvatarView;
  @BindView(R.id.rv_rewards_content) protected RecyclerView mRewardsRecyclerView;
  @BindView(R.id.btn_thanks) protected OneButton mThanks;

  @BindView(R.id.avatar_gift_image) protected ImageView mAvatarGiftImageView;
  @BindView(R.id.referrals_background_gifts) protected ViewGroup mBackgroundGifts;
  @BindView(R.id.main_gift) protected ImageView mMainGift;
  @BindView(R.id.secondary_gift) protected ImageView mSecondaryGift;

  @BindView(R.id.close_btn) protected ImageView mCloseButton;
  @BindView(R.id.title) protected TextView mTitle;
  @BindView(R.id.subtitle) protected TextView mSubtitle;
  @BindView(R.id.learnmore) protected View mLearnmore;
  @BindView(R.id.sending_invite) protected TextView mSendInvite;
  @BindView(R.id.email_invite) protected View mEmailInvite;
  @BindView(R.id.sms_invite) protected View mSmsInvite;
  @BindView(R.id.more) protected View mMore;
  @BindView(R.id.facebook_messenger_invite) protected View mFBMessengerInvite;

  @BindView(R.id.invite_buttons_container) protected ViewGroup mInviteButtonsContainer;
  /**
   * Supplied by buildObjectGraph, so it is null until onCreateView has run the injection.
   */
  @Inject protected RecyclerViewAdapter mAdapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutId(), container, false);
    // The RecyclerView setup below reads mRewardsRecyclerView, so the views have to be bound
    // first.
    safedkBind(this, view);
    new W2ReferralsFragment_ViewBinding(this, view);

    // Injection fills mAdapter; without it, setAdapter below would receive null.
    buildObjectGraph();

    mRewardsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    mRewardsRecyclerView.setAdapter(mAdapter);

    // Disable the default change animation.
    RecyclerView.ItemAnimator itemAnimator = mRewardsRecyclerView.getItemAnimator();
    // Only a SimpleItemAnimator exposes this switch; any other animator is left as is. With it
    // off, a changed item rebinds in place instead of cross-fading between two holders.
    if (itemAnimator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }

    return view;
  }

  protected void buildObjectGraph() {
    // The module receives this fragment, tying the new component to this view before inject fills
    // its @Inject fields.
    Words2Application.getInstance()
        .getWords2DxComponent()
        .newReferralsViewDxComponent(new W2ReferralsViewDxModule(this))
        .inject(this);
  }

  @Override
  public void setupSenderDialog(CharSequence title, CharSequence subtitle) {
    // The same pixel offset sets the content container's top margin and, through
    // positionCloseButton, the close button's position, so the button stays aligned with the
    // dialog's top edge.
    int containerTop = getResources().getDimensionPixelSize(R.dimen.referrals_sender_dialog_container_margin_top);
    ViewGroup.MarginLayoutParams contentContainerLayoutParams = (ViewGroup.MarginLayoutParams) mContentContainer.getLayoutParams();
    contentContainerLayoutParams.topMargin = containerTop;
    mContentContainer.requestLayout();
    positionCloseButton(containerTop);

    // Fresh params replace the title's earlier ones on each call, so margins set by the other
    // setup method do not carry over.
    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    );
    titleParams.setMargins(
        0,
        getResources().getDimensionPixelSize(R.dimen.referrals_sender_dialog_title_margin_top),
        0,
        0
    );
    titleParams.gravity = Gravity.CENTER_HORIZONTAL;
    mTitle.setLayoutParams(titleParams);
    setTitleAndSubtitle(title, subtitle);

    // The Facebook Messenger invite is not touched here; its visibility comes only from
    // setFBMessengerInviteVisible.
    mAvatarViewContainer.setVisibility(View.GONE);
    mBackgroundGifts.setVisibility(View.VISIBLE);
    if (mBackgroundPeople != null) {
      mBackgroundPeople.setVisibility(View.VISIBLE);
    }
    mAvatarView.setVisibility(View.GONE);
    mThanks.setVisibility(View.GONE);
    mSendInvite.setVisibility(View.VISIBLE);
    mLearnmore.setVisibility(View.VISIBLE);
    mInviteButtonsContainer.setVisibility(View.VISIBLE);
    mEmailInvite.setVisibility(View.VISIBLE);
    mSmsInvite.setVisibility(View.VISIBLE);
    mMore.setVisibility(View.VISIBLE);
    mAvatarGiftImageView.setVisibility(View.VISIBLE);
    mCloseButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void setupRecipientDialog(CharSequence title, CharSequence subtitle) {
    // Same steps as the sender setup, with the recipient dimensions for the container and title
    // margins.
    int containerTop = getResources().getDimensionPixelSize(R.dimen.referrals_recipient_dialog_container_margin_top);
    ViewGroup.MarginLayoutParams contentContainerLayoutParams = (ViewGroup.MarginLayoutParams) mContentContainer.getLayoutParams();
    contentContainerLayoutParams.topMargin = containerTop;
    mContentContainer.requestLayout();
    positionCloseButton(containerTop);

    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    );
    titleParams.setMargins(
        0,
        getResources().getDimensionPixelSize(R.dimen.referrals_recipient_dialog_title_margin_top),
        0,
        0
    );
    titleParams.gravity = Gravity.CENTER_HORIZONTAL;
    mTitle.setLayoutParams(titleParams);
    setTitleAndSubtitle(title, subtitle);

    // Email, SMS and more buttons keep their earlier visibility here; the invite buttons container
    // is hidden further down.
    mAvatarViewContainer.setVisibility(View.VISIBLE);
    mBackgroundGifts.setVisibility(View.GONE);
    if (mBackgroundPeople != null) {
      mBackgroundPeople.setVisibility(View.GONE);
    }
    mAvatarView.setVisibility(View.VISIBLE);
    mThanks.setVisibility(View.VISIBLE);
    mCloseButton.setVisibility(View.GONE);

    mSendInvite.setVisibility(View.GONE);
    mLearnmore.setVisibility(View.GONE);
    mInviteButtonsContainer.setVisibility(View.GONE);
    mAvatarGiftImageView.setVisibility(View.GONE);
  }

  /**
   * Places the close button above the content container's top edge. Its top margin is the
   * container margin minus the icon's intrinsic height and Words2UXMetrics.closeButtonTopOffset.
   * Its right margin is half the screen width left over beside the dialog. For example, a 200 px
   * container margin, a 48 px icon and an offset of 10 give 200 - 48 - 10 = 142 px.
   */
  private void positionCloseButton(int containerVerticalMargin) {
    // move the close button to be on the edge of the popup
    final int closeButtonHeight = mCloseButton.getDrawable().getIntrinsicHeight();
    // This holds the side gap, not a width. The cast truncates the difference before halving, so a
    // 1080 px screen and a 900.5 px dialog give (int) 179.5 = 179, then 179 / 2 = 89 px.
    final int dialogWidth = (int) (UIUtils.getDefaultDisplaySize().x -
        getResources().getDimension(R.dimen.referrals_dialog_width)) / 2;

    ViewGroup.MarginLayoutParams closeBtnLayoutParams = (ViewGroup.MarginLayoutParams) mCloseButton.getLayoutParams();
    closeBtnLayoutParams.topMargin = containerVerticalMargin - closeButtonHeight - Words2UXMetrics.closeButtonTopOffset;
    closeBtnLayoutParams.rightMargin = dialogWidth;
  }

  @Override
  public void setupForTablet() {
    final ViewGroup.LayoutParams layoutParams = mConfirmationDialogContainer.getLayoutParams();
    // getDimension returns a float in pixels; the cast drops the fraction.
    layoutParams.width = (int)getResources().getDimension(R.dimen.referral_dialog_container_width);
  }

  @Override
  public void setMainGiftDrawable(int resourceId) {
    mMainGift.setBackgroundResource(resourceId);
  }

  @Override
  public void setReferralsAvatarGiftDrawable(int resourceId) {
    mAvatarGiftImageView.setBackgroundResource(resourceId);
  }

  @Override
  public void setSecondaryGiftDrawable(int resourceId) {
    // Treated as optional, like mBackgroundPeople.
    if (mSecondaryGift != null) {
      mSecondaryGift.setBackgroundResource(resourceId);
    }
  }

  @Override
  public void setRecyclerViewVisible(boolean visible) {
    // Set apart from the setup methods, so whether the rewards list shows is decided by the
    // presenter's call, not by the dialog mode.
    mRewardsRecyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setEmailInviteVisible(boolean visible) {
    mEmailInvite.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setSmsInviteVisible(boolean visible) {
    mSmsInvite.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setFBMessengerInviteVisible(boolean visible) {
    mFBMessengerInvite.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setBackgroundPeopleVisible(boolean visible) {
    if (mBackgroundPeople != null) {
      mBackgroundPeople.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void setThanksButtonText(String thanks) {
    mThanks.setButtonText(thanks);
  }

  private void setTitleAndSubtitle(CharSequence title, CharSequence subtitle) {
    // A null argument keeps the text already shown instead of clearing it.
    if (title != null) {
      mTitle.setText(title);
    }

    if (subtitle != null) {
      mSubtitle.setText(subtitle);
    }
  }

  @Override
  public void loadAvatar(AvatarViewData avatarViewData) {
    mAvatarView.loadAvatar(avatarViewData);
  }

  @Override
  public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters) {
    // Presenters that arrive before injection are dropped, not queued.
    if(mAdapter != null) {
      mAdapter.setPresenters(presenters);
    }
  }

  protected int getLayoutId() {
    return R.layout.referrals_main;
  }

  @Override
  public void finishActivity() {
    // The isFinishing check turns repeat calls into no-ops, so finish, the exit animation and
    // popupDismissed each happen once.
    if (getActivity() != null && !getActivity().isFinishing()) {
      getActivity().finish();
      // overridePendingTransition has to follow finish to replace the exit animation of this
      // finish.
      getActivity().overridePendingTransition(R.anim.hold, R.anim.fade_out_fast);
      W2ComponentProvider.get().providePopUpManager().popupDismissed();
    }
  }

  // SafeDK-measured ButterKnife.bind; when ButterKnife is disabled, the fragment's own binding runs
  public static Unbinder safedkBind(Object target, View source) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
    // With ButterKnife disabled, the binding's lookups give the fields placeholders.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new W2ReferralsFragment_ViewBinding((W2ReferralsFragment) target, source);
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife",
        "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
    // The timed span covers only ButterKnife.bind, and its Unbinder is returned to the caller.
    Unbinder unbinder = ButterKnife.bind(target, source);
    startTimeStats.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
    return unbinder;
  }

  //region click handling
  @Override
  public boolean onBackPressed() {
    // Returning true reports the back press as handled, so closing goes through the presenter.
    presenter.onCloseButtonClicked();
    return true;
  }

  @OnClick(R.id.backgroundLayout)
  protected void onBackgroundLayoutClicked() {
    // Taps outside the dialog close it the same way the back key does.
    presenter.onCloseButtonClicked();
  }

  @OnClick({R.id.avatar_view_container})
  protected void onAvatarViewContainerClicked() {
    // purposefully left empty: consumes the click so the dialog is not dismissed
  }

  @OnClick(R.id.learnmore)
  protected void onLearnMoreTextClicked() {
    presenter.onLearnMoreClicked();
  }

  @OnClick(R.id.view_container)
  protected void onContentContainterClicked() {
    // purposefully left empty: consumes the click so the dialog is not dismissed
  }

  @OnClick(R.id.referrals_background_gifts)
  protected void onGiftsClicked() {
    // purposefully left empty: consumes the click so the dialog is not dismissed
  }

  @OnClick({R.id.email_invite})
  protected void onEmailInviteButtonClicked() {
    presenter.onEmailInviteButtonClicked();
  }

  @OnClick({R.id.sms_invite})
  protected void onSendLinkButtonClicked() {
    presenter.onSmsInviteButtonClicked();
  }

  @OnClick(R.id.facebook_messenger_invite)
  protected void onFBMessengerInviteButtonClicked() {
    presenter.onFBMessengerInviteButtonClicked();
  }

  @OnClick(R.id.more)
  protected void onShareTextClicked() {
    presenter.onMoreButtonClicked();
  }

  @OnClick(R.id.btn_thanks)
  protected void onThanksButtonClicked() {
    presenter.onThanksButtonClicked();
  }
  //endregion
}
