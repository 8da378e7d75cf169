package com.meldelix.words3;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.user.data.User;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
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
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        if (user[0] == null) {
            throw new AssertionError("sign-up refused: " + error[0]);
        }
        return user[0];
    }

    /**
     * A call to the game-server stand-in as another device makes it ("login:password" or null; a POST with a body, else
     * a GET); its JSON answer.
     */
    public static JSONObject standIn(String path, String login, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(GameServerStandIn.CLIENT_SETTING) + "/" + path).openConnection();
        if (login != null) {
            connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(login.getBytes(StandardCharsets.UTF_8)));
        }
        return new JSONObject(answer(connection, path, body));
    }

    /** A POST to the game-server stand-in signed in as the app's own calls are (the signed-in user's session); its answer. */
    public static String postAsTheApp(String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(GameServerStandIn.CLIENT_SETTING) + "/" + path).openConnection();
        if (WFCookieJar.getAuthenticatedUser() != null) {
            connection.setRequestProperty("Gwf-Authorization", WFCookieJar.getAuthenticatedUser().getEncodedAuthentication());
        }
        if (WFCookieJar.getCookie() != null) {
            connection.setRequestProperty("Cookie", WFCookieJar.getCookie());
        }
        return answer(connection, path, body);
    }

    private static String answer(HttpURLConnection connection, String path, String body) throws Exception {
        if (body != null) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) {
            throw new AssertionError(path + " answered " + connection.getResponseCode());
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** Runs the main looper, its clock moving as a device's (so frames draw), until done holds; an AssertionError after 20 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer from the server");
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }
}
