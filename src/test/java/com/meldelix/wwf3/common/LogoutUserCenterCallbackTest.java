package com.meldelix.wwf3.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.DaggerWords3DxComponent;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3UXActivity;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The logout chain's last step also logs out the store's economy (the one the main screen starts), so the next user's
 * store starts from nothing of the previous user's.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutUserCenterCallbackTest {
    private static GameServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SignedIn.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void afterALogoutTheNextUsersStoreHoldsNothingOfThePreviousUsersEconomy() throws Exception {
        SignedIn.signUp("first@example.com");
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        EconomyManager economy = ((DaggerWords3DxComponent) W3ComponentProvider.get()).provideWords2EconomyManager();
        waitFor(() -> economy.getPackageFromCache("hindsight_small") != null);
        assertTrue(economy.isEnabled());

        main.onUserDeauthorized(); // as the deauthorization broadcast does
        waitFor(main::isFinishing);
        assertTrue("the logout did not finish", main.isFinishing());

        SignedIn.signUp("second@example.com");
        assertFalse(economy.isEnabled());
        assertNull(economy.getPackageFromCache("hindsight_small"));

        // the second user's main screen starts the economy again, with the server's answer for that user
        Robolectric.buildActivity(Words3UXActivity.class).setup();
        waitFor(() -> economy.getPackageFromCache("hindsight_small") != null);
        assertTrue(economy.isEnabled());
        assertNotNull(economy.getPackageFromCache("hindsight_small"));
    }
}
