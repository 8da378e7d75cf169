/*
 * Extends the clickable-holder binding: the parent binds its own views first, then this class
 * binds the six match-of-the-day views as required ones. On unbind the parent releases its part
 * first, and these fields are nulled afterwards.
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words3.R;

public class W3MatchOfTheDayViewHolder_ViewBinding<T extends W3MatchOfTheDayViewHolder> extends W3ClickableViewHolder_ViewBinding<T> {
  @UiThread
  public W3MatchOfTheDayViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.react_friends_cell_avatar, "field 'mAvatar'", AvatarView.class);
    target.mTextPlayerName = Utils.findRequiredViewAsType(source, R.id.textview_user_name, "field 'mTextPlayerName'", TextView.class);
    target.mTextViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_subtitle, "field 'mTextViewSubtitle'", TextView.class);
    target.mTextViewRewardCoins = Utils.findRequiredViewAsType(source, R.id.textview_subtitle_reward_coins, "field 'mTextViewRewardCoins'", TextView.class);
    target.mTextViewCoins = Utils.findRequiredViewAsType(source, R.id.textview_subtitle_coins, "field 'mTextViewCoins'", TextView.class);
    target.mImageViewFlag = Utils.findRequiredViewAsType(source, R.id.imageview_flag, "field 'mImageViewFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so this method still holds the target if the parent clears its
    // reference.
    T target = this.target;

    super.unbind();

    target.mAvatar = null;
    target.mTextPlayerName = null;
    target.mTextViewSubtitle = null;
    target.mTextViewRewardCoins = null;
    target.mTextViewCoins = null;
    target.mImageViewFlag = null;
  }
}
