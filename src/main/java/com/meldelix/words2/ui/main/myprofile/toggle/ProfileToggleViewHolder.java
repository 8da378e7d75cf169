/*
 * Shows a two-option toggle. The presenter supplies the selected side and two typeface names as
 * string resources, and each tap reports that side's index back to it. The selected side gets the
 * on colour and no background. The other side gets the off colour and its own off drawable.
 */
package com.meldelix.words2.ui.main.myprofile.toggle;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.words3.R;

public class ProfileToggleViewHolder extends ViewHolder<ProfileToggleViewHolder$Presenter> {

  @BindView(R.id.question_footer_message)
  TextView mLeftToggle;
  @BindView(R.id.unhelpful_button)
  TextView mRightToggle;

  public ProfileToggleViewHolder(ViewGroup parent) {
    super(parent, R.layout.profile_toggle_view);
  }

  @Override
  public void bindPresenterData(ProfileToggleViewHolder$Presenter data) {
    super.bindPresenterData(data);

    setSelectedToggle(data.getSelectedToggle(), data.getOnTypeface(), data.getOffTypeface());
  }

  private void setSelectedToggle(int postion, @StringRes int onTypeface, @StringRes int offTypeface) {
    // Only 0 selects the left side; any other value, such as 1, selects the right.
    boolean isLeftSelected = postion == 0;
    setupToggle(mLeftToggle, isLeftSelected, R.drawable.toggle_left_off, isLeftSelected ? onTypeface : offTypeface);
    // The typefaces are swapped between the two sides, so exactly one side gets onTypeface.
    setupToggle(mRightToggle, !isLeftSelected, R.drawable.toggle_right_off, isLeftSelected ? offTypeface : onTypeface);
  }

  private void setupToggle(TextView toggle, boolean isOn, @DrawableRes int offBackground, @StringRes int typeface) {
    toggle.setTextColor(itemView.getResources().getColor(isOn ? R.color.stats_toggle_on : R.color.stats_toggle_off));
    if(isOn) {
      toggle.setBackground(null);
    } else {
      toggle.setBackgroundResource(offBackground);
    }
    // The typeface resource is resolved to a string, and TypefaceCache looks the typeface up by
    // that name.
    toggle.setTypeface(TypefaceCache.get(itemView.getContext(), itemView.getContext().getString(typeface)));
  }

  @OnClick(R.id.question_footer_message)
  void onLeftToggleClicked() {
    // While mPresenter is null, the click is dropped.
    if (mPresenter != null) {
      mPresenter.onToggleClicked(0);
    }
  }

  @OnClick(R.id.unhelpful_button)
  void onRightToggleClicked() {
    if (mPresenter != null) {
      mPresenter.onToggleClicked(1);
    }
  }
}
