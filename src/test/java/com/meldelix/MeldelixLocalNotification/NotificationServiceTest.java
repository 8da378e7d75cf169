/*
 * Tests what NotificationService does when a queued local notification's alarm fires. queue calls
 * the plugin's queue entry point, then searches the scheduled alarms for the PendingIntent whose
 * request code equals the notification ID. fire retargets that intent at NotificationService with
 * an isInForeground flag and runs the service directly. unity reads the latest Unity log line for
 * a method, and storedIds reads the raw shared-preferences XML file.
 */
package com.meldelix.MeldelixLocalNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    /** Unity queues a notification; returns the intent its alarm will broadcast. */
    private static Intent queue(Activity activity, int id, String extraJson) {
        // extraJson is spliced in right after firedateunixts and before the closing brace, so it
        // must be empty or begin with a comma.
        MeldelixLocalNotification._QueueLocalNotification(activity, "{\"id\":" + id + ",\"alertTitle\":\"Your move\","
                + "\"alertBody\":\"Ann played QUIZ\",\"firedateunixts\":\"" + (System.currentTimeMillis() / 1000 + 3600)
                + "\"" + extraJson + "}");
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // The lookup relies on the alarm's request code equalling the notification ID; with no
            // match, queue returns null.
            if (shadowOf(alarm.operation).getRequestCode() == id) {
                return shadowOf(alarm.operation).getSavedIntent();
            }
        }
        return null;
    }

    /** The alarm fires with the app in the given state; below API 31 the receiver hands it to the service. */
    static void fire(Context context, Intent alarmIntent, boolean inForeground) {
        // Copying the alarm intent keeps all its extras; setClass only changes the target to the
        // service.
        Intent intent = new Intent(alarmIntent).setClass(context, NotificationService.class)
                .putExtra("isInForeground", inForeground);
        Robolectric.buildService(NotificationService.class, intent).create().startCommand(0, 1);
    }

    private static String unity(String method) {
        String prefix = "UnitySendMessage MeldelixUnityCallbacks." + method + ": ";
        // found is overwritten on each match, so the last matching line wins; this is how the
        // second Unity check in a test reads the newer message.
        String found = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.msg.startsWith(prefix)) {
                found = item.msg.substring(prefix.length());
            }
        }
        return found;
    }

    private static String storedIds(Context app) throws Exception {
        // Reading the XML file rather than using the SharedPreferences API means the checks pass
        // only once the IDs are on disk. The ">7<" pattern matches a stored string element.
        File file = new File(app.getDataDir(), "shared_prefs/" + app.getPackageName() + ".xml");
        // With no preferences file yet, the result is empty, so every contains check is false.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : "";
    }

    @Test
    public void aFiredNotificationShowsWithTheIconUnityNamed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // alertLaunchImage names a drawable resource, which the posted notification is expected to
        // use as its small icon.
        Intent alarm = queue(activity, 11, ",\"alertLaunchImage\":\"app_icon\"");

        fire(activity, alarm, false);

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(11);
        assertEquals("Ann played QUIZ", posted.extras.getString(Notification.EXTRA_TEXT));
        // The expected icon ID is resolved by name in the same way, so the test holds whatever ID
        // the resource build assigns.
        int appIcon = activity.getResources().getIdentifier("app_icon", "drawable", activity.getPackageName());
        assertEquals(appIcon, posted.getSmallIcon().getResId());
    }

    @Test
    public void inTheForegroundOrTaggedNoLocalNotificationTheEventGoesToUnityInsteadOfTheTray() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent alarm = queue(activity, 5, ",\"userInfo\":\"{\\\"gameId\\\":42}\"");

        // In the foreground, the userInfo goes to Unity, nothing is posted under ID 5, and 5 is
        // gone from the stored set.
        fire(activity, alarm, true);
        assertEquals("{\"gameId\":42}", unity("LocalNotificationReceivedInForeground"));
        assertNull(shadowOf(manager).getNotification(5));
        assertFalse(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .getStringSet(MeldelixLocalNotification.localNotifID, null).contains("5"));

        // Fired in the background, but the NoLocalNotification tag still sends the event to Unity
        // instead of the tray.
        fire(activity, queue(activity, 6, ",\"userInfo\":\"{\\\"tag\\\":\\\"NoLocalNotification\\\"}\""), false);
        assertEquals("{\"tag\":\"NoLocalNotification\"}", unity("LocalNotificationReceivedInForeground"));
        assertNull(shadowOf(manager).getNotification(6));
    }

    @Test
    public void queuedIdsAreWrittenThroughSoALaterCancelFindsThem() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        queue(activity, 7, "");
        queue(activity, 8, "");
        assertTrue(storedIds(activity).contains(">7<"));
        assertTrue(storedIds(activity).contains(">8<"));

        // Cancelling takes the ID as a string and must remove both the stored ID and its alarm.
        MeldelixLocalNotification._CancelLocalNotifications(activity, "7");
        assertFalse(storedIds(activity).contains(">7<"));
        assertTrue(storedIds(activity).contains(">8<"));
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Two were queued and one was cancelled, so exactly one alarm remains.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    }
}
