/*
 * Reports push registration results for a push service whose name is given at construction and
 * used as the tracking label. Errors fall back to another push manager only when the app's current
 * manager is an AdmManager. General errors fall back at once, and registration errors fall back
 * after more than 3 failed attempts. Success is only counted.
 */
package com.meldelix.words2;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.pushnotification.domain.AdmManager;
import com.meldelix.words2.pushnotification.domain.PushNotifManagerDelegate;

final class Words2UXActivity$11 implements PushNotifManagerDelegate {

    final String pushServiceName;

    final Words2UXActivity activity;

    Words2UXActivity$11(Words2UXActivity words2UXActivity, String str) {
        this.activity = words2UXActivity;
        this.pushServiceName = str;
    }

    @Override // com.meldelix.words2.pushnotification.domain.PushNotifManager.PushNotifManagerDelegate
    public final void onError(String str) {
        Words2ZTrackHelper.getInstance().countPushNotifFailure(this.pushServiceName, false, false, false, str, 0);
        // For any other manager type the error is tracked but no fallback happens.
        if (this.activity.app.getPushNotifManager() instanceof AdmManager) {
            this.activity.app.pushNotifManagerFallBack();
        }
    }

    @Override // com.meldelix.words2.pushnotification.domain.PushNotifManager.PushNotifManagerDelegate
    public final void onRegisterationError(String str, int i) {
        Words2ZTrackHelper.getInstance().countPushNotifFailure(this.pushServiceName, false, false, true, str, i);
        if ((this.activity.app.getPushNotifManager() instanceof AdmManager) && this.activity.app.getPushNotifManager().getPushNotifRegistrationFailedAttempts() > 3) {
            this.activity.app.pushNotifManagerFallBack();
        }
    }

    @Override // com.meldelix.words2.pushnotification.domain.PushNotifManager.PushNotifManagerDelegate
    public final void onRegisterationSuccess() {
        Words2ZTrackHelper.getInstance().countPushNotifSuccess(this.pushServiceName);
    }
}
