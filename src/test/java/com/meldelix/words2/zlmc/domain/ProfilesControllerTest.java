/*
 * Signs up a user on a game server shared by the class, then refreshes the network token through
 * the ZLMC manager and waits for its callback. It sets the user name through the
 * ProfilesController singleton, then fetches the profile by the user's meldelix account id. The
 * token refresh has to succeed first, since its result is asserted before any profile call is
 * made.
 */
package com.meldelix.words2.zlmc.domain;

import static org.junit.Assert.assertEquals;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.user.data.User;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ProfilesControllerTest {
    private static GameServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SignedIn.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aProfileFieldSentToTheServerComesBackInTheUsersProfile() throws Exception {
        User me = SignedIn.signUp("profiled@example.com");
        // The profile is fetched by this zid, the decimal string of the meldelix account id.
        String zid = String.valueOf(me.getMeldelixAccountId());
        // The network token the profile calls carry, as the app refreshes it without React Native.
        String[] token = new String[1];
        W2ComponentProvider.get().provideZLMCManager().checkAndUpdateToken(true, true, new AppModelCallback<Void>() {
            @Override
            public void onComplete(Void result) {
                token[0] = "refreshed";
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                token[0] = "refused: " + errorMessage;
            }
        });
        // Polls for up to 10 s, running main-looper tasks, until either callback has written the
        // slot.
        for (long end = System.currentTimeMillis() + 10000; token[0] == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        // On a refusal, the failure message carries the server's error text.
        assertEquals("refreshed", token[0]);
        ProfilesController profiles = ProfilesController.getInstance();

        // Blocks until the update completes. lastOrDefault(null) avoids an error if the update
        // completes without emitting an item.
        profiles.updateProfile(new ProfilesDefs.ProfileField[]{ProfilesDefs.ProfileField.UserName}, new Object[]{"wordsmith"})
                .toBlocking().lastOrDefault(null);
        List<Profile> fetched = profiles.fetchProfileObservable(zid).toBlocking().first();

        // Exactly one profile comes back, and it belongs to this user with the new name.
        assertEquals(1, fetched.size());
        assertEquals(zid, fetched.get(0).getZid());
        assertEquals("wordsmith", fetched.get(0).getUserName());
    }
}
