/*
 * Click listener for the avatar view of a leaderboard row; LeaderboardViewHolder_ViewBinding
 * creates it and clears it in unbind.
 */
package com.meldelix.words2.leaderboard.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LeaderboardViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  LeaderboardViewHolder_ViewBinding$1(LeaderboardViewHolder_ViewBinding binding, LeaderboardViewHolder target) {
    this.binding = binding;
    this.holder = target;
  }

  final LeaderboardViewHolder_ViewBinding binding;

  final LeaderboardViewHolder holder;

  /**
   * Ignores which view was clicked and calls the holder directly.
   */
  @Override
  public final void doClick(View view) {
    holder.onAvatarClicked();
  }
}
