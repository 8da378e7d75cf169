// Stand-in for Login with Amazon (no registry serves it): no Amazon account can sign in here: there is no
// cached token, the interactive authorization is cancelled, and signing out succeeds.
package com.amazon.identity.auth.device.api.authorization;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;

public class AuthorizationManager {
    public static void getToken(Context context, Scope[] scopes, Listener<AuthorizeResult, AuthError> listener) {
        listener.onSuccess(new AuthorizeResult(null, null));
    }

    public static void authorize(AuthorizeRequest request) {
        request.getRequestContext().deliverCancel(new AuthCancellation("Login with Amazon is not available"));
    }

    public static void signOut(Context context, Listener<Void, AuthError> listener) {
        listener.onSuccess(null);
    }
}
