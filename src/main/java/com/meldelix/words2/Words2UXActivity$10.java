/*
 * Handles push-notification registration results for the gcm path and reports each outcome through
 * Words2ZTrackHelper. onError reads the message as a Google Play services status code and shows
 * user-recoverable codes as a Play services dialog on the UI thread. Every parseable error also
 * switches the app to its fallback push manager; unparseable errors are only counted. Registration
 * errors fall back only after repeated failures.
 */
package com.meldelix.words2;

import android.os.Build;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.pushnotification.domain.PushNotifManagerDelegate;

final class Words2UXActivity$10 implements PushNotifManagerDelegate {
    /**
     * Together with lastErrorCode, this lets a later error reach the dialog only if no dialog has
     * been shown yet or its code differs from the last one shown.
     */
    private boolean errorDialogShown = false;
    private int lastErrorCode = 0;

    final Words2UXActivity activity;

    Words2UXActivity$10(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // com.meldelix.words2.pushnotification.domain.PushNotifManager.PushNotifManagerDelegate
    public final void onError(String str) {
        int i;
        try {
            i = Integer.parseInt(str);
        } catch (NumberFormatException unused) {
            // A non-numeric message cannot be a Play services code, so it is counted with the raw
            // text and the method returns without falling back.
            Words2ZTrackHelper.getInstance().countPushNotifFailure("gcm", true, false, false, str, 0);
            return;
        }
        String errorString = GooglePlayServicesUtil.getErrorString(i);
        if (GooglePlayServicesUtil.isUserRecoverableError(i)) {
            Words2ZTrackHelper.getInstance().countPushNotifFailure("gcm", true, true, false, errorString, 0);
            // Show the dialog only once per error code
            if (!this.errorDialogShown || this.lastErrorCode != i) {
                this.errorDialogShown = true;
                this.lastErrorCode = i;
                // i is effectively final here, so the lambda can capture it; runOnUiThread moves
                // the dialog onto the activity's UI thread.
                this.activity.runOnUiThread(() -> showErrorDialog(i));
            }
        } else {
            Words2ZTrackHelper.getInstance().countPushNotifFailure("gcm", true, false, false, errorString, 0);
        }
        this.activity.app.pushNotifManagerFallBack();
    }

    private void showErrorDialog(int i) {
        // Devices whose Build.BRAND is exactly "generic" get no dialog, though the failure has
        // already been counted above.
        if (!Build.BRAND.equals("generic")) {
            GooglePlayServicesUtil.getErrorDialog(i, this.activity, 0).show();
        }
    }

    @Override // com.meldelix.words2.pushnotification.domain.PushNotifManager.PushNotifManagerDelegate
    public final void onRegisterationError(String str, int i) {
        Words2ZTrackHelper.getInstance().countPushNotifFailure("gcm", false, false, true, str, i);
        // Falls back only once the manager reports more than 3 failed attempts: a count of 4
        // triggers it, a count of 3 does not.
        if (this.activity.app.getPushNotifManager().getPushNotifRegistrationFailedAttempts() > 3) {
            this.activity.app.pushNotifManagerFallBack();
        }
    }

    @Override // com.meldelix.words2.pushnotification.domain.PushNotifManager.PushNotifManagerDelegate
    public final void onRegisterationSuccess() {
        Words2ZTrackHelper.getInstance().countPushNotifSuccess("gcm");
    }
}
