/*
 * Callback for the SSO login request that maps server statuses to SSO-specific error codes. 400
 * and 401 get SSO_ variants, while 404 and 412 both become plain BAD_REQUEST. Statuses not listed
 * go to WFServiceCallback, and success handling is inherited unchanged.
 */
package com.meldelix.words2.session.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.wwf3.user.data.User;

final class WFSessionProvider$2 extends WFServiceCallback<User> {
    final WFSessionProvider provider;

    WFSessionProvider$2(WFSessionProvider provider, IRemoteServiceCallback callback) {
        super(callback);
        this.provider = provider;
    }

    @Override
    public final RemoteServiceErrorCode translateServerErrorCode(int error) {
        switch(error) {
            case 400:
                return RemoteServiceErrorCode.SSO_BAD_REQUEST;
            case 401:
                return RemoteServiceErrorCode.SSO_UNAUTHORIZED;
            // 404 falls through to the 412 case, so both statuses produce BAD_REQUEST.
            case 404:
            case 412:
                return RemoteServiceErrorCode.BAD_REQUEST;
            case 409:
                return RemoteServiceErrorCode.CONFLICT;
            case 417:
                return RemoteServiceErrorCode.EXPECTATION_FAILED;
            default:
                return super.translateServerErrorCode(error);
        }
    }
}
