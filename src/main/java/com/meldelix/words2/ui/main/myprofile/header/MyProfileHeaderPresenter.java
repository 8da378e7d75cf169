/*
 * Backs the profile header: supplies the current user for display and handles the edit-profile,
 * settings and help taps. MyProfileHeaderViewHolder asks for the user when it binds, and its click
 * handlers call the three click methods here, each of which runs one navigator. The user is looked
 * up from Words2UserCenter on first request and cached in this presenter.
 */
package com.meldelix.words2.ui.main.myprofile.header;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.navigators.EditProfileNavigator;
import com.meldelix.words2.helpshift.ui.HelpNavigator;
import com.meldelix.words2.navigators.SettingsNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import javax.inject.Inject;

public class MyProfileHeaderPresenter extends RecyclerViewPresenter<Void> implements MyProfileHeaderViewHolder$Presenter {
  private User user;
  private Words2UserCenter userCenter;
  private SettingsNavigator settingsNavigator;
  private HelpNavigator helpNavigator;
  private EditProfileNavigator editProfileNavigator;
  private Words2ZTrackHelper trackHelper;

  @Inject
  public MyProfileHeaderPresenter(Words2UserCenter userCenter,
                                  SettingsNavigator settingsNavigator,
                                  HelpNavigator helpNavigator,
                                  EditProfileNavigator editProfileNavigator,
                                  Words2ZTrackHelper trackHelper) {
    super(MyProfileHeaderViewHolder.class);
    this.userCenter = userCenter;
    this.settingsNavigator = settingsNavigator;
    this.helpNavigator = helpNavigator;
    this.editProfileNavigator = editProfileNavigator;
    this.trackHelper = trackHelper;
  }

  /**
   * The lookup happens only while the cached user is null, so after a success the same User is
   * returned for the life of this presenter.
   */
  @Override
  public User getUser() {
    if (this.user == null) {
      try {
        this.user = userCenter.getUser();
      } catch (UserNotFoundException e) {
        Words2Application.getInstance().caughtException(e);
      }
    }
    return this.user;
  }

  @Override
  public void onEditProfileClicked() {
    // The analytics event is counted before navigating, so it is recorded even if the navigation
    // itself fails.
    trackHelper.countFlowsProfile("profile_screen", "clicked", "edit_entry", null, null);
    editProfileNavigator.execute(null);
  }

  @Override
  public void onSettingsClicked() {
    settingsNavigator.execute(null);
  }

  @Override
  public void onHelpClicked() {
    helpNavigator.execute(null);
  }
}
