/*
 * Signs a user up on the shared GameServerStandIn, obtains the account token that the block-list
 * service needs, and creates a second account directly on the server. It then blocks that account
 * through BlockUsersManager and refreshes the list from the server. The `Answer` callback collects
 * each outcome, and its `await` pumps the main looper until a result or error arrives. The sign-up
 * and token steps must finish before blocking.
 */
package com.meldelix.wfframework.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words3.SignedIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.util.Collections;
import java.util.List;

/**
 * Blocking a player through the framework's block list: the server keeps the block, the manager
 * answers for the player at once, and a refresh from the server gives the same list.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockUsersManagerTest {
    private static GameServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SignedIn.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Holds the first outcome: a list on success, or an error text on failure.
     */
    private static class Answer implements BlockUsersManager$BlockedUsersCallback {
        List<Long> blocked;
        String error;

        @Override
        public void onBlockedUsersFinished(List<Long> blockedUsers) {
            blocked = blockedUsers;
        }

        @Override
        public void onBlockedUsersError(String errorMessage) {
            // A null message becomes "error" so the wait below still stops on failure.
            error = errorMessage == null ? "error" : errorMessage;
        }

        List<Long> await() throws InterruptedException {
            // Waits up to 10 seconds, idling the main looper between 20 ms sleeps so callbacks
            // posted there can run.
            for (long end = System.currentTimeMillis() + 10000; blocked == null && error == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                ShadowLooper.idleMainLooper();
            }
            if (blocked == null) {
                // A timeout and a reported error both end here, the error text showing which
                // happened.
                throw new AssertionError("no block list: " + error);
            }
            return blocked;
        }
    }

    @Test
    public void blockedPlayerIsKeptByTheServerAndTheManager() throws Exception {
        SignedIn.signUp("blocker@example.com");
        fetchAccountToken();
        long other = accountMadeOnTheServer();
        BlockUsersManager manager = BlockUsersManager.getInstance();
        // The new account must start unblocked, so the later true result comes from this block.
        assertFalse(manager.isUserBlocked(other));

        Answer blocked = new Answer();
        manager.blockUsers(RuntimeEnvironment.getApplication(), Collections.singletonList(new BlockUsersManager$BlockUserData(
                other, true, new BlockUsersManager$BlockReason(false, true, false, null), "other")), blocked);

        assertEquals(Collections.singletonList(other), blocked.await());
        // Right after the callback the manager answers for this account without another server
        // call.
        assertTrue(manager.isUserBlocked(other));
        Answer refreshed = new Answer();
        manager.getBlockedUsers(RuntimeEnvironment.getApplication(), refreshed, true);
        // The refreshed list must hold the same single id.
        assertEquals(Collections.singletonList(other), refreshed.await());
    }

    /** The block list lives on the account service, which takes the account token the sign-in leads to. */
    private static void fetchAccountToken() throws InterruptedException {
        // Null while pending, empty on success, otherwise error code and message; the final
        // assertion therefore shows the error text on failure.
        final String[] done = new String[1];
        W2ComponentProvider.get().provideZLMCManager().checkAndUpdateToken(true, true, new AppModelCallback<Void>() {
            @Override
            public void onComplete(Void result) {
                done[0] = "";
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                done[0] = errorCode + ": " + errorMessage;
            }
        });
        // Same 10 second wait as `Answer.await`, pumping the main looper until the callback sets a
        // result.
        for (long end = System.currentTimeMillis() + 10000; done[0] == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        assertEquals("", done[0]);
    }

    private static long accountMadeOnTheServer() throws Exception {
        // Creates the account by device id alone and returns the id from the JSON response.
        try (Response made = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "users/create_with_no_creds")
                .header("Device-Id", "other").post(RequestBody.create(MediaType.parse("application/json"), "{}")).build()).execute()) {
            return new JsonParser().parse(made.body().string()).getAsJsonObject().get("id").getAsLong();
        }
    }
}
