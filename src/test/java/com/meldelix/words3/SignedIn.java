package com.meldelix.words3;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.user.data.User;

import org.robolectric.shadows.ShadowLooper;

/**
 * Test fixture for screens that need an account: the game-server stand-in, started before Robolectric builds the
 * Application (call {@link #server()} in {@code @BeforeClass}), and a user signed up through the app's own user
 * center, as the auth screen's "create account" step does it (e-mail, no password, this device's id).
 */
public final class SignedIn {
    private SignedIn() {
    }

    public static GameServerStandIn server() throws Exception {
        return GameServerStandIn.start(0).pointClientHere();
    }

    public static User signUp(String email) throws Exception {
        User[] user = new User[1];
        String[] error = new String[1];
        Words2Application.getInstance().getUserCenter().registerUser(email, "", "hash", new AppModelCallback<User>() {
            @Override
            public void onComplete(User result) {
                user[0] = result;
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                error[0] = errorCode + ": " + errorMessage;
            }
        }, true);
        for (long end = System.currentTimeMillis() + 20000; user[0] == null && error[0] == null; Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer to the sign-up");
            }
            ShadowLooper.idleMainLooper();
        }
        if (user[0] == null) {
            throw new AssertionError("sign-up refused: " + error[0]);
        }
        return user[0];
    }
}
