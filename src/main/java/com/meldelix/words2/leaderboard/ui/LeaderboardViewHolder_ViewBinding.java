/*
 * Wires a leaderboard row's views into LeaderboardViewHolder fields and click handlers, then
 * undoes that in unbind. The constructor looks up each view in source and keeps the avatar and
 * share views so that unbind can detach their listeners. unbind may run only once, and it hands
 * over to the parent binding last.
 */
package com.meldelix.words2.leaderboard.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class LeaderboardViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; null here marks the binding as already cleared.
   */
  private LeaderboardViewHolder target;

  private View avatarClickView;

  private View socialShareClickView;

  @UiThread
  public LeaderboardViewHolder_ViewBinding(final LeaderboardViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups fail when the id is missing or the view has the wrong type, so the row
    // layout must contain these views.
    target.mBadgeImageView = Utils.findRequiredViewAsType(source, R.id.imageview_badge, "field 'mBadgeImageView'", ImageView.class);
    target.mPositionTextView = Utils.findRequiredViewAsType(source, R.id.textview_position, "field 'mPositionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatarview, "field 'mAvatarView' and method 'onAvatarClicked'");
    target.mAvatarView = Utils.castView(view, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
    avatarClickView = view;
    view.setOnClickListener(new LeaderboardViewHolder_ViewBinding$1(this, target));
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'mNameTextView'", TextView.class);
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.textview_status, "field 'mStatusTextView'", TextView.class);
    target.mScoreTextView = Utils.findRequiredViewAsType(source, R.id.textview_score, "field 'mScoreTextView'", TextView.class);
    // The divider and the share icon use plain findViewById, so layouts may omit them; when the
    // divider is missing its field is null.
    target.mBottomRightDivider = source.findViewById(R.id.bottom_cell_separator_right);
    view = source.findViewById(R.id.imageview_share);
    target.mButtonSocialShare = Utils.castView(view, R.id.imageview_share, "field 'mButtonSocialShare'", ImageView.class);
    // Only a share icon that is present gets a listener and is remembered, which is why unbind
    // checks it for null.
    if (view != null) {
      socialShareClickView = view;
      view.setOnClickListener(new LeaderboardViewHolder_ViewBinding$2(this, target));
    }
  }

  @Override
  public void unbind() {
    LeaderboardViewHolder target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBadgeImageView = null;
    target.mPositionTextView = null;
    target.mAvatarView = null;
    target.mNameTextView = null;
    target.mStatusTextView = null;
    target.mScoreTextView = null;
    target.mBottomRightDivider = null;
    target.mButtonSocialShare = null;

    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    if (socialShareClickView != null) {
      socialShareClickView.setOnClickListener(null);
      socialShareClickView = null;
    }

    super.unbind();
  }
}
