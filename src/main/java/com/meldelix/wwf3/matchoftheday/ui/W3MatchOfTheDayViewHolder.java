/*
 * Binds one Match of the Day row in a RecyclerView. The nested Presenter interface supplies every
 * value the row shows, and bindPresenterData copies them into views that the companion ViewBinding
 * class locates. Clicks on the row container go back to the presenter's onClickCell. An avatar
 * load is started on each bind and cancelled both at the start of the next bind and when the
 * holder is recycled, so each bind and each recycle stops the load begun for the previous user.
 */
package com.meldelix.wwf3.matchoftheday.ui;

import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.Words3UXMetrics;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

public class W3MatchOfTheDayViewHolder extends W3ClickableViewHolder<W3MatchOfTheDayViewHolder.Presenter> {

    /**
     * Contract read by bindPresenterData. getRewardsCoinsText returns a string resource id, not
     * text, and getCoinsAmountString is read only when shouldShowCoinsAmountStringText is true.
     */
    public interface Presenter {
        public void onClickCell();
        public boolean isOnline();
        public long getUserId();
        public String getProfilePicURL();
        public String letterText();
        public String getDisplayName();
        public String getSubtitle();
        @StringRes int getRewardsCoinsText();
        public boolean shouldShowCoinsAmountStringText();
        public Drawable getRewardsIconDrawable();
        public boolean flagImageVisible();
        public String getCoinsAmountString();
    }

    @BindView(R.id.react_friends_cell_avatar)
    AvatarView mAvatar;

    @BindView(R.id.textview_user_name)
    TextView mTextPlayerName;

    @BindView(R.id.textview_subtitle)
    TextView mTextViewSubtitle;

    @BindView(R.id.textview_subtitle_reward_coins)
    TextView mTextViewRewardCoins;

    @BindView(R.id.textview_subtitle_coins)
    TextView mTextViewCoins;

    @BindView(R.id.imageview_flag)
    ImageView mImageViewFlag;

    public W3MatchOfTheDayViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.w3_matchoftheday_cell_layout);
    }

    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        // Stops any avatar load begun by an earlier bind of this reused holder before requesting
        // the new user's avatar.
        this.mAvatar.cancelAvatarLoad();
        AvatarViewData avatarData = AvatarViewData.builder()
                .avatarUrl(presenter.getProfilePicURL())
                .avatarDimOnTouch(true)
                .avatarWidth(Words3UXMetrics.LARGE_AVATAR_WIDTH)
                .avatarHeight(Words3UXMetrics.LARGE_AVATAR_HEIGHT)
                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                .letterTextSizeRes(R.dimen.avatar_large_initial_text_size)
                .letterText(presenter.letterText())
                .presenceVisibility(presenter.isOnline() ? View.VISIBLE : View.GONE)
                .presenceResource(R.drawable.icon_online_large)
                .presenceMarginLeftRes(R.dimen.avatarview_large_presence_margin_left)
                .presenceMarginTopRes(R.dimen.avatarview_large_presence_margin_top)
                .userId(presenter.getUserId())
                .build();
        this.mAvatar.loadAvatar(avatarData);
        this.mTextPlayerName.setText(presenter.getDisplayName());
        // When the subtitle is null or empty, the view's text is cleared.
        if (!TextUtils.isEmpty(presenter.getSubtitle())) {
            this.mTextViewSubtitle.setText(presenter.getSubtitle());
        } else {
            this.mTextViewSubtitle.setText(null);
        }
        this.mImageViewFlag.setVisibility(presenter.flagImageVisible() ? View.VISIBLE : View.GONE);
        // The rewards icon goes in the right-hand compound drawable slot; a null drawable from the
        // presenter leaves that slot empty.
        this.mTextViewRewardCoins.setCompoundDrawablesWithIntrinsicBounds(null, null, presenter.getRewardsIconDrawable(), null);
        this.mTextViewRewardCoins.setText(presenter.getRewardsCoinsText());

        if (presenter.shouldShowCoinsAmountStringText()) {
            this.mTextViewCoins.setVisibility(View.VISIBLE);
            this.mTextViewCoins.setText(presenter.getCoinsAmountString());
        } else {
            // Hiding the view leaves any coins text from a previous bind in place; that text is
            // overwritten the next time the view is shown.
            this.mTextViewCoins.setVisibility(View.GONE);
        }
    }

    public void onContainerClicked() {
        this.mPresenter.onClickCell();
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        this.mAvatar.cancelAvatarLoad();
    }
}
