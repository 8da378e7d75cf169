/*
 * A clickable game list cell for app tracking with a fixed icon and a close button. Both the close
 * button and the cell itself forward their taps to the presenter.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words3.R;

public class AppTrackingViewHolder extends ClickableViewHolder<AppTrackingViewHolder$Presenter> {

  @BindView(R.id.layout_badge_browser) ImageView mImageViewAvatar;

  public AppTrackingViewHolder(ViewGroup parent) {
    super(parent, R.layout.new_section_entry_track_apps);
    // mImageViewAvatar must already be bound by the time the super constructor returns, or this
    // call fails.
    mImageViewAvatar.setImageResource(R.drawable.gameslist_app_tracking_icon);
  }

  /**
   * Handles the close tap separately from the container click handled below.
   */
  @OnClick(R.id.button_common_section_entry_normal_close_app_tracking) public void onCloseClicked(View view) {
    mPresenter.handleAppTrackingCellCloseClicked();
  }

  @Override
  public void onContainerClicked() {
    mPresenter.handleCellClicked();
  }
}
