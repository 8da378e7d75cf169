/*
 * Exercises the ad event storage on its own HandlerThread: duplicate inserts, handing out only
 * events that are not pending, marking events pending, and deletes that stand only when every
 * listed event was pending. Each delete is followed by resetAllEvents before the remaining events
 * are counted. The second test checks that calling destroy right after start leaves the thread
 * able to run tasks.
 */
package com.meldelix.sdk.mobileads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import com.meldelix.sdk.mobileads.model.AdEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultAdLocalStorageTest {

    @Test
    public void storedEventsAreHandedOutOnceAndDeletedOnlyWhenAllWerePending() throws Exception {
        HandlerThread thread = new HandlerThread("storage-test");
        thread.start();
        DefaultAdLocalStorage storage = new DefaultAdLocalStorage(new DefaultAdConfiguration(), thread);
        storage.start(RuntimeEnvironment.getApplication(), null, null);
        // The marker runs only after everything queued on the thread before it, so once the latch
        // opens, the work start queued has been processed.
        final CountDownLatch started = new CountDownLatch(1);
        new Handler(thread.getLooper()).post(started::countDown);
        started.await(5, TimeUnit.SECONDS);

        AdEvent first = new AdEvent("loadAd");
        first.set("slot", "banner");
        AdEvent second = new AdEvent("surfaced");
        storage.addEvent(first);
        storage.addEvent(second);
        // Stored order follows insertion: the check below expects the loadAd event, with its slot
        // attribute, first.
        storage.addEvent(first); // already stored: not inserted again

        List<AdEvent> stored = storage.getNonPendingEvents();
        assertEquals(2, stored.size());
        assertEquals("banner", stored.get(0).get("slot"));

        // Marked pending (being uploaded): no longer handed out.
        storage.setEventsPending(Collections.singletonList(first));
        // With first pending, only second is handed out.
        assertEquals(1, storage.getNonPendingEvents().size());

        // A delete stands only when every listed event was pending and went; else it is rolled back.
        storage.deleteEvents(Arrays.asList(first, second));
        storage.resetAllEvents();
        assertEquals(Arrays.asList("loadAd", "surfaced"), names(storage.getNonPendingEvents()));

        // Now both are pending, so the same delete stands and nothing is left.
        storage.setEventsPending(Arrays.asList(first, second));
        storage.deleteEvents(Arrays.asList(first, second));
        storage.resetAllEvents();
        assertEquals(0, storage.getNonPendingEvents().size());
        thread.quit();
    }

    @Test
    public void destroyRightAfterStartLeavesTheThreadRunning() throws Exception {
        HandlerThread thread = new HandlerThread("storage-test");
        thread.start();
        // Blocks the thread for up to 5 s, so that start and destroy both run while nothing else
        // on the thread can run.
        final CountDownLatch hold = new CountDownLatch(1);
        new Handler(thread.getLooper()).post(() -> {
            try {
                hold.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        });
        DefaultAdLocalStorage storage = new DefaultAdLocalStorage(new DefaultAdConfiguration(), thread);
        storage.start(RuntimeEnvironment.getApplication(), null, null);
        // destroy is called before anything start queued has had a chance to run.
        storage.destroy();
        hold.countDown();

        final CountDownLatch ran = new CountDownLatch(1);
        new Handler(thread.getLooper()).post(ran::countDown);
        // A new task still runs, so the destroy did not quit the thread's looper.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        thread.quit();
    }

    /**
     * Maps events to their names in the same order, so a whole list can be compared with one
     * assertEquals.
     */
    private static List<String> names(List<AdEvent> events) {
        String[] names = new String[events.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = events.get(i).getName();
        }
        return Arrays.asList(names);
    }
}
