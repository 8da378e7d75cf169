package com.meldelix.wwf3.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.DaggerWords3DxComponent;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3UXActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The logout chain's last step also logs out the store's economy (the one the main screen starts), so the next user's
 * store starts from nothing of the previous user's; its push unregistration (Firebase's instance id, on a background
 * thread) throws on no thread.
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

    private static Object get(Field field) {
        try {
            return field.get(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void afterALogoutTheNextUsersStoreHoldsNothingOfThePreviousUsersEconomy() throws Exception {
        // Firebase starts from the provider the manifest declares, as at process start on a device (Robolectric creates
        // a declared provider only when it is first asked for).
        Context app = RuntimeEnvironment.getApplication();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".firebaseinitprovider").close();
        SignedIn.signUp("first@example.com");
        ActivityController<Words3UXActivity> first = Robolectric.buildActivity(Words3UXActivity.class).setup();
        Words3UXActivity main = first.get();
        EconomyManager economy = ((DaggerWords3DxComponent) W3ComponentProvider.get()).provideWords2EconomyManager();
        SignedIn.waitFor(() -> economy.getPackageFromCache("hindsight_small") != null);
        assertTrue(economy.isEnabled());

        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            main.onUserDeauthorized(); // as the deauthorization broadcast does
            SignedIn.waitFor(main::isFinishing);
            assertTrue("the logout did not finish", main.isFinishing());
            Field pool = com.meldelix.words2.utils.UIUtils.class.getDeclaredField("backgroundExecutor");
            pool.setAccessible(true);
            SignedIn.waitFor(() -> ((ThreadPoolExecutor) get(pool)).getActiveCount() == 0);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals("thrown on a background thread", "[]", uncaught.toString());
        first.pause().stop().destroy(); // as the system destroys a finished activity

        SignedIn.signUp("second@example.com");
        assertFalse(economy.isEnabled());
        assertNull(economy.getPackageFromCache("hindsight_small"));

        // the second user's main screen starts the economy again, with the server's answer for that user
        Robolectric.buildActivity(Words3UXActivity.class).setup();
        SignedIn.waitFor(() -> economy.getPackageFromCache("hindsight_small") != null);
        assertTrue(economy.isEnabled());
        assertNotNull(economy.getPackageFromCache("hindsight_small"));
    }
}
