/*
 * Inflates the null-state layout, shows the presenter's subtitle on each bind and forwards taps on
 * the smart-match area to the presenter.
 */
package com.meldelix.words2.leaderboard.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class LeaderboardNullStateViewHolder extends ViewHolder<LeaderboardNullStateViewHolder.Presenter> {

  /**
   * Implemented by LeaderboardNullStatePresenter; getCellSubtitle is read on every bind.
   */
  public interface Presenter {

    void onSmartMatchClicked();

    String getCellSubtitle();
  }

  @BindView(R.id.textview_creategame_random_sub)
  TextView mCellSubtitle;

  public LeaderboardNullStateViewHolder(ViewGroup itemView) {
    super(itemView, R.layout.leaderboard_null_state);
  }

  @Override
  public void bindPresenterData(LeaderboardNullStateViewHolder.Presenter presenter) {
    super.bindPresenterData(presenter);

    // The subtitle is pulled at bind time, so the text changes only when the holder is bound
    // again.
    this.setCellSubtitle(presenter.getCellSubtitle());
  }

  private void setCellSubtitle(String subTitle) {
    mCellSubtitle.setText(subTitle);
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.layout_leaderboard_null_state_smart_match)
  void onLeaderboardSmartMatchClicked() {
    // The null check ignores a tap that arrives while no presenter is set.
    if (null != mPresenter) {
      mPresenter.onSmartMatchClicked();
    }
  }
}
