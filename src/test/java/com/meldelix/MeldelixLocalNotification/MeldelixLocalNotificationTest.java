/*
 * Follows a local notification from Unity's queue call to the tray. The JSON payload schedules an
 * alarm at firedateunixts seconds times 1000 and stores the ID in the app's shared-preferences
 * set. Sending the alarm's PendingIntent then leads to a posted notification, which
 * awaitNotification polls for. WorkManager initialisation and a cached process state are set up
 * first.
 */
package com.meldelix.MeldelixLocalNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeldelixLocalNotificationTest {

    @Test
    public void aQueuedNotificationIsScheduledAndPostedWhenItsAlarmFires() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context app = activity.getApplicationContext();
        // WorkManager starts from the provider the manifest declares, as at process start on a device.
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".workmanager-init").close();
        // The game's process runs in the background, so the notification goes to the tray.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), Process.myPid(), null);
        // IMPORTANCE_CACHED ranks below foreground, and the shadow returns this single process
        // from the activity manager's running-process list.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));

        // One hour ahead in whole seconds; the alarm check multiplies by 1000 again, which matches
        // only because the division has already dropped the milliseconds.
        long fireSeconds = System.currentTimeMillis() / 1000 + 3600;
        // userInfo is a JSON string nested inside the JSON payload, which is why its quotes are
        // escaped twice.
        MeldelixLocalNotification._QueueLocalNotification(activity, "{\"id\":7,\"alertTitle\":\"Your move\","
                + "\"alertBody\":\"Ann played QUIZ\",\"firedateunixts\":\"" + fireSeconds + "\","
                + "\"userInfo\":\"{\\\"gameId\\\":42}\"}");
        // Runs work posted to the main looper, so the alarm and the preference write are in place
        // before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(fireSeconds * 1000, alarm.triggerAtTime);
        // IDs are kept as strings in the set, so ID 7 is looked up as "7".
        assertTrue(app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE)
                .getStringSet(MeldelixLocalNotification.localNotifID, null).contains("7"));

        // Sending the PendingIntent directly stands in for the alarm going off, with no clock
        // change needed.
        alarm.operation.send();
        Notification posted = awaitNotification(app, 7);
        assertEquals("Your move", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ann played QUIZ", posted.extras.getString(Notification.EXTRA_TEXT));
    }

    /**
     * Polls up to 500 rounds of about 10 ms. On timeout it fails with the count of notifications
     * that were posted, which helps tell a wrong ID from nothing posted.
     */
    private static Notification awaitNotification(Context app, int id) throws InterruptedException {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Notification notification = shadowOf(manager).getNotification(id);
            if (notification != null) {
                return notification;
            }
            Thread.sleep(10);
        }
        List<Notification> all = shadowOf(manager).getAllNotifications();
        throw new AssertionError("notification " + id + " not posted; posted: " + all.size());
    }
}
