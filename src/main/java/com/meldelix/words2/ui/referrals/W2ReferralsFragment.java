/*
 * Shows the referral dialog in either sender or recipient form, as chosen by
 * W2ReferralsViewPresenter through the W2ReferralsView methods. onCreateView inflates and binds
 * the layout, injects the adapter and presenter through the referrals component, and then attaches
 * the rewards list. The setup methods set margins, place the close button and switch groups of
 * views between visible and gone. Clicks are forwarded to mPresenter, while empty handlers stop
 * taps on the content from reaching the background view, whose own handler closes the dialog.
 */
package com.meldelix.words2.ui.referrals;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Each visibility setter switches between VISIBLE and GONE, never INVISIBLE, so hidden views take
 * up no space in the layout.
 */
public class W2ReferralsFragment extends MvpFragment<W2ReferralsViewPresenter>
                                 implements W2ReferralsView{

    @Inject
    protected RecyclerViewAdapter adapter;

    @BindView(R.id.carousel_relative_layout)
    protected AvatarView mAvatarView;

    @Nullable
    @BindView(R.id.imgview_loc_selector_plate)
    protected View mBackgroundPeople;

    @BindView(R.id.imgview_loc_selector_on)
    protected ViewGroup mBackgroundGifts;

    @BindView(R.id.imageview_badge)
    protected ImageView mCloseButton;

    @BindView(R.id.image_graphic_avatar)
    protected ViewGroup mConfirmationDialogContainer;

    @BindView(R.id.text_container)
    protected View mLearnmore;

    @BindView(R.id.layout_gamelist_random_text)
    protected ViewGroup mInviteButtonsContainer;

    @BindView(R.id.textview_creategame_random)
    protected View mEmailInvite;

    @BindView(R.id.textview_creategame_random_sub)
    protected View mSmsInvite;

    @BindView(R.id.layout_flag_grid_container)
    protected View mMore;

    @BindView(R.id.languages_played_two)
    protected TextView mTitle;

    @BindView(R.id.leaderboard_section_score)
    protected TextView mSubtitle;

    @BindView(R.id.textview_score)
    protected View mThanks;

    @BindView(R.id.textview_position)
    protected LinearLayout mContentContainer;

    @BindView(R.id.grid_locale_text)
    protected ViewGroup mAvatarViewContainer;

    @BindView(R.id.imageview_loc_selector_flag)
    protected ImageView mMainGift;

    @BindView(R.id.selector_locale_text)
    protected ImageView mAvatarGiftImageView;

    @BindView(R.id.textview_status)
    protected RecyclerView mRewardsRecyclerView;

    @BindView(R.id.layout_leaderboard_null_state_smart_match)
    protected TextView mSendInvite;

    @Nullable
    @BindView(R.id.imgview_loc_selector_check)
    protected ImageView mSecondaryGift;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Views are bound before injection and before the list setup, because the code that
        // follows uses mRewardsRecyclerView.
        ButterKnife.bind(this, view);

        // Injection fills adapter as well as the base-class presenter, logger and lifecycle
        // fields, so it has to happen before setAdapter below.
        Words2Application.getInstance().getWords2DxComponent()
            .newReferralsViewDxComponent(new W2ReferralsViewDxModule(this)).inject(this);

        mRewardsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRewardsRecyclerView.setAdapter(adapter);
        final RecyclerView.ItemAnimator itemAnimator = mRewardsRecyclerView.getItemAnimator();

        // Turning off change animations stops an item that is rebound with new data from
        // cross-fading; any other animator is left as it is.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }
        return view;
    }

    @Override
    public void setupSenderDialog(@Nullable CharSequence title, @Nullable CharSequence subtitle)
    {
        // Set the up the margin of the top of the content container
        Resources res = getResources();
        // The close button's position is worked out from this same top margin, so the two stay
        // aligned.
        int topMargin = res.getDimensionPixelSize(com.meldelix.wwf2.free.R.dimen.referrals_sender_dialog_container_margin_top);
        ((ViewGroup.MarginLayoutParams) mContentContainer.getLayoutParams()).topMargin = topMargin;
        mContentContainer.requestLayout();

        positionCloseButton(topMargin);

        // Set the up the margin of the top of the title
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.setMargins(0, res.getDimensionPixelSize(com.meldelix.wwf2.free.R.dimen.referrals_sender_dialog_title_margin_top), 0, 0);
        titleLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        mTitle.setLayoutParams(titleLayoutParams);

        setTitleAndSubtitle(title, subtitle);

        // Sender form: the gift and people backgrounds and all invite controls are shown, while
        // the avatar and the thanks button are hidden.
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
    }

    @Override
    public void setupRecipientDialog(@Nullable CharSequence title, @Nullable CharSequence subtitle)
    {
        Resources res = getResources();
        // Same layout steps as the sender dialog, but using the recipient's margin dimensions.
        int topMargin = res.getDimensionPixelSize(com.meldelix.wwf2.free.R.dimen.referrals_recipient_dialog_container_margin_top);
        ((ViewGroup.MarginLayoutParams) mContentContainer.getLayoutParams()).topMargin = topMargin;
        mContentContainer.requestLayout();

        positionCloseButton(topMargin);

        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.setMargins(0, res.getDimensionPixelSize(com.meldelix.wwf2.free.R.dimen.referrals_recipient_dialog_title_margin_top), 0, 0);
        titleLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        mTitle.setLayoutParams(titleLayoutParams);

        setTitleAndSubtitle(title, subtitle);

        // Recipient form: the avatar and thanks button are shown and the invite container is
        // hidden; the individual email, SMS and more views are left as they were, since their
        // container is gone.
        mAvatarViewContainer.setVisibility(View.VISIBLE);
        mBackgroundGifts.setVisibility(View.GONE);

        if (mBackgroundPeople != null) {
            mBackgroundPeople.setVisibility(View.GONE);
        }

        mAvatarView.setVisibility(View.VISIBLE);
        mThanks.setVisibility(View.VISIBLE);

        mSendInvite.setVisibility(View.GONE);
        mLearnmore.setVisibility(View.VISIBLE);
        mInviteButtonsContainer.setVisibility(View.GONE);
    }

    private void positionCloseButton(int containerMarginTop)
    {
        // The right margin centers the gap: (screen width minus dialog width) is cast to int and
        // then halved. With a 1080px screen and a 900px dialog, that is 180 / 2 = 90px. The top
        // margin raises the button above the container by its own height plus
        // closeButtonTopOffset; for example, 200 - 48 - 10 = 142px.
        int closeButtonHeight = mCloseButton.getDrawable().getIntrinsicHeight();
        Point defaultDisplaySize = UIUtils.getDefaultDisplaySize();
        float dialogWidth = getResources().getDimension(com.meldelix.wwf2.free.R.dimen.referrals_dialog_width);
        int closeMargin = (int) (defaultDisplaySize.x - dialogWidth) / 2;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mCloseButton.getLayoutParams();
        layoutParams.topMargin = containerMarginTop - closeButtonHeight - Words2UXMetrics.closeButtonTopOffset;
        layoutParams.rightMargin = closeMargin;
    }

    @Override
    public void setupForTablet()
    {
        // On tablets the confirmation container gets a fixed width from dimension resources
        // instead of its layout value.
        int minConfirmationWidth = (int) getResources().getDimension(com.meldelix.wwf2.free.R.dimen.referral_dialog_container_width);
        mConfirmationDialogContainer.getLayoutParams().width = minConfirmationWidth;
    }

    @Override
    public void setMainGiftDrawable(@DrawableRes int giftDrawableResId)
    {
        // The gift is set as the view's background, not its image source.
        mMainGift.setBackgroundResource(giftDrawableResId);
    }

    @Override
    public void setSecondaryGiftDrawable(@DrawableRes int giftDrawableResId)
    {
        if (mSecondaryGift != null) {
            mSecondaryGift.setBackgroundResource(giftDrawableResId);
        }
    }

    @Override
    public void setRecyclerViewVisible(boolean visible)
    {
        mRewardsRecyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEmailInviteVisible(boolean visible)
    {
        mEmailInvite.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSmsInviteVisible(boolean visible)
    {
        mSmsInvite.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBackgroundPeopleVisible(boolean visible)
    {
        if (mBackgroundPeople != null) {
            mBackgroundPeople.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setThanksButtonText(@Nullable String text)
    {
        // Only changes the text when the view really is a Button and a non-null text was given;
        // otherwise the layout's text stays.
        if (mThanks instanceof Button && text != null) {
            ((Button) mThanks).setText(text);
        }
    }

    /**
     * A null argument leaves that view's current text unchanged rather than clearing it.
     */
    private void setTitleAndSubtitle(@Nullable CharSequence title, @Nullable CharSequence subtitle) {
        if (title != null) {
            mTitle.setText(title);
        }

        if (subtitle != null) {
            mSubtitle.setText(subtitle);
        }
    }

    @Override
    public void loadAvatar(AvatarViewData avatarViewData)
    {
        mAvatarView.loadAvatar(avatarViewData);
    }

    @Override
    public void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters)
    {
        if(adapter != null) {
            adapter.setPresenters(presenters);
        }
    }

    /**
     * Subclasses can override this to inflate a different layout, which must contain the bound
     * ids.
     */
    protected int getLayoutId() {
        return com.meldelix.wwf2.free.R.layout.referrals_main;
    }

    @Override
    public void finishActivity()
    {
        // The isFinishing check keeps repeated calls from finishing the activity and notifying
        // PopupManager more than once.
        if (getActivity() != null && !getActivity().isFinishing())
        {
            getActivity().finish();
            // Called right after finish() so that the exit uses the hold and fade-out animations.
            getActivity().overridePendingTransition(com.meldelix.wwf2.free.R.anim.hold, com.meldelix.wwf2.free.R.anim.fade_out_fast);
            PopupManager.getInstance().popupDismissed();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always consumes the back press; the presenter decides whether the dialog closes.
        mPresenter.onCloseButtonClicked();
        return true;
    }

    /**
     * A tap on the background outside the dialog is treated like the close button.
     */
    @OnClick(R.id.background_hide)
    protected void onBackgroundLayoutClicked()
    {
        mPresenter.onCloseButtonClicked();
    }

    @OnClick(R.id.container)
    protected void onContentContainterClicked()
    {
        // Empty on click to avoid click through to background
    }

    @OnClick({ R.id.grid_locale_text })
    protected void onAvatarViewContainerClicked()
    {
        // Empty on click to avoid click through to background
    }

    @OnClick({ R.id.layout_race_playone_random_container })
    protected void onGiftsClicked()
    {
        // Empty on click to avoid click through to background
    }

    @OnClick(R.id.textview_finished)
    protected void onLearnMoreTextClicked() {
        mPresenter.onLearnMoreClicked();
    }

    @OnClick(R.id.tvw_gamelistfooter_join)
    protected void onEmailInviteButtonClicked() { mPresenter.onEmailInviteButtonClicked(); }

    /**
     * This button is named for sending a link but is wired to the presenter's SMS invite action.
     */
    @OnClick(R.id.tvw_gamelistfooter_join_random)
    protected void onSendLinkButtonClicked() { mPresenter.onSmsInviteButtonClicked(); }

    @OnClick(R.id.imgview_languageselector_watch_text)
    protected void onShareTextClicked() { mPresenter.onMoreButtonClicked(); }

    @OnClick(R.id.textview_crew_points)
    protected void onThanksButtonClicked() { mPresenter.onThanksButtonClicked(); }
}
