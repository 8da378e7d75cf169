/*
 * Shows the daily-goals drawer header row, binding a time-left label and icon and passing taps on
 * the info text to the Presenter. The Presenter's waiting flag picks both the string template and
 * the tint used for the text and the icon.
 */
package com.meldelix.wwf3.dailygoals.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;

public class DailyGoalsDrawerHeaderCellViewHolder extends ViewHolder<DailyGoalsDrawerHeaderCellViewHolder.Presenter> {

  /**
   * isWaitingForNewGoals and getDisplayTimeLeft are each read twice during one bind, so they
   * should return the same values for its duration.
   */
  public interface Presenter {
    void onClick();
    boolean isWaitingForNewGoals();
    String getDisplayTimeLeft();
  }

  @BindView(R.id.timeleft_textview)
  TextView mTimeLeft;

  @BindView(R.id.timeleft_icon)
  ImageView mTimeLeftIcon;

  public DailyGoalsDrawerHeaderCellViewHolder(ViewGroup parentView) {
    super(parentView, R.layout.daily_goals_drawer_header_cell);
  }

  @OnClick(R.id.daily_goals_info_text_view)
  void OnClick() {
    mPresenter.onClick();
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);

    setAndShowTimeLeft();
  }

  /*
  * The text is first set from the formatted template, then replaced by the raw time left.
  */
  private void setAndShowTimeLeft(){
    mTimeLeft.setText(getContext().getString(mPresenter.isWaitingForNewGoals() ? R.string.dg_drawer_new_goals_in : R.string.dg_drawer_time_left,
        mPresenter.getDisplayTimeLeft()));
    mTimeLeft.setText(mPresenter.getDisplayTimeLeft());

    // One colour value tints both the text and the icon, so they always change together:
    // reward_drawer_new_countdown while waiting, white otherwise.
    int textColor = getContext().getResources()
        .getColor(mPresenter.isWaitingForNewGoals() ? R.color.reward_drawer_new_countdown : R.color.white);
    mTimeLeft.setTextColor(textColor);
    mTimeLeftIcon.setColorFilter(textColor);
  }
}
