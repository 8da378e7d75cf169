package com.meldelix.words2.user.domain;

import static org.junit.Assert.assertEquals;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words3.SignedIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A sign-up tells the bus the user logged in, the event the discover, Branch and push registrations wait for.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    private static GameServerStandIn server;

    private final List<Event.Type> seen = new CopyOnWriteArrayList<>();
    // The bus holds its handlers weakly.
    private final EventBus.IEventHandler listener = event -> seen.add(event.getEventType());

    @BeforeClass
    public static void startServer() throws Exception {
        server = SignedIn.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aSignUpTellsListenersTheUserLoggedIn() throws Exception {
        EventBus.getInstance().registerEvent(Event.Type.USER_LOGGED_IN, listener);

        SignedIn.signUp("logged-in@example.com");
        // The bus delivers on its own thread.
        for (long end = System.currentTimeMillis() + 5000; seen.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, seen.size());
    }
}
