/*
 * Long-click handler that opens the admin preferences screen, with request code 1, only when the
 * easter_eggs feature is active.
 */
package com.meldelix.words2.ui.main;

import android.content.Intent;
import android.view.View;

import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;

final class Words2UXActivity$57 implements View.OnLongClickListener {
  final Words2UXActivity activity;
  
  Words2UXActivity$57(Words2UXActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final boolean onLongClick(View view) {
    if (this.activity.featureManager.isActive("easter_eggs")) {
      Class activityClass = Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.ADMIN_PREFERENCES);
      this.activity.startActivityForResult(new Intent(this.activity, activityClass), 1);
    } 
    // Returning true consumes the long press even when nothing opens, so no further click handling
    // follows.
    return true;
  }
}
