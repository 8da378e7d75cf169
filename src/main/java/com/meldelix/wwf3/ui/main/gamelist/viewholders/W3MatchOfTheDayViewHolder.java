/*
 * Shows a match-of-the-day cell. Each bind builds avatar data from the presenter: picture URL,
 * initials, and an online badge shown only when isOnline() is true. It then sets the name,
 * subtitle, flag visibility, reward coin drawable and text, and coin amount. The avatar load is
 * cancelled before each new load and on recycle. Clicking the cell calls the presenter's
 * onClickCell().
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words3.R;
import com.meldelix.wwf3.common.Words3UXMetrics;

public class W3MatchOfTheDayViewHolder extends W3ClickableViewHolder<W3MatchOfTheDayViewHolder$Presenter> {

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

  public W3MatchOfTheDayViewHolder(ViewGroup container) {
    super(container, R.layout.w3_matchoftheday_cell_layout);
  }

  @Override
  public void bindPresenterData(W3MatchOfTheDayViewHolder$Presenter info) {
    super.bindPresenterData(info);

    // Cells are rebound to other items, so any earlier avatar request is cancelled before the new
    // one starts.
    mAvatar.cancelAvatarLoad();
    AvatarViewData avatarViewData = AvatarViewData.builder()
        .avatarUrl(info.getProfilePicURL())
        .avatarDimOnTouch(true)
        .avatarWidth(Words3UXMetrics.largeAvatarTileWidth)
        .avatarHeight(Words3UXMetrics.largeAvatarTileHeight)
        .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
        .letterTextSizeRes(R.dimen.avatar_large_initial_text_size)
        .letterText(info.letterText())
        .presenceVisibility(info.isOnline() ? View.VISIBLE : View.GONE)
        .presenceResource(R.drawable.icon_online_large)
        .presenceMarginLeftRes(R.dimen.avatarview_large_presence_margin_left)
        .presenceMarginTopRes(R.dimen.avatarview_large_presence_margin_top)
        .build();
    mAvatar.loadAvatar(avatarViewData);

    mTextPlayerName.setText(info.getDisplayName());

    // A null or empty subtitle clears the text view.
    if (!TextUtils.isEmpty(info.getSubtitle())) {
      mTextViewSubtitle.setText(info.getSubtitle());
    } else {
      mTextViewSubtitle.setText("");
    }

    mImageViewFlag.setVisibility(info.flagImageVisible() ? View.VISIBLE : View.GONE);

    // The drawable goes in the right-hand slot only; a null drawable removes any icon set by a
    // previous bind.
    mTextViewRewardCoins.setCompoundDrawablesWithIntrinsicBounds(null, null, info.getRewardsCoinDrawable(), null);
    mTextViewRewardCoins.setText(info.getRewardsCoinsText());

    mTextViewCoins.setText(info.getCoinsAmountString());
  }

  @Override
  public void onContainerClicked() {
    mPresenter.onClickCell();
  }

  @Override
  public void onRecycled() {
    super.onRecycled();
    mAvatar.cancelAvatarLoad();
  }
}
