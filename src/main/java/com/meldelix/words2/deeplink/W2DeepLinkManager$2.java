/*
 * Receives the last online time of the user named in a discover deep link and, when it is
 * positive, asks featuredUserManager for that discover user, with W2DeepLinkManager$2$1 as the
 * next callback.
 */
package com.meldelix.words2.deeplink;

import com.meldelix.wwf3.zlmc.data.ThreadMode;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.Words2UXActivity;

final class W2DeepLinkManager$2 implements AppModelCallback<Long> {
    final W2DeepLinkManager manager;
    final Words2UXActivity activity;
    final Long userId;

    W2DeepLinkManager$2(W2DeepLinkManager mgr, Long userId, Words2UXActivity activity) {
        manager = mgr;
        this.userId = userId;
        this.activity = activity;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String errorDetail) {
    }

    @Override
    public final void onComplete(Long time) {
        if (time != null && time.longValue() > 0) {
            // The time is passed after integer division by 1000: 1,700,000 becomes 1,700, while
            // 500 passes the check above but becomes 0.
            manager.featuredUserManager.getOrFetchDiscoverUserById(userId, Long.valueOf(time.longValue() / 1000), new W2DeepLinkManager$2$1(this), ThreadMode.BackgroundThreadCallbackToUIThread);
        }
    }
}
