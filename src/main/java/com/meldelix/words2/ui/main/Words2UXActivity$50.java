/*
 * Callback for a user-list request. It ignores errors, and on success it tells the zoom controller
 * singleton to refresh its friends list. The users it receives are not passed on, because
 * setZoomFriendsList takes no arguments.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.appmodel.Words2ZoomController;

import java.util.List;

final class Words2UXActivity$50 implements AppModelCallback<List<User>> {
  final Words2UXActivity activity;
  
  Words2UXActivity$50(Words2UXActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onError(AppModelErrorCode errorCode, String message) {}
  
  @Override
  public final void onComplete(List<User> users) {
    Words2ZoomController.getInstance().setZoomFriendsList();
  }
}
