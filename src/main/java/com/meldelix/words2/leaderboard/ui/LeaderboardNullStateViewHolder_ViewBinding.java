/*
 * Binds LeaderboardNullStateViewHolder to its layout with ButterKnife. The constructor fills the
 * subtitle field and routes clicks on the smart-match layout to the holder's click method, and
 * unbind clears both. Both lookups are required, so a layout lacking either id throws
 * IllegalStateException at construction. The clickable view is kept here because the holder has no
 * field for it.
 */
package com.meldelix.words2.leaderboard.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class LeaderboardNullStateViewHolder_ViewBinding implements Unbinder {
  private LeaderboardNullStateViewHolder holder;

  /**
   * Needed only by unbind, to remove the click listener.
   */
  private View smartMatchButton;

  @UiThread
  public LeaderboardNullStateViewHolder_ViewBinding(final LeaderboardNullStateViewHolder holder,
      View source) {
    this.holder = holder;

    holder.mCellSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_creategame_random_sub, "field 'mCellSubtitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_leaderboard_null_state_smart_match, "method 'onLeaderboardSmartMatchClicked'");
    smartMatchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        holder.onLeaderboardSmartMatchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderboardNullStateViewHolder target = this.holder;
    // A second unbind throws because the first one cleared the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.mCellSubtitle = null;

    smartMatchButton.setOnClickListener(null);
    smartMatchButton = null;
  }
}
