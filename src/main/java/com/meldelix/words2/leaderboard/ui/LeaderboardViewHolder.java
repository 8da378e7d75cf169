/*
 * Displays one leaderboard row from a Presenter. ButterKnife binds the row's views, and
 * bindPresenterData copies position, score, status, badge, name, avatar, share button, background
 * and divider state from the presenter in that order. Clicks on the row, avatar or share button
 * call back into the presenter. Two views are optional in the layout and are null-checked before
 * use, and recycling cancels any pending avatar load.
 */
package com.meldelix.words2.leaderboard.ui;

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
import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.words3.R;

public class LeaderboardViewHolder extends ClickableViewHolder<LeaderboardViewHolder.Presenter> {

    @BindView(R.id.textview_profile_stats_move_them)
    protected TextView mNameTextView;

    @BindView(R.id.submit_word_list_layout)
    protected TextView mScoreTextView;

    @BindView(R.id.layout_tutorial)
    protected TextView mStatusTextView;

    @BindView(R.id.submit_words_footer_button_submit)
    protected ImageView mBadgeImageView;

    @BindView(R.id.submit_words_scroll_view)
    protected TextView mPositionTextView;

    @BindView(R.id.badge_detail_description)
    protected AvatarView mAvatarView;

    /**
     * Optional in the layout, so it can be null; setupDividers checks before using it.
     */
    @Nullable
    @BindView(R.id.auth_account_options_bottom_glow)
    protected View mBottomRightDivider;

    @Nullable
    @BindView(R.id.fast_mode_info_icon)
    protected ImageView mButtonSocialShare;

    /**
     * Supplies everything a row shows. Text colors are resource IDs resolved through getColor, and
     * getIconImageResource and getBadgeImageResource switch their features on only when greater
     * than 0.
     */
    public interface Presenter {
        long getUserId();

        String getPositionText();

        int getRank();

        String getScore();

        String getTitle();

        @DrawableRes
        int getBackgroundResource();

        void onCellClicked();

        Typeface getTitleTypeface();

        int getTitleTextColor();

        Typeface getScoreTypeface();

        int getScoreTextColor();

        boolean isFirst();

        boolean isLast();

        boolean isCurrentUser();

        boolean canShowProfile();

        boolean isOnline();

        String getStatusText();

        String getProfilePicUrl();

        void onAvatarClicked();

        int getBadgeImageResource();

        void onSocialShareButton();

        int getIconImageResource();

        String getTileInitial();
    }

    public LeaderboardViewHolder(final ViewGroup parent) {
        // The layout comes from a different R class than the view IDs bound above.
        super(parent, com.meldelix.wwf2.free.R.layout.leaderboard_item_row);
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }

    @OnClick(R.id.badge_detail_description)
    protected void onAvatarClicked() {
        mPresenter.onAvatarClicked();
    }

    @Optional
    @OnClick(R.id.fast_mode_info_icon)
    protected void onSocialShareClicked() {
        mPresenter.onSocialShareButton();
    }

    @Override
    public void bindPresenterData(final LeaderboardViewHolder.Presenter presenter) {
        // The superclass call comes first; the click handlers read mPresenter rather than this
        // argument.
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

    private void setupNameTextView(final Presenter presenter) {
        mNameTextView.setText(presenter.getTitle());
        mNameTextView.setTypeface(presenter.getTitleTypeface());
        // getTitleTextColor is a color resource ID resolved here, not a color value.
        mNameTextView.setTextColor(itemView.getResources().getColor(presenter.getTitleTextColor()));
    }

    private void setupScoreTextView(final Presenter presenter) {
        mScoreTextView.setText(presenter.getScore());
        mScoreTextView.setTypeface(presenter.getScoreTypeface());
        mScoreTextView.setTextColor(itemView.getResources().getColor(presenter.getScoreTextColor()));
    }

    private void setupBackground(final Presenter presenter) {
        mBaseContainer.setBackgroundResource(presenter.getBackgroundResource());
        // Padding is reset after the background change, because setting a background drawable that
        // has its own padding replaces the view's padding.
        mBaseContainer.setPadding(0, 0, 0, 0);
    }

    private void setupDividers(final Presenter presenter) {
        if (mBottomRightDivider != null) {
            // The last row hides its divider; all others show it.
            mBottomRightDivider.setVisibility(presenter.isLast() ? View.GONE : View.VISIBLE);
        }
    }

    private void setupAvatarAndTile(final Presenter presenter) {

        // Settings shared by both branches below: dimming on touch only when the profile can be
        // shown, a presence dot only when online, and a size from dimension resources truncated to
        // whole pixels.
        AvatarViewData.Builder builder = AvatarViewData.builder()
                .avatarDimOnTouch(presenter.canShowProfile())
                .avatarDefaultLoadingResource(com.meldelix.wwf2.free.R.drawable.icon_profile_tile)
                .presenceVisibility(presenter.isOnline() ? View.VISIBLE : View.GONE)
                .presenceResource(com.meldelix.wwf2.free.R.drawable.icon_presence_small)
                .avatarWidth((int) getContext().getResources().getDimension(com.meldelix.wwf2.free.R.dimen.leaderboard_item_avatar_width))
                .avatarHeight((int) getContext().getResources().getDimension(com.meldelix.wwf2.free.R.dimen.leaderboard_item_avatar_height));

        // A positive icon resource shows that icon centered with no URL and no letter; otherwise
        // the user's picture URL is loaded with the initial as letter text. Cancelling first keeps
        // a pending URL load from replacing the icon.
        if (presenter.getIconImageResource() > 0) {
            // Localized language image
            AvatarViewData data = builder
                    .avatarScaleType(ImageView.ScaleType.CENTER)
                    .avatarUrl(null)
                    .avatarResource(presenter.getIconImageResource())
                    .letterVisibility(View.GONE)
                    .build();
            mAvatarView.cancelAvatarLoad();
            mAvatarView.loadAvatar(data);
        } else {
            // User avatar image
            AvatarViewData data = builder
                    .avatarScaleType(ImageView.ScaleType.FIT_CENTER)
                    .userId(presenter.getUserId())
                    .letterText(presenter.getTileInitial())
                    .avatarUrl(presenter.getProfilePicUrl())
                    .build();


            mAvatarView.loadAvatar(data);
        }
    }

    private void setupBadgeImageView(final Presenter presenter) {
        final int badgeResource = presenter.getBadgeImageResource();
        // INVISIBLE rather than GONE keeps the badge's space in the layout, so rows with and
        // without a badge line up.
        mBadgeImageView.setVisibility(badgeResource > 0 ? View.VISIBLE : View.INVISIBLE);
        if (badgeResource > 0) {
            mBadgeImageView.setBackgroundResource(badgeResource);
        }
    }

    private void setupStatusTextView(final Presenter presenter) {
        final String status = presenter.getStatusText();
        // TextUtils.isEmpty treats null and an empty string alike, so both hide the status line;
        // the hidden view keeps its old text.
        final boolean hasStatus = !TextUtils.isEmpty(status);
        mStatusTextView.setVisibility(hasStatus ? View.VISIBLE : View.GONE);
        if (hasStatus) {
            mStatusTextView.setText(status);
        }
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // Stops an avatar load started for the previous binding from finishing into this reused
        // row.
        mAvatarView.cancelAvatarLoad();
    }

    private void setupShareButton(final Presenter presenter) {
        // Only the current user's row shows the share button; layouts without the button skip
        // this.
        if (mButtonSocialShare != null) {
            if (!presenter.isCurrentUser()) {
                mButtonSocialShare.setVisibility(View.GONE);
            } else {
                mButtonSocialShare.setVisibility(View.VISIBLE);
            }
        }
    }
}
