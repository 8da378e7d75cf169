/*
 * Callback for a user-list request that does nothing with either outcome. Both the loaded users
 * and any error are dropped, so the request has no follow-up here.
 */
package com.meldelix.words2;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.data.User;

import java.util.List;

final class Words2UXActivity$7 implements AppModelCallback<List<User>> {

    final Words2UXActivity activity;

    Words2UXActivity$7(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // com.meldelix.words2.base.appmodel.AppModelCallback
    public final void onComplete(List<User> list) {
    }

    @Override // com.meldelix.words2.base.appmodel.AppModelCallback
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
    }
}
