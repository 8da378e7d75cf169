/*
 * Second step of the logout chain: it receives the result of the empty user-data write made by
 * Words2UXBaseActivity$9. Both outcomes go on to unregister the in-app purchase with a
 * Words2UXBaseActivity$11 callback, so a failed write never stops the logout. An error is first
 * reported to the application as an IllegalStateException carrying rtf.
 */
package com.meldelix.words2.common;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.userdata.data.UserData;

final class Words2UXBaseActivity$10 implements AppModelCallback<UserData> {
    final Words2UXBaseActivity activity;

    Words2UXBaseActivity$10(Words2UXBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String rtf) {
        Words2Application.getInstance().caughtException(
                new IllegalStateException("LOGOUT_SEQUENCE_SET_DATA_ERROR: " + rtf));
        // ensure we unregister the in-app purchase
        W2ComponentProvider.get().provideUserCenter().unregisterPurchase(
                new Words2UXBaseActivity$11(activity, Words2Application.getInstance(), null));
    }

    @Override
    public final void onComplete(UserData value) {
        // ensure we unregister the in-app purchase
        W2ComponentProvider.get().provideUserCenter().unregisterPurchase(
                new Words2UXBaseActivity$11(activity, Words2Application.getInstance(), null));
    }
}
