package com.meldelix.words2.socialsharing;

/**
 * Told how a share chooser ended: with the activity the user picked, or cancelled.
 */
public interface SharingListener {
    void dialogItemSelected(String activityName);

    void dialogCancelled();
}
