/*
 * Callback for a loginUser request. On success it hands the User to the superclass first and then,
 * when the request carried a password, stores encoded authentication on that User built from its
 * email address and the password. It also maps login HTTP failures: 401 becomes
 * LOGIN_UNAUTHORIZED, 417 and 423 get their own codes, and other statuses fall back to
 * WFServiceCallback.
 */
package com.meldelix.words2.session.data;

import android.text.TextUtils;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf2.free.LoginRequest;

final class WFSessionProvider$1 extends WFServiceCallback<User> {
    final WFSessionProvider provider;
    /**
     * Kept from the request that was sent, so the password is still available when the response
     * arrives.
     */
    final LoginRequest loginRequest;

    WFSessionProvider$1(WFSessionProvider provider, IRemoteServiceCallback callback, LoginRequest loginRequest) {
        super(callback);
        this.provider = provider;
        this.loginRequest = loginRequest;
    }

    @Override
    protected final void onSuccess(User user) {
        super.onSuccess(user);
        // TextUtils.isEmpty is true for both null and "", so in either case no authentication is
        // stored on the User.
        if(!TextUtils.isEmpty(this.loginRequest.credentials.password)) {
            user.setEncodedAuthentication(user.getEmailAddress(), this.loginRequest.credentials.password);
        }

    }

    @Override
    public final RemoteServiceErrorCode translateServerErrorCode(int error) {
        switch(error) {
            case 400:
                return RemoteServiceErrorCode.BAD_REQUEST;
            case 401:
                return RemoteServiceErrorCode.LOGIN_UNAUTHORIZED;
            case 404:
                return RemoteServiceErrorCode.NOT_FOUND;
            case 409:
                return RemoteServiceErrorCode.CONFLICT;
            case 412:
                return RemoteServiceErrorCode.PRECONDITION_FAILED;
            case 417:
                return RemoteServiceErrorCode.EXPECTATION_FAILED;
            case 423:
                return RemoteServiceErrorCode.LOCKED;
            default:
                return super.translateServerErrorCode(error);
        }
    }
}
