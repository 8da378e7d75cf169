/*
 * Fills one list header row from a Presenter: the header label, the badge count, and whether the
 * badge is shown at all, using the views bound from the new_friends_list_header layout.
 */
package com.meldelix.words2.friendslist.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.R;

public class AlphaHeaderViewHolder extends ViewHolder<AlphaHeaderViewHolder.Presenter> {
  @BindView(R.id.badge_count_text)
  TextView mBadgeTextView;

  @BindView(R.id.header_label)
  TextView mHeaderTextView;

  public AlphaHeaderViewHolder(ViewGroup view) {
    super(view, R.layout.new_friends_list_header);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);

    setHeaderText(presenter.getHeaderText());
    setBadgeVisible(presenter.getBadgeVisible());
    // The count is written even when the badge is hidden, so a later bind that shows the badge
    // displays this presenter's number rather than an older one.
    setBadgeNumber(presenter.getBadgeNumber());
  }

  private void setHeaderText(String headerText) {
    mHeaderTextView.setText(headerText);
  }

  private void setBadgeVisible(boolean visible) {
    // GONE rather than INVISIBLE, so a hidden badge takes no layout space next to the label.
    mBadgeTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private void setBadgeNumber(int badgeNumber) {
    mBadgeTextView.setText(String.valueOf(badgeNumber));
  }

  public interface Presenter {
    String getHeaderText();
    boolean getBadgeVisible();
    int getBadgeNumber();
  }
}
