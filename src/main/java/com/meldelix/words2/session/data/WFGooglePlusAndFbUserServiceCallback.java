/*
 * Service callback for the social user endpoints that turns server HTTP status codes into
 * RemoteServiceErrorCode values. 401 becomes SOCIAL_UNAUTHORIZED, and any status not listed is
 * handed to the WFServiceCallback default.
 */
package com.meldelix.words2.session.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.network.WFServiceCallback;

/**
 * User here is a type variable rather than the User class; it only types the wrapped callback, and
 * the superclass is extended without a type argument.
 */
public class WFGooglePlusAndFbUserServiceCallback<User> extends WFServiceCallback {
    public WFGooglePlusAndFbUserServiceCallback(IRemoteServiceCallback<User> callback) {
        super(callback);
    }

    // Maps HTTP status codes of the server to the app's error codes
    @Override
    public RemoteServiceErrorCode translateServerErrorCode(int error) {
        switch (error) {
            case 400:
                return RemoteServiceErrorCode.BAD_REQUEST;
            case 401:
                return RemoteServiceErrorCode.SOCIAL_UNAUTHORIZED;
            case 409:
                return RemoteServiceErrorCode.CONFLICT;
            case 404:
                return RemoteServiceErrorCode.NOT_FOUND;
            case 412:
                return RemoteServiceErrorCode.PRECONDITION_FAILED;
            // Any other status, for example 500, is translated by the superclass.
            default:
                return super.translateServerErrorCode(error);
        }
    }
}
