/*
 * Checks that words2 code paths open Words3 activities. Each test signs up its own address against
 * the GameServerStandIn server that the class starts once. It then drives one path: FCM message
 * handling, a React Native scheduling broadcast, a link over an open screen, settings rows, or a
 * deauthorization. Finally it reads the resulting intent through Robolectric shadows and checks
 * its component and a flag extra.
 */
package com.meldelix.wwf3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.languageselector.ui.Words2UXSettingsLanguageSelectorActivity;
import com.meldelix.words2.pushnotification.domain.FcmIntentService;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.settings.presenter.Account.BuildInfoSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Account.LogoutButtonPresenter;
import com.meldelix.words3.R;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.creategame.ui.W3CreateGameActivity;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuActivity;
import com.meldelix.wwf3.launch.ui.Words3LaunchActivity;
import com.meldelix.wwf3.ui.setting.Words3UXSettingsActivity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The shared words2 code opens screens by the words2 identifiers; in this program each of them is a Words3 screen:
 * notifications and the settings' log-out row open the main screen, a link arriving over another screen opens the
 * main screen, a logout on a words2-based screen restarts at the launcher, and the build-info row opens the debug menu.
 */
@RunWith(RobolectricTestRunner.class)
public class Words3ActivityManagerTest {
    /**
     * One server serves every test of the class; each test signs up a different address.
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
    public void aPushedNotificationOpensTheMainScreen() throws Exception {
        SignedIn.signUp("pushed@example.com");
        Intent push = new Intent();
        push.putExtra("alert", "Welcome back!");
        push.putExtra("ztrack_key", "welcome_wagon");
        // Called directly on the test thread, so the notification is posted before the next line.
        new FcmIntentService().onHandleWork(push);

        // lastNotification() takes the most recently posted notification.
        Intent tap = tapIntentOf(lastNotification());
        assertEquals(Words3UXActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("FROM_MISC_NOTIFICATION", false));
    }

    @Test
    public void aNotificationScheduledByReactNativeOpensTheMainScreen() throws Exception {
        SignedIn.signUp("scheduled@example.com");
        Context app = RuntimeEnvironment.getApplication();
        W2ComponentProvider.get().provideRNHelper(); // listens for the React Native scheduler's broadcasts
        Intent scheduled = new Intent("Words.RNScheduledLocalNotification");
        scheduled.putExtra("notification", new NotificationCompat.Builder(app, "all").setContentTitle("Your turn").build());
        // The notification is read back by this id.
        scheduled.putExtra("notificationId", 42);
        // sendBroadcastSync delivers to the registered receivers before it returns, so no looper
        // idling is needed.
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(scheduled);

        Intent tap = tapIntentOf(notificationManager().getNotification(42));
        assertEquals(Words3UXActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("is_rn_local_intent", false));
    }

    @Test
    public void aLinkArrivingOverAnotherScreenOpensTheMainScreen() throws Exception {
        SignedIn.signUp("linked@example.com");
        // The create-game screen is built and resumed first, so the link arrives while it is
        // showing.
        W3CreateGameActivity createGame = Robolectric.buildActivity(W3CreateGameActivity.class).setup().get();

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://words.example/open?wf_action=open"));
        // The launch activity is only created and started, not resumed.
        Robolectric.buildActivity(Words3LaunchActivity.class, link).create().start();

        Intent opened = shadowOf(createGame).getNextStartedActivity();
        assertEquals(Words3UXActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("SHOW_MAIN_UI", false));
    }

    @Test
    public void settingsRowsOpenTheMainScreenToLogOutAndTheDebugMenu() throws Exception {
        SignedIn.signUp("rows@example.com");
        Words3UXSettingsActivity settings = Robolectric.buildActivity(Words3UXSettingsActivity.class).setup().get();
        // One second of looper time lets the settings list fill its rows, which presenter() needs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        presenter(settings, LogoutButtonPresenter.class).onLogoutClick();
        Intent logout = shadowOf(settings).getNextStartedActivity();
        assertEquals(Words3UXActivity.class.getName(), logout.getComponent().getClassName());
        // The logout itself is left to the main screen, which is opened with the "finish" extra.
        assertTrue("the main screen runs the logout", logout.getBooleanExtra("finish", false));

        // as the user answer does for an account the server lets in
        W2ComponentProvider.get().provideFeatureManager().commitFeatures(Collections.singletonList("easter_eggs"));
        // With the easter_eggs feature committed, the build-info row opens the debug menu.
        presenter(settings, BuildInfoSettingsPresenter.class).onBuildInfoClicked();
        assertEquals(DebugMenuActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLogoutOnTheSettingsScreenRestartsAtTheLauncher() throws Exception {
        SignedIn.signUp("settingsout@example.com");
        Words3UXSettingsActivity settings = Robolectric.buildActivity(Words3UXSettingsActivity.class).setup().get();
        settings.onUserDeauthorized(); // as the deauthorization broadcast does
        assertRestartedAtTheLauncher(settings);
    }

    @Test
    public void aLogoutOnTheLanguageSelectorRestartsAtTheLauncher() throws Exception {
        SignedIn.signUp("languagesout@example.com");
        Words2UXSettingsLanguageSelectorActivity languages = Robolectric.buildActivity(Words2UXSettingsLanguageSelectorActivity.class).setup().get();
        languages.onUserDeauthorized();
        assertRestartedAtTheLauncher(languages);
    }

    private static void assertRestartedAtTheLauncher(Activity screen) throws InterruptedException {
        // waitFor runs the looper until the screen finishes, or fails after 20 s.
        SignedIn.waitFor(screen::isFinishing);
        assertTrue("the logout did not finish", screen.isFinishing());
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(Words3LaunchActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("USER_DEAUTHORIZED", false));
        // The launcher is built with the restart intent and only created; it must not finish
        // itself on that intent.
        assertFalse("the launcher closed itself", Robolectric.buildActivity(Words3LaunchActivity.class, restart).create().get().isFinishing());
    }

    /**
     * Returns the first settings row whose presenter has the given type, and throws an
     * AssertionError if no row has one.
     */
    private static <T> T presenter(Words3UXSettingsActivity settings, Class<T> type) {
        RecyclerViewAdapter adapter = (RecyclerViewAdapter) ((RecyclerView) settings.findViewById(R.id.recycler_settings)).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (type.isInstance(adapter.getPresenter(i))) {
                return type.cast(adapter.getPresenter(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " row");
    }

    /**
     * The shadow of the application's NotificationManager holds every notification posted during
     * the test.
     */
    private static org.robolectric.shadows.ShadowNotificationManager notificationManager() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static Notification lastNotification() {
        List<Notification> posted = notificationManager().getAllNotifications();
        assertTrue("nothing posted", !posted.isEmpty());
        return posted.get(posted.size() - 1);
    }

    /**
     * The shadow of the notification's PendingIntent gives back the intent it wraps; a null
     * notification, such as a missing id, fails the assertion.
     */
    private static Intent tapIntentOf(Notification notification) {
        assertNotNull("nothing posted", notification);
        return shadowOf(notification.contentIntent).getSavedIntent();
    }
}
