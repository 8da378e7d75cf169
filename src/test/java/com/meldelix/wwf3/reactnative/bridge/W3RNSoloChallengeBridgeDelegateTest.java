/*
 * Schedules the bot-available notification through the delegate, reads the alarm back from
 * Robolectric's AlarmManager shadow, and cancels it.
 */
package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * React Native schedules the solo challenge "bot available" notification through the delegate and
 * cancels it again.
 */
@RunWith(RobolectricTestRunner.class)
public class W3RNSoloChallengeBridgeDelegateTest {

    @Test
    public void botAvailableNotificationIsScheduledRepeatingAndCancelled() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        W3RNSoloChallengeBridgeDelegate delegate = new W3RNSoloChallengeBridgeDelegate(context);

        long before = System.currentTimeMillis();
        // The arguments are id 1, a delay of 60000 ms, the title, the body and a repeat interval
        // of 3600000 ms.
        delegate.scheduleBotAvailableNotif(1, 60000L, "Bot ready", "Your rival is waiting", 3600000L);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The trigger is at least the delay after the time taken before the call.
        assertTrue(alarm.getTriggerAtMs() >= before + 60000L);
        assertEquals(3600000L, alarm.getIntervalMs());
        // The alarm's PendingIntent carries the title as an extra.
        assertEquals("Bot ready", Shadows.shadowOf(alarm.operation).getSavedIntent().getStringExtra("title"));

        delegate.cancelBotAvailableNotif();
        // After cancelling, no alarm is left scheduled.
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
