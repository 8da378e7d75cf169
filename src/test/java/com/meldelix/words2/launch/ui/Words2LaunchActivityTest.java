/*
 * Starts the activity that the package manager resolves for this app's launcher intent and checks
 * what it starts next. launcherClass finds the activity by querying for the launcher intent and
 * asserts that it builds on Words2LaunchActivity. nextStarted pumps the main looper until the
 * activity's shadow reports a started intent. One test seeds the day-one preferences with a
 * scheduled time and expects the flag HAS_LOGGED_IN_ON_D1 to be set and the time removed. The
 * other test passes a link as the intent data and expects the game list to open with the deep-link
 * manager holding the link.
 */
package com.meldelix.words2.launch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.Words3UXActivity;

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
 * The launch screen, as the manifest's launcher entry opens it (the Words3 launcher builds on this screen), sends a
 * signed-in user on to the game list, hands a link to the deep-link manager, and records a day-one notification that
 * opened the app.
 */
@RunWith(RobolectricTestRunner.class)
public class Words2LaunchActivityTest {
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
    public void aDayOneNotificationThatOpensTheAppIsRecorded() throws Exception {
        SharedPreferences d1 = RuntimeEnvironment.getApplication().getSharedPreferences("PREF_D1_NOTIF", Context.MODE_PRIVATE);
        // The same value, 1234, goes in the scheduled_for extra as text below; the test covers
        // only the case where the stored time and the extra match.
        d1.edit().putLong("TIME_SCHEDULED_ALARM_FOR", 1234L).apply();
        SignedIn.signUp("dayone@example.com");
        Activity launch = Robolectric.buildActivity(launcherClass(), launcher().putExtra("scheduled_for", "1234")).setup().get();

        // The returned intent is not inspected; the call keeps the looper running until the screen
        // moves on, which gives the day-one bookkeeping time to run before the wait.
        nextStarted(launch);
        SignedIn.waitFor(() -> d1.getBoolean("HAS_LOGGED_IN_ON_D1", false));
        assertFalse(d1.contains("TIME_SCHEDULED_ALARM_FOR"));
    }

    @Test
    public void aLinkIsTakenByTheDeepLinkManagerAndTheGameListOpens() throws Exception {
        SignedIn.signUp("link@example.com");
        // The link carries a game id in its query so that the test can check it is not copied into
        // the game list's extras.
        Intent link = launcher().setData(Uri.parse("https://example.com/play?wf_action=game&game_id=7"));
        Activity launch = Robolectric.buildActivity(launcherClass(), link).setup().get();

        Intent next = nextStarted(launch);
        assertEquals(Words3UXActivity.class.getName(), next.getComponent().getClassName());
        // the link goes to React Native through the deep-link manager, not as the game list's extras
        assertTrue(W2ComponentProvider.get().provideDeepLinkManager().handlingDeepLink());
        // The launch activity's own intent has had its data cleared by the time the game list is
        // started.
        assertNull(launch.getIntent().getData());
        assertFalse(next.hasExtra("game_id"));
    }

    private static Intent launcher() {
        // Setting the package limits the query to this app's activities.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass() throws Exception {
        // The first resolved entry is used; with no match, get(0) throws before the assertion
        // runs.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher(), 0);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
        assertTrue(Words2LaunchActivity.class.isAssignableFrom(type));
        return type;
    }

    private static Intent nextStarted(Activity launch) throws Exception {
        Intent next = shadowOf(launch).getNextStartedActivity();
        // Waits up to 20000 ms, each round idling up to 500 ms of main-looper work and then
        // sleeping 50 ms; the loop stops as soon as an intent appears, and getNextStartedActivity
        // removes that intent from the shadow.
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            next = shadowOf(launch).getNextStartedActivity();
        }
        assertTrue("the launch screen opened nothing", next != null);
        return next;
    }
}
