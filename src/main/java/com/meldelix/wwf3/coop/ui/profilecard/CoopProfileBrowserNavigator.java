/*
 * Opens CoopProfileCardActivity with the given bundle as its intent extras. It does nothing when
 * the base navigator returns no activity.
 */
package com.meldelix.wwf3.coop.ui.profilecard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class CoopProfileBrowserNavigator extends BaseNavigator<Bundle> {

  @Inject
  public CoopProfileBrowserNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(Bundle bundle) {
    Activity activity = getActivity();
    if(activity != null) {
      Intent intent = new Intent(activity, CoopProfileCardActivity.class);
      intent.putExtras(bundle);
      // With CLEAR_TOP and SINGLE_TOP together, an existing CoopProfileCardActivity in the task is
      // reused. Activities above it are closed, and it receives the intent in onNewIntent instead
      // of a new instance being created.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
          | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      activity.startActivity(intent);
    }
  }
}
