package com.meldelix.words2.launch.ui;

import android.app.Activity;

import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.wwf3.user.data.User;

import java.util.ArrayList;

/**
 * Outcome of the automatic Facebook attach after an SSO login: whether the attach succeeds, fails
 * or is cancelled, the SSO login is finished and the launch goes on.
 */
final class Words2LaunchActivity$2$1 implements AuthWidgetFacebookAttachButton.FacebookButtonListener {
  final Words2LaunchActivity$2 loginCallback;
  final User user;

  Words2LaunchActivity$2$1(Words2LaunchActivity$2 loginCallback, User user) {
    this.loginCallback = loginCallback;
    this.user = user;
  }

  @Override
  public void onFacebookAttached() {
    this.loginCallback.finishSsoLogin();
  }

  @Override
  public void onFacebookDisconnected() {
    this.loginCallback.finishSsoLogin();
  }

  @Override
  public void onFacebookCancel() {
    this.loginCallback.finishSsoLogin();
  }

  @Override
  public void onFacebookInitialConnect() {
  }

  @Override
  public void onFacebookFriendsUpdated() {
  }

  @Override
  public void onFacebookClick(boolean sessionValid, boolean importFriends) {
  }

  @Override
  public boolean offerFBDisconnect() {
    return false;
  }

  @Override
  public boolean offerImportFriends() {
    return false;
  }

  @Override
  public Activity getActivity() {
    return this.loginCallback.activity;
  }
}
