/*
 * Drives AlarmScheduler against Robolectric's shadow AlarmManager. It schedules twice under one
 * request code, then deschedules, and checks the shadow's scheduled list, the trigger time and the
 * intent the pending operation carries.
 */
package com.meldelix.words2.alarms.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * A local notification is scheduled as an alarm for the notification receiver; scheduling again
 * under the same request code moves it instead of adding one, and descheduling takes it away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmSchedulerTest {

    @Test
    public void aNotificationAlarmIsScheduledMovedAndCancelled() {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow records every alarm that is set, so its list and next alarm can be read back
        // after the scheduler's calls.
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        Intent intent = new Intent(context, LocalNotificationReceiver.class).putExtra("msg", "Your move!").putExtra("id", 3000);

        AlarmScheduler.scheduleAlarm(context, 3000, 1_000L, intent);
        // This call uses the same request code 3000 and an equal intent, so it replaces the 1000
        // ms alarm instead of adding a second one.
        AlarmScheduler.scheduleAlarm(context, 3000, 2_000L, intent);

        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(2_000L, alarm.getTriggerAtMs());
        // The pending operation's saved intent is what the receiver would be handed when the alarm
        // fires.
        Intent delivered = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(LocalNotificationReceiver.class.getName(), delivered.getComponent().getClassName());
        assertEquals("Your move!", delivered.getStringExtra("msg"));

        // A fresh intent for the same receiver with no extras still removes the alarm that was
        // scheduled under 3000.
        AlarmScheduler.descheduleAlarm(context, 3000, new Intent(context, LocalNotificationReceiver.class));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
