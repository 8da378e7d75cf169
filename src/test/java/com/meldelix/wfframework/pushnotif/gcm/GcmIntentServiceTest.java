/*
 * Drives GcmIntentService.onHandleIntent directly with two pushes. A push whose collapse key is
 * "game" must start SyncService with the C2dm poll type and the game id, and must schedule an
 * alarm. A push whose collapse key is "referral_redemption_sender" must start no service and
 * instead dispatch one PUSH_NOTIFICATION_RECEIVED event on the shared event bus, which delivers it
 * from its own thread.
 */
package com.meldelix.wfframework.pushnotif.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.sync.SyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * A game push starts the framework's sync service for a push poll and schedules the next poll;
 * a referral push starts no sync and goes out on the event bus instead.
 */
@RunWith(RobolectricTestRunner.class)
public class GcmIntentServiceTest {

    @Test
    public void gamePushSyncsAndReferralPushIsAnnounced() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        GcmIntentService service = Robolectric.buildService(GcmIntentService.class).create().get();
        // Drops any service started while the service was being created, so the next check sees
        // only what the push started.
        shadowOf(app).clearStartedServices();

        service.onHandleIntent(new Intent().putExtra("collapse_key", "game").putExtra("game_id", "77"));

        // The first service started after the push must be SyncService, carrying the poll type and
        // the same game id as the push.
        Intent sync = shadowOf(app).getNextStartedService();
        assertEquals(SyncService.class.getName(), sync.getComponent().getClassName());
        assertEquals(SyncService.SyncServicePollType.C2dm.name(), sync.getStringExtra("PollType"));
        assertEquals("77", sync.getStringExtra("game_id"));
        // The game push must also leave an alarm scheduled for the next poll.
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());

        // Synchronized, because the listener adds to the list from the bus's thread while the test
        // thread reads it.
        List<Event.Type> events = java.util.Collections.synchronizedList(new ArrayList<Event.Type>());
        EventBus.IEventHandler listener = event -> events.add(event.getEventType()); // the bus holds it weakly
        EventBus.getInstance().registerEvent(Event.Type.PUSH_NOTIFICATION_RECEIVED, listener);
        service.onHandleIntent(new Intent().putExtra("collapse_key", "referral_redemption_sender"));
        // the bus hands events on from its own thread
        for (long end = System.currentTimeMillis() + 5000; events.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            ShadowLooper.idleMainLooper();
        }

        // The referral push started no service.
        assertNull(shadowOf(app).getNextStartedService());
        // Exactly one event arrived within the 5-second wait.
        assertEquals(1, events.size());
        // Keeps the weakly held listener reachable until the assertions are done, so it cannot be
        // collected before the event arrives.
        java.lang.ref.Reference.reachabilityFence(listener);
    }
}
