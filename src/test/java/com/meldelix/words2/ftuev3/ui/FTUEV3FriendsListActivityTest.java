package com.meldelix.words2.ftuev3.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words3.R;
import com.meldelix.words3.SignedIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Nothing in the program opens the first-run friends list yet; started as the manifest declares it, it shows its page.
 */
@RunWith(RobolectricTestRunner.class)
public class FTUEV3FriendsListActivityTest {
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
    public void opensWithItsFriendsListPage() throws Exception {
        SignedIn.signUp("ftuefriends@example.com");
        FTUEV3FriendsListActivity screen = Robolectric.buildActivity(FTUEV3FriendsListActivity.class).setup().get();

        FTUEV3FriendsListFragment page = (FTUEV3FriendsListFragment) screen.getSupportFragmentManager().findFragmentById(screen.getFragmentContainerId());
        assertNotNull(page);
        assertNotNull(page.mFacebookManager);
        assertNotNull(page.mPresenter);
        assertNotNull(screen.mFacebookManager);
        assertTrue(page.getView() != null && page.getView().findViewById(R.id.friends_list_recycler) != null);
    }
}
