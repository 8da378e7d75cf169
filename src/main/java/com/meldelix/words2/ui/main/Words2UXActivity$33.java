/*
 * Push-registration listener that logs each outcome against the push type it was created with.
 * When the app's push manager is an AdmManager, a plain error switches to the fallback manager at
 * once. A registration error switches only after enough failed attempts.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.words2.pushnotification.domain.PushNotifManagerDelegate;
import com.meldelix.words2.pushnotification.domain.AdmManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;

final class Words2UXActivity$33 implements PushNotifManagerDelegate {
    final Words2UXActivity activity;
    final String pushType;

    Words2UXActivity$33(Words2UXActivity words2UXActivity, String str) {
        this.activity = words2UXActivity;
        this.pushType = str;
    }

    @Override
    public void onRegisterationSuccess() {
        Words2ZTrackHelper.getInstance().countPushNotifSuccess(this.pushType);
    }

    @Override
    public void onRegisterationError(String str, int i) {
        Words2ZTrackHelper.getInstance().countPushNotifFailure(this.pushType, false, false, true, str, i);
        // With a threshold of 3, an attempt count of 3 keeps the current manager and a count of 4
        // triggers the fallback.
        if ((this.activity.app.getPushNotifManager() instanceof AdmManager) && this.activity.app.getPushNotifManager().getPushNotifRegistrationFailedAttempts() > 3) {
            this.activity.app.pushNotifManagerFallBack();
        }
    }

    @Override
    public void onError(String str) {
        Words2ZTrackHelper.getInstance().countPushNotifFailure(this.pushType, false, false, false, str, 0);
        if (this.activity.app.getPushNotifManager() instanceof AdmManager) {
            this.activity.app.pushNotifManagerFallBack();
        }
    }
}
