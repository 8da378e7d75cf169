/*
 * Builds a market link from the app's own package name and starts it from the activity given at
 * injection. The activity is held weakly, so the presenter does not keep it alive; once it has
 * been collected, a click does nothing.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Debug menu button that opens the store's rating page for this app.
 */
public class DebugRatingDialogPresenter extends DebugMenuButtonPresenter {
  private WeakReference<Activity> activityRef;

  @Inject
  public DebugRatingDialogPresenter(Words2UXBaseActivity activity) {
    super(R.string.debug_dialog_rating);
    this.activityRef = new WeakReference<>(activity);
  }

  @Override
  public void onButtonClicked() {
    Activity activity = activityRef.get();
    if (activity != null) {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
  }
}
