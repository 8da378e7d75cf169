/*
 * Receives the result of the opponent lookup started by Words2UXActivity$51. It refreshes the
 * activity's friends-playing list and badge on both success and failure, so a failed lookup still
 * updates the badge. Only a successful lookup also refreshes the zoom controller's friends list.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.appmodel.Words2ZoomController;

import java.util.List;

final class Words2UXActivity$51$1 implements AppModelCallback<List<User>> {
  final Words2UXActivity$51 owner;
  
  Words2UXActivity$51$1(Words2UXActivity$51 owner) {
    this.owner = owner;
  }
  
  @Override
  public final void onError(AppModelErrorCode errorCode, String message) {
    this.owner.activity.updateFriendsPlayingAndBadge();
  }
  
  @Override
  public final void onComplete(List<User> users) {
    this.owner.activity.updateFriendsPlayingAndBadge();
    Words2ZoomController.getInstance().setZoomFriendsList();
  }
}
