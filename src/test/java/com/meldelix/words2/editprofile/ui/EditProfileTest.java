/*
 * Checks that the edit-profile screen, opened from the main activity through EditProfileNavigator,
 * shows the signed-up user's name in its name cell and saves a changed name when the header's back
 * button is pressed. The test first waits for ZLMCManager to hold a profile. It then polls
 * ProfilesController until the server returns the new name, waits for the cached profile to pick
 * it up, reopens the screen and reads the user record through the user center. One server from
 * SignedIn.server() serves every test in the class and is stopped after the last one.
 */
package com.meldelix.words2.editprofile.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.navigators.EditProfileNavigator;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.words3.R;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.user.data.User;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    /**
     * Static so that startServer and stopServer, which run once for the whole class, share the
     * same server.
     */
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
    public void theScreenShowsTheUsersNameAndSavesAnEditedOne() throws Exception {
        User me = SignedIn.signUp("editor@example.com");
        // the main screen refreshes the network token, which fetches the user's profile
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        ZLMCManager zlmc = W2ComponentProvider.get().provideZLMCManager();
        // The edit screen is opened only after the main screen's token refresh has produced a
        // profile, because the name cell read below is filled from it.
        SignedIn.waitFor(() -> zlmc.getProfile() != null);

        NewEditProfileFragmentActivity edit = open(main);
        EditText name = nameCell(edit);
        assertEquals(me.getName(), name.getText().toString());

        name.setText("wordsmith");
        // The test saves nothing directly; clicking the header's back button is the only step
        // between editing the text and polling the server for the new name.
        edit.findViewById(R.id.button_headerwithback_back).performClick();

        String zid = String.valueOf(me.getMeldelixAccountId());
        String saved = null;
        // Polls every 50 ms for up to 10000 ms, fetching the profile for the account id each round
        // and stopping as soon as its user name is "wordsmith"; because saved starts null the body
        // runs at least once, so on timeout the assertion below reports the last name fetched.
        for (long end = System.currentTimeMillis() + 10000; !"wordsmith".equals(saved) && System.currentTimeMillis() < end; Thread.sleep(50)) {
            saved = ProfilesController.getInstance().fetchProfileObservable(zid).toBlocking().first().get(0).getUserName();
        }
        assertEquals("wordsmith", saved);

        // reopened once the user's profile has read it back, the screen shows the saved name, and the user's record
        // on the server carries it
        SignedIn.waitFor(() -> "wordsmith".equals(zlmc.getProfile().getUserName()));
        assertEquals("wordsmith", nameCell(open(main)).getText().toString());
        assertEquals("wordsmith", W2ComponentProvider.get().provideUserCenter().fetchUser(me.getUserId()).toBlocking().first().getName());
    }

    /**
     * Each call runs the navigator once and consumes the one intent it started from the main
     * activity's shadow, which is why the test can open the screen a second time with a fresh
     * intent.
     */
    private static NewEditProfileFragmentActivity open(Words3UXActivity main) {
        new EditProfileNavigator(main, W2ComponentProvider.get().provideUserCenter(), W2ComponentProvider.get().provideExceptionLogger()).execute(null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        NewEditProfileFragmentActivity edit = Robolectric.buildActivity(NewEditProfileFragmentActivity.class, intent).setup().get();
        // Idles the main looper for up to one second so work posted during setup runs before the
        // caller reads the recycler's cells.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return edit;
    }

    /** Below the top spacer: the user name cell. */
    private static EditText nameCell(NewEditProfileFragmentActivity edit) {
        RecyclerView cells = (RecyclerView) edit.findViewById(R.id.edit_profile_recycler);
        // findViewHolderForAdapterPosition returns null for a cell that is not laid out, so this
        // relies on the looper idle in open having bound position 1.
        return (EditText) cells.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.purchase_dialog_completed_layout);
    }
}
