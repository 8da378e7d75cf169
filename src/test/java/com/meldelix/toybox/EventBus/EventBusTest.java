/*
 * Drives an EventBus with a recording handler and checks delivery, duplicate refusal, args passed
 * at registration, and both ways of deregistering.
 */
package com.meldelix.toybox.EventBus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Events reach the handlers registered for their type on the bus thread, in dispatch order, once per
 * handler, with the args given at registration; a handler taken off the bus hears nothing more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventBusTest {

    /**
     * Records the event type for plain dispatches and the registration args for dispatches with
     * args, so one queue shows which callback ran.
     */
    private static class Recorder implements EventBus.IEventHandlerWithArgs {
        /**
         * A blocking queue because handlers run on the bus thread and the test thread must wait
         * for them.
         */
        final BlockingQueue<Object> heard = new LinkedBlockingQueue<>();

        @Override
        public void onEventDispatched(Event event) {
            heard.add(event.getEventType());
        }

        @Override
        public void onEventDispatchedWithArgs(Event event, Object[] args) {
            heard.add(args);
        }

        Object next() throws InterruptedException {
            // Returns null if nothing arrives within 5 seconds, so a missing event fails the
            // assertion rather than hanging.
            return heard.poll(5, TimeUnit.SECONDS);
        }
    }

    @Test
    public void eventsReachTheirHandlersOnceInOrderUntilDeregistered() throws Exception {
        EventBus bus = new EventBus();
        Recorder plain = new Recorder();
        Recorder withArgs = new Recorder();

        assertTrue(bus.registerEvent(new Event.Type[]{Event.Type.APP_FOREGROUNDED, Event.Type.APP_BACKGROUNDED}, plain));
        // the same handler again is refused, so it still hears each event once
        assertFalse(bus.registerEvent(Event.Type.APP_FOREGROUNDED, plain));
        // Registered for APP_BACKGROUNDED only, with the args "game" and 7 that are expected back
        // verbatim.
        assertTrue(bus.registerEventWithArgs(Event.Type.APP_BACKGROUNDED, withArgs, "game", 7));

        bus.dispatchEvent(new Event(Event.Type.APP_FOREGROUNDED));
        // No handler is registered for this type, so `plain` next hears APP_BACKGROUNDED.
        bus.dispatchEvent(new Event(Event.Type.GAMES_LIST_SYNCED));
        bus.dispatchEvent(new Event(Event.Type.APP_BACKGROUNDED));

        assertEquals(Event.Type.APP_FOREGROUNDED, plain.next());
        assertEquals(Event.Type.APP_BACKGROUNDED, plain.next());
        assertArrayEquals(new Object[]{"game", 7}, (Object[]) withArgs.next());

        // Removes `plain` from APP_FOREGROUNDED only, so it still hears APP_BACKGROUNDED;
        // `withArgs` is dropped from every type.
        bus.deregisterEvent(Event.Type.APP_FOREGROUNDED, plain);
        bus.deregisterHandler(withArgs);
        bus.dispatchEvent(new Event(Event.Type.APP_FOREGROUNDED));
        bus.dispatchEvent(new Event(Event.Type.APP_BACKGROUNDED));

        assertEquals(Event.Type.APP_BACKGROUNDED, plain.next());
        // A 200 ms wait gives any late delivery time to show up before the queue is judged empty.
        assertNull(plain.heard.poll(200, TimeUnit.MILLISECONDS));
        // Checked without waiting because the previous 200 ms wait already covered the delivery
        // time.
        assertTrue(withArgs.heard.isEmpty());
    }
}
