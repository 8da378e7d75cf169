/*
 * Callback for a query that looks up recent login data for this device. A non-null result goes to
 * handleRecentDevice, after a new_user pre-auth event with the device id is counted when the
 * result has no login. A null result or any error hides progress and shows the flow options.
 */
package com.meldelix.words2.auth.ui;

import android.text.TextUtils;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;

final class Words2AuthFragment$20 implements AppModelCallback<RecentFromDeviceId>
{
    final Words2AuthFragment fragment;
    final boolean forceRefresh;
    
    Words2AuthFragment$20(final Words2AuthFragment fragment, final boolean forceRefresh) {
        this.fragment = fragment;
        this.forceRefresh = forceRefresh;
    }
    
    @Override
    public final void onError(final AppModelErrorCode appModelErrorCode, final String s) {
        Words2AuthFragment.hideProgress(this.fragment);
        this.fragment.flowOptions();
    }
    
    @Override
    public final void onComplete(final RecentFromDeviceId recentFromDeviceId) {
        Words2AuthFragment.hideProgress(this.fragment);
        if (recentFromDeviceId == null) {
            // Null is rerouted as USER_NOT_FOUND, but onError ignores the code, so the outcome
            // matches any failure: progress is hidden again and flowOptions runs.
            this.onError(AppModelErrorCode.USER_NOT_FOUND, "RecentFromDeviceId was null.");
            return;
        }
        // An empty or null login means the device has no earlier account; the event is counted and
        // handling still goes on to handleRecentDevice.
        if (TextUtils.isEmpty(recentFromDeviceId.getLogin())) {
            Words2ZTrackHelper.getInstance().countPreAuth("new_user", null, null, CurrentDevice.getDeviceIdCompat(this.fragment.getContext()), null);
        }
        Words2AuthFragment.handleRecentDevice(this.fragment, recentFromDeviceId);
    }
}
