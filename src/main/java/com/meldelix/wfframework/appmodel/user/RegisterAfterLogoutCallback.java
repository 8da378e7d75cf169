/*
 * Continues a registration after UserCenter has logged out an existing user. It keeps the
 * registration arguments, and once logout completes it sends the registration with the same
 * RegisterUserCallback as the direct path. Both paths therefore report their results the same way.
 */
package com.meldelix.wfframework.appmodel.user;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.remoteservice.ThreadMode;

class RegisterAfterLogoutCallback implements AppModelCallback<Void> {
    final UserCenter userCenter;
    final String emailAddress;
    final String name;
    final String password;
    final String hash;
    /**
     * Its app callback receives both a logout failure and the registration outcome.
     */
    final RegisterUserCallback serviceCallback;

    RegisterAfterLogoutCallback(final UserCenter userCenter, final String emailAddress, final String name, final String password, final String hash, final RegisterUserCallback pServiceCallback) {
        this.userCenter = userCenter;
        this.emailAddress = emailAddress;
        this.name = name;
        this.password = password;
        this.hash = hash;
        this.serviceCallback = pServiceCallback;
    }

    @Override
    public void onError(final AppModelErrorCode appModelErrorCode, final String desc) {
        // The logout failure goes to the registration's callback; registerUser has already
        // returned.
        this.serviceCallback.mAppModelCallback.onError(appModelErrorCode, desc);
    }

    @Override
    public void onComplete(final Void nada) {
        // Runs only after logout completes, and passes null in the same argument slot as the
        // direct registration call in UserCenter.
        this.userCenter.mRemoteService.registerUser(userCenter.mWfApplication, this.emailAddress, this.name, this.password, null, this.hash, this.serviceCallback, ThreadMode.BackgroundThreadCallbackToUI);
    }
}
