/*
 * Opens the other player's profile screen for an account signed up before the current one, then
 * waits until that account's display name shows up in the view tree. Both tests fetch the rival
 * through the user center before starting the activity, then poll with SignedIn.waitFor and the
 * recursive shows helper. The second test also recreates the activity, as a rotation does, and
 * waits for the name again. The game server is started once for the class and stopped after it.
 */
package com.meldelix.words2.theirprofile.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.user.data.User;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class W2UXTheirProfileActivityTest {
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
    public void theProfileShowsTheOtherPlayersName() throws Exception {
        User them = SignedIn.signUp("rival@example.com");
        // Signing a second account up after the rival means the profile opened below belongs to a
        // player other than the current one.
        SignedIn.signUp("me@example.com");
        // An empty name would make the later contains check match every text view, so it is ruled
        // out first.
        assertFalse(them.getDisplayName().isEmpty());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), W2UXTheirProfileActivity.class)
                .putExtra(W2UXTheirProfileActivity.EXTRA_USER_ID, them.getUserId());
        // the rival comes from the server, as from a search or a leaderboard
        W2ComponentProvider.get().provideUserCenter().fetchUser(them.getUserId()).toBlocking().first();
        W2UXTheirProfileActivity activity = Robolectric.buildActivity(W2UXTheirProfileActivity.class, intent).setup().get();
        // The profile fills in asynchronously after setup, so the name is polled for before
        // anything is asserted.
        SignedIn.waitFor(() -> shows(activity.getWindow().getDecorView(), them.getDisplayName()));
        assertFalse("the profile stays open", activity.isFinishing());
        assertTrue("the rival's name is on the screen", shows(activity.getWindow().getDecorView(), them.getDisplayName()));
    }

    @Test
    public void theProfileStillShowsTheOtherPlayerAfterARotation() throws Exception {
        User them = SignedIn.signUp("turned@example.com");
        SignedIn.signUp("turner@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), W2UXTheirProfileActivity.class)
                .putExtra(W2UXTheirProfileActivity.EXTRA_USER_ID, them.getUserId());
        W2ComponentProvider.get().provideUserCenter().fetchUser(them.getUserId()).toBlocking().first();
        ActivityController<W2UXTheirProfileActivity> controller = Robolectric.buildActivity(W2UXTheirProfileActivity.class, intent).setup();
        SignedIn.waitFor(() -> shows(controller.get().getWindow().getDecorView(), them.getDisplayName()));
        // recreate destroys the activity and builds a new instance, and controller.get() then
        // returns that new instance, so the wait below reads the recreated window and not the old
        // one.
        controller.recreate();
        SignedIn.waitFor(() -> shows(controller.get().getWindow().getDecorView(), them.getDisplayName()));
        assertTrue("the rival's name is on the recreated screen", shows(controller.get().getWindow().getDecorView(), them.getDisplayName()));
    }

    /**
     * Searches the view tree depth-first for a TextView that is shown and whose text contains
     * text. isShown also requires every ancestor to be visible, so a name inside a hidden view
     * does not count. A ViewGroup is searched through its children, and a view that matches
     * neither case returns false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
