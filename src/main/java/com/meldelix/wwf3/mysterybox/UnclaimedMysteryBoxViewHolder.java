/*
 * Binds the unclaimed mystery box cell. It inflates the reward cell layout, forwards button clicks
 * to the presenter, and on binding fills the icon, the count text and the text color from the
 * presenter.
 */
package com.meldelix.wwf3.mysterybox;

import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

public class UnclaimedMysteryBoxViewHolder extends ViewHolder<UnclaimedMysteryBoxViewHolder$Presenter> {
  @BindView(R.id.reward_view_center)
  LottieAnimationView mRewardView;
  @BindView(R.id.reward_tv)
  TextView mText;

  public UnclaimedMysteryBoxViewHolder(ViewGroup parent) {
    super(parent, R.layout.mystery_box_reward_cell);
  }

  @OnClick(R.id.reward_button)
  void onClaimClicked() {
    mPresenter.onClaimClicked();
  }

  @Override
  public void bindPresenterData(UnclaimedMysteryBoxViewHolder$Presenter presenter) {
    super.bindPresenterData(presenter);

    mRewardView.setImageResource(presenter.getIconResId());

    int num = presenter.getNumUnclaimedMysteryBoxes();
    // num is passed twice: once to pick the plural form and once as the format argument, so 3
    // selects the plural form and also fills in the number 3.
    mText.setText(getContext().getResources().getQuantityString(presenter.getText(), num, num));
    mText.setTextColor(ContextCompat.getColor(getContext(), presenter.getTextColor()));
  }
}
