package com.meldelix.words2.rateme.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

/**
 * Asks the player to rate the app with five stars. A rating at or above the store threshold opens
 * the app's store page; a lower one just closes the dialog.
 */
public class RateMeDialog {

  public void show(final Activity activity, final int storeStarThreshold) {
    final RatingBar ratingBar = new RatingBar(activity);
    ratingBar.setNumStars(5);
    ratingBar.setStepSize(1f);
    new AlertDialog.Builder(activity)
        .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
        .setView(ratingBar)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
          if (ratingBar.getRating() >= storeStarThreshold) {
            openStorePage(activity);
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .show();
  }

  static void openStorePage(Activity activity) {
    String packageName = activity.getPackageName();
    try {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    } catch (ActivityNotFoundException e) {
      activity.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
  }
}
