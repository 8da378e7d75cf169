package com.meldelix.wfframework.appmodel.user;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;

/**
 * Keeps the registration arguments until logout finishes, then sends the registration with the
 * same response callback. Registration is never sent while the old user is still stored.
 */
class RegisterAfterLogoutCallback implements AppModelCallback<Void> {
    final UserCenter userCenter;
    final String emailAddress;
    final String name;
    final String password;
    final String hash;
    final IRemoteServiceCallback serviceCallback;

    RegisterAfterLogoutCallback(final UserCenter userCenter, final String emailAddress, final String name, final String password, final String hash, final IRemoteServiceCallback pServiceCallback) {
        this.userCenter = userCenter;
        this.emailAddress = emailAddress;
        this.name = name;
        this.password = password;
        this.hash = hash;
        this.serviceCallback = pServiceCallback;
    }

    @Override
    public void onError(final AppModelErrorCode appModelErrorCode, final String desc) {
        // Thrown on the thread delivering the logout error; the original registerUser call has
        // already returned.
        this.userCenter.throwExistingUserException();
    }

    @Override
    public void onComplete(final Void nada) {
        // Same argument order as the direct call in UserCenter.registerUser, including null in the
        // fifth position.
        this.userCenter.mRemoteService.registerUser(userCenter.mWfApplication, this.emailAddress, this.name, this.password, null, this.hash, this.serviceCallback, ThreadMode.BackgroundThreadCallbackToUI);
    }
}
