/*
 * Shows the profile header row: a profile summary view filled from the presenter's user, plus
 * three tappable areas for editing the profile, opening settings and opening help. Binding reads
 * the user once per bind, and each tap is passed to the matching presenter method.
 */
package com.meldelix.words2.ui.main.myprofile.header;

import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.ui.main.myprofile.SectionEntryYourProfile;
import com.meldelix.words3.R;

public class MyProfileHeaderViewHolder extends ViewHolder<MyProfileHeaderViewHolder$Presenter> {
  public MyProfileHeaderViewHolder(ViewGroup parent) {
    super(parent, R.layout.my_profile_header);
  }

  @BindView(R.id.expired_campaign_placeholder_image) SectionEntryYourProfile mSectionEntryYourProfile;

  @Override
  public void bindPresenterData(MyProfileHeaderViewHolder$Presenter data) {
    super.bindPresenterData(data);
    // The user may be null when the presenter's lookup failed, and it is passed to the summary
    // view as is.
    bindUser(data.getUser());
  }

  private void bindUser(User user) {
    mSectionEntryYourProfile.initWithUser(user, false);
  }

  /**
   * All three click handlers do nothing when no presenter is held.
   */
  @OnClick(R.id.many_puzzles_promo_banner)
  void onProfileClicked() {
    if (mPresenter != null) {
      mPresenter.onEditProfileClicked();
    }
  }

  @OnClick(R.id.pager_selected_dot)
  void onSettingsClicked() {
    if (mPresenter != null) {
      mPresenter.onSettingsClicked();
    }
  }

  @OnClick(R.id.pager_unselected_dot)
  void onHelpClicked() {
    if (mPresenter != null) {
      mPresenter.onHelpClicked();
    }
  }
}
