/*
 * Looks up the leaderboard row's views by id within source and assigns them to the target's
 * fields. It wires avatar and share clicks through debouncing listeners, and unbind reverses all
 * of it. Required views throw if they are missing or of the wrong type. The divider and share
 * button are looked up with findViewById and may be null, so the share listener is attached only
 * when that view exists. The superclass binds and unbinds the inherited container first.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;

public class LeaderboardViewHolder_ViewBinding<T extends LeaderboardViewHolder> extends ClickableViewHolder_ViewBinding<T> {
  /**
   * Kept so unbind can detach the avatar listener.
   */
  private View avatarClickTarget;

  private View shareClickTarget;

  @UiThread
  public LeaderboardViewHolder_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws IllegalStateException with this description if the id is
    // missing or the view has another type.
    target.mBadgeImageView = Utils.findRequiredViewAsType(source, com.meldelix.wwf2.free.R.id.imageview_badge, "field 'mBadgeImageView'", ImageView.class);
    target.mPositionTextView = Utils.findRequiredViewAsType(source, com.meldelix.wwf2.free.R.id.textview_position, "field 'mPositionTextView'", TextView.class);
    View view;
    // The view is found once and used both as the field and as the click target.
    view = Utils.findRequiredView(source, com.meldelix.wwf2.free.R.id.avatarview, "field 'mAvatarView' and method 'onAvatarClicked'");
    target.mAvatarView = Utils.castView(view, com.meldelix.wwf2.free.R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
    avatarClickTarget = view;
    // DebouncingOnClickListener drops clicks that follow too quickly on an earlier one, so rapid
    // taps call onAvatarClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClicked();
      }
    });
    target.mNameTextView = Utils.findRequiredViewAsType(source, com.meldelix.wwf2.free.R.id.textview_name, "field 'mNameTextView'", TextView.class);
    target.mStatusTextView = Utils.findRequiredViewAsType(source, com.meldelix.wwf2.free.R.id.textview_status, "field 'mStatusTextView'", TextView.class);
    target.mScoreTextView = Utils.findRequiredViewAsType(source, com.meldelix.wwf2.free.R.id.textview_score, "field 'mScoreTextView'", TextView.class);
    target.mBottomRightDivider = source.findViewById(com.meldelix.wwf2.free.R.id.bottom_cell_separator_right);
    view = source.findViewById(com.meldelix.wwf2.free.R.id.imageview_share);
    target.mButtonSocialShare = Utils.castView(view, com.meldelix.wwf2.free.R.id.imageview_share, "field 'mButtonSocialShare'", ImageView.class);
    if (view != null) {
      shareClickTarget = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSocialShareClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so its fields can still be cleared
    // afterwards.
    T target = this.target;

    super.unbind();

    target.mBadgeImageView = null;
    target.mPositionTextView = null;
    target.mAvatarView = null;
    target.mNameTextView = null;
    target.mStatusTextView = null;
    target.mScoreTextView = null;
    target.mBottomRightDivider = null;
    target.mButtonSocialShare = null;

    avatarClickTarget.setOnClickListener(null);
    avatarClickTarget = null;
    // The share target may never have been set when that view was absent, hence the null check;
    // the avatar target always exists because it was required.
    if (shareClickTarget != null) {
      shareClickTarget.setOnClickListener(null);
      shareClickTarget = null;
    }
  }
}
