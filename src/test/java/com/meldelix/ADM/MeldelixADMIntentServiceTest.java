/*
 * Drives the Amazon device messaging path end to end under Robolectric. deliver passes a broadcast
 * intent to the receiver, checks that the receiver started MeldelixADMIntentService, and then runs
 * that service with the started intent. awaitUnity then watches the "Unity" log tag for the
 * UnitySendMessage line of a given method. The tests cover a registration ID, a registration
 * error, and a push message passed on to NotificationService.
 */
package com.meldelix.ADM;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.meldelix.MeldelixLocalNotification.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeldelixADMIntentServiceTest {

    /** What Amazon's messaging service broadcasts reaches the receiver, which starts the handler service. */
    private static void deliver(Intent broadcast) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices(); // what the application's own start started, the first time in this process
        new MeldelixADMIntentService.MeldelixADMBroadcastReceiver().onReceive(app, broadcast);
        // getNextStartedService takes the oldest recorded start, so after the clear above it is
        // the one the receiver made.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MeldelixADMIntentService.class.getName(), started.getComponent().getClassName());
        // startCommand with flags 0 and start ID 1 runs the service's start handling on the test
        // thread, using exactly the intent the receiver built.
        Robolectric.buildService(MeldelixADMIntentService.class, started).create().startCommand(0, 1);
    }

    /**
     * Polls up to 300 rounds with a 10 ms sleep, roughly 3 seconds, and idles the main looper each
     * round so posted work can run. It returns null on timeout, which makes the caller's
     * assertEquals fail.
     */
    private static String awaitUnity(String method) throws InterruptedException {
        // Log lines have the form "UnitySendMessage <object>.<method>: <message>", so everything
        // after the prefix is the message Unity would receive.
        String prefix = "UnitySendMessage " + MeldelixADMManager.GAME_OBJECT + "." + method + ": ";
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
                if (item.msg.startsWith(prefix)) {
                    return item.msg.substring(prefix.length());
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void registrationIdAndRegistrationErrorReachUnity() throws Exception {
        deliver(new Intent().putExtra("registration_id", "amzn1.adm-registration.v3.abc"));
        assertEquals("amzn1.adm-registration.v3.abc", awaitUnity("ADMRegistrationIdReceived"));

        // Same deliver path as the registration case; only the extra key differs.
        deliver(new Intent().putExtra("error", "SERVICE_NOT_AVAILABLE"));
        assertEquals("SERVICE_NOT_AVAILABLE", awaitUnity("ADMRegistrationFailed"));
    }

    @Test
    public void aPushMessageIsHandedToTheNotificationService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        deliver(new Intent().putExtra("alertTitle", "Your move").putExtra("alertBody", "Ann played QUIZ"));

        Intent shown = null;
        // Polled in the same way because the NotificationService start may come after the handler
        // returns. If it never comes, shown stays null and the next assertion throws a
        // NullPointerException.
        for (int i = 0; i < 300 && shown == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = shadowOf(app).getNextStartedService();
            Thread.sleep(10);
        }
        assertEquals(NotificationService.class.getName(), shown.getComponent().getClassName());
        // The alert body extra is expected to reach NotificationService unchanged.
        assertEquals("Ann played QUIZ", shown.getStringExtra("alertBody"));
    }
}
