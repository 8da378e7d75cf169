// Stand-in for Login with Amazon (no registry serves it): the signed-in Amazon user. No Amazon account can sign in here, so fetching the user fails.
package com.amazon.identity.auth.device.api.authorization;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;

public class User {
    private final String userId;

    public User(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public static void fetch(Context context, Listener<User, AuthError> listener) {
        listener.onError(new AuthError("No Amazon user is signed in", AuthError.ERROR_TYPE.ERROR_UNKNOWN));
    }

    @Override
    public String toString() {
        return "User " + userId;
    }
}
