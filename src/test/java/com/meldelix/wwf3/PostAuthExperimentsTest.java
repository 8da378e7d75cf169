package com.meldelix.wwf3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words3.SignedIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A signed-in start asks the experiment service for the post-auth assignments once the main screen has published
 * the auth context, and the app keeps the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PostAuthExperimentsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        SignedIn.server();
    }

    @Test
    public void mainScreenOfASignedInUserGetsTheAssignments() throws Exception {
        EOSManager eos = Words3Application.getInstance().getWords3DxComponent().provideEOSManager();
        SignedIn.signUp("assigned@example.com");
        assertFalse(eos.hasUpdatedSuccessfullyAtLeastOnce());

        Robolectric.buildActivity(Words3UXActivity.class).setup();
        SignedIn.waitFor(eos::hasUpdatedSuccessfullyAtLeastOnce);
        assertTrue(eos.hasUpdatedSuccessfullyAtLeastOnce());
    }
}
