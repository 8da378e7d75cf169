/*
 * Shows a page of the main screen. If the current activity is a main activity whose main UI is
 * visible, it switches the page in place. Otherwise it starts the game-list activity, passing the
 * page and a show-main-UI flag as extras. A null page keeps the current page when switching in
 * place and omits the page extra when starting the activity.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.Words2UXActivityNavigator;
import android.content.Intent;

import com.meldelix.wwf3.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class Words3UXActivityNavigator extends Words2UXActivityNavigator {

  @Inject
  public Words3UXActivityNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(Integer page) {
    Words2UXBaseActivity activity = getActivity();

    if (activity == null) {
      return;
    }

    boolean callStartActivity = true;

    if (activity instanceof Words2UXActivity) {
      Words2UXActivity activity2 = (Words2UXActivity)activity;

      if (activity2.isMainUIVisible()) {
        callStartActivity = false;
        if (page != null) {
          activity2.setPage(page, true);
        }
      }
    }

    if (callStartActivity) {
      Intent intent = new Intent(activity, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
      // CLEAR_TOP with SINGLE_TOP reuses an existing game-list instance and finishes the
      // activities above it, rather than stacking a second copy.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
      if (page != null) {
        intent.putExtra("PAGE_TO_SHOW", page.intValue());
      }
      intent.putExtra("SHOW_MAIN_UI", true);
      activity.startActivity(intent);
    }
  }

}
