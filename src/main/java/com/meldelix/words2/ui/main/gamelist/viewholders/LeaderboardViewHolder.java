/*
 * Renders one leaderboard row from its presenter: position, name, score, an optional status line,
 * a badge, the avatar, a share button, the background and a divider. Row, avatar and share clicks
 * are each forwarded to a presenter method. bindPresenterData resets every part on each bind, so a
 * reused row shows only the current presenter's data. On recycle the avatar's load is cancelled.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.graphics.Typeface;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words3.R;

/**
 * onContainerClicked is the whole-row click hook inherited from ClickableViewHolder.
 */
public class LeaderboardViewHolder extends ClickableViewHolder<LeaderboardViewHolder.Presenter>
{
    @BindView(R.id.words2glsurfaceview_game)
    protected ImageView mBadgeImageView;

    @BindView(R.id.surface_view_overlay)
    protected TextView mPositionTextView;

    @BindView(R.id.carousel_relative_layout)
    protected AvatarView mAvatarView;

    @BindView(R.id.chat_invitation_message)
    protected TextView mNameTextView;

    @BindView(R.id.game_ad_container)
    protected TextView mStatusTextView;

    @BindView(R.id.game_fragment_loading)
    protected TextView mScoreTextView;

    @Nullable
    @BindView(R.id.auth_account_options_bottom_glow)
    protected View mBottomRightDivider;

    @Nullable
    @BindView(R.id.fast_mode_info_icon)
    protected ImageView mButtonSocialShare;

    public interface Presenter {

        String getProfilePicUrl();
        long getUserId();
        String getTileInitial();
        @DrawableRes
        int getBackgroundResource();
        int getIconImageResource();
        int getBadgeImageResource();
        String getPositionText();
        String getTitle();
        int getTitleTextColor();
        Typeface getTitleTypeface();
        String getScore();
        int getScoreTextColor();
        Typeface getScoreTypeface();
        String getStatusText();
        boolean isLast();
        boolean isFirst();
        boolean isCurrentUser();
        boolean isOnline();
        int getRank();
        void onAvatarClicked();
        void onCellClicked();
        void onSocialShareButton();
        boolean canShowProfile();

    }

    public LeaderboardViewHolder(ViewGroup parent)
    {
        super(parent, com.meldelix.wwf2.free.R.layout.leaderboard_item_row);
    }

    @Override
    public void onContainerClicked()
    {
        mPresenter.onCellClicked();
    }

    @OnClick(R.id.avatarview)
    protected void onAvatarClicked()
    {
        mPresenter.onAvatarClicked();
    }

    @Optional
    @OnClick(R.id.imageview_share)
    protected void onSocialShareClicked()
    {
        mPresenter.onSocialShareButton();
    }

    @Override
    public void bindPresenterData(Presenter presenter)
    {
        super.bindPresenterData(presenter);
        mPositionTextView.setText(presenter.getPositionText());
        setupScoreTextView(presenter);
        setupStatusTextView(presenter);
        setupBadgeImageView(presenter);
        setupNameTextView(presenter);
        setupAvatarAndTile(presenter);
        setupShareButton(presenter);
        setupBackground(presenter);
        setupDividers(presenter);
    }

    private void setupNameTextView(Presenter presenter)
    {
        mNameTextView.setText(presenter.getTitle());
        mNameTextView.setTypeface(presenter.getTitleTypeface());
        // getTitleTextColor must return a color resource id; a raw ARGB value would fail the
        // resource lookup and throw.
        mNameTextView.setTextColor(itemView.getResources().getColor(presenter.getTitleTextColor()));
    }

    private void setupScoreTextView(Presenter presenter)
    {
        mScoreTextView.setText(presenter.getScore());
        mScoreTextView.setTypeface(presenter.getScoreTypeface());
        mScoreTextView.setTextColor(itemView.getResources().getColor(presenter.getScoreTextColor()));
    }

    private void setupBackground(Presenter presenter)
    {
        mBaseContainer.setBackgroundResource(presenter.getBackgroundResource());
        // Padding is zeroed after the background is set, because a drawable background can carry
        // its own padding.
        mBaseContainer.setPadding(0, 0, 0, 0);
    }

    private void setupDividers(Presenter presenter)
    {
        if (mBottomRightDivider != null) {
            // The divider is hidden on the last row and shown on every other row.
            mBottomRightDivider.setVisibility(presenter.isLast() ? View.GONE : View.VISIBLE);
        }
    }

    private void setupAvatarAndTile(Presenter presenter) {
        AvatarViewData.Builder builder = AvatarViewData.builder()
                .avatarDimOnTouch(presenter.canShowProfile())
                .avatarDefaultLoadingResource(com.meldelix.wwf2.free.R.drawable.icon_profile_tile)
                .presenceVisibility(presenter.isOnline() ? View.VISIBLE : View.GONE)
                .presenceResource(com.meldelix.wwf2.free.R.drawable.icon_presence_small)
                .avatarWidth((int) getContext().getResources().getDimension(com.meldelix.wwf2.free.R.dimen.leaderboard_item_avatar_width))
                .avatarHeight((int) getContext().getResources().getDimension(com.meldelix.wwf2.free.R.dimen.leaderboard_item_avatar_height));

        //Check if a non-null resource ID was passed
        if (presenter.getIconImageResource() > 0) {
            // An icon resource id above 0 takes this branch: the icon is centered, with no URL and
            // no letter, and the load in progress is cancelled first.
            AvatarViewData data = builder.avatarScaleType(ImageView.ScaleType.CENTER)
                    .avatarUrl(null)
                    .avatarResource(presenter.getIconImageResource())
                    .letterVisibility(View.GONE)
                    .build();
            mAvatarView.cancelAvatarLoad();
            mAvatarView.loadAvatar(data);
        } else {
            // Otherwise the avatar comes from the profile URL, keyed by user id, with the tile
            // initial as its letter text.
            AvatarViewData data = builder.avatarScaleType(ImageView.ScaleType.FIT_CENTER)
                    .userId(presenter.getUserId())
                    .letterText(presenter.getTileInitial())
                    .avatarUrl(presenter.getProfilePicUrl())
                    .build();

            mAvatarView.loadAvatar(data);
        }
    }

    private void setupBadgeImageView(Presenter presenter)
    {
        int badgeResource = presenter.getBadgeImageResource();
        //Show the badge if a image resource has been passed, so that blanks line up
        mBadgeImageView.setVisibility(badgeResource > 0 ? View.VISIBLE : View.INVISIBLE);

        // A recycled row with no badge keeps its old background but stays INVISIBLE.
        if (badgeResource > 0) {
            mBadgeImageView.setBackgroundResource(badgeResource);
        }
    }

    private void setupStatusTextView(Presenter presenter)
    {
        String statusText = presenter.getStatusText();
        // Null and empty both count as empty, so either one collapses the status line with GONE
        // and leaves its old text.
        boolean isVisible = !TextUtils.isEmpty(statusText);
        mStatusTextView.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        if (isVisible) {
            mStatusTextView.setText(statusText);
        }
    }

    @Override
    public void onRecycled()
    {
        super.onRecycled();
        mAvatarView.cancelAvatarLoad();
    }

    private void setupShareButton(Presenter presenter)
    {
        if (mButtonSocialShare != null) {
            if (!presenter.isCurrentUser()) {
                // Only the current user's row shows the share button.
                mButtonSocialShare.setVisibility(View.GONE);
            } else {
                mButtonSocialShare.setVisibility(View.VISIBLE);
            }
        }
    }
}
