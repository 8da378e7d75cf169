/*
 * Feeds a local-notification intent straight into the notification service and checks what reaches
 * the notification manager. The userInfo extra is a JSON string holding the word and score keys.
 * Robolectric creates and starts the service, then the test polls the manager's shadow by the
 * intent's id because the notification may appear only after a delay. The first test checks the
 * collapsed and expanded layouts by resource name, and the second only checks that a score that is
 * not a number still produces a posted notification.
 */
package com.meldelix.WordsRichNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.meldelix.MeldelixLocalNotification.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YourTurnRichNotificationTest {

    @Test
    public void aPlayedWordAndScoreArePostedAsTheRichYourTurnNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The local-notification alarm as it reaches the notification service, carrying the move in userInfo.
        Intent fired = new Intent(app, NotificationService.class)
                .putExtra("id", 9)
                .putExtra("alertTitle", "Your move")
                .putExtra("alertBody", "Ann played QUIZ for 22")
                .putExtra("userInfo", "{\"WORD_DISPLAYED_KEY\":\"JO,QUIZ\",\"SCORE_DISPLAYED_KEY\":\"22\"}")
                .putExtra("isInForeground", false);
        // startCommand(0, 1) passes no flags and start id 1, as for a first start of the service.
        Robolectric.buildService(NotificationService.class, fired).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = null;
        // Up to 300 rounds of idling the main looper and then sleeping 10 ms, about three seconds
        // in all, stopping as soon as id 9 is posted; the sleep gives work done off the main
        // thread time to finish.
        for (int i = 0; i < 300 && posted == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            posted = shadowOf(manager).getNotification(9);
            Thread.sleep(10);
        }
        assertNotNull(posted);
        // Layouts are resolved by name at run time with getIdentifier, which returns 0 for a
        // missing name, so a missing layout fails the assertion rather than the build.
        assertEquals(app.getResources().getIdentifier("rich_notif_collapsed_default", "layout", app.getPackageName()),
                posted.contentView.getLayoutId());
        assertEquals(app.getResources().getIdentifier("rich_notif_expanded_your_turn", "layout", app.getPackageName()),
                posted.bigContentView.getLayoutId());
    }

    @Test
    public void aScoreThatIsNotANumberStillPostsTheNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent fired = new Intent(app, NotificationService.class)
                .putExtra("id", 10)
                .putExtra("alertTitle", "Your move")
                .putExtra("alertBody", "Ann played QUIZ")
                .putExtra("userInfo", "{\"WORD_DISPLAYED_KEY\":\"QUIZ\",\"SCORE_DISPLAYED_KEY\":\"n/a\"}")
                .putExtra("isInForeground", false);
        Robolectric.buildService(NotificationService.class, fired).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = null;
        for (int i = 0; i < 300 && posted == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            posted = shadowOf(manager).getNotification(10);
            Thread.sleep(10);
        }
        assertNotNull(posted);
    }
}
