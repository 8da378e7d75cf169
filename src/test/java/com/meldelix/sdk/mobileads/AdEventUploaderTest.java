/*
 * Runs the ad event uploader against local event storage that shares one HandlerThread with it,
 * with the remote service replaced by a dynamic proxy. In the first test every report fails with a
 * connection error, and attempts on the stored event are counted until the retry limit removes it.
 * The second test holds back the remote callbacks, to check that an upload requested before the
 * previous answer arrives still goes out. drain() is the sync point after each step, because
 * uploads and their outcomes run on the shared thread.
 */
package com.meldelix.sdk.mobileads;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import com.meldelix.sdk.mobileads.model.AdEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdEventUploaderTest {

    /**
     * Read by drain(), so each test must assign it before the first drain call.
     */
    private HandlerThread thread;

    @Test
    public void eventsThatCannotBeSentAreKeptAndRetriedUntilTheRetryLimit() throws Exception {
        thread = new HandlerThread("uploader-test");
        thread.start();
        AdConfiguration config = new DefaultAdConfiguration();
        DefaultAdLocalStorage storage = new DefaultAdLocalStorage(config, thread);
        storage.start(RuntimeEnvironment.getApplication(), null, null);
        // The proxy answers reportEvents at once by calling onFailure on the callback in args[1];
        // every other method does nothing and returns null.
        AdRemoteService offline = (AdRemoteService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdRemoteService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("reportEvents")) {
                        ((AdRemoteService.Callback) args[1]).onFailure(
                                new AdRemoteService.Error(AdRemoteService.ErrorType.CONNECTION, null));
                    }
                    return null;
                });
        AdEventUploader uploader = new AdEventUploader(offline, storage, config, thread.getLooper());
        // Lets any set-up that the storage or uploader queued on the thread finish before the
        // event is added.
        drain();
        storage.addEvent(new AdEvent("surfaced"));

        // For a limit of N, sends 1 to N-1 each leave the event stored, with an attempt count
        // equal to the loop index. With a limit of 3, the counts read 1 and then 2, and the send
        // after the loop removes the event.
        for (int attempt = 1; attempt < config.getEventRetryLimit(); attempt++) {
            uploader.sendEventsImmediately();
            drain();
            assertEquals(1, storage.getNonPendingEvents().size());
            assertEquals(attempt, storage.getNonPendingEvents().get(0).getAttemptCount());
        }
        uploader.sendEventsImmediately();
        drain();
        // The final failed attempt reaches the limit, so the event is no longer handed out.
        assertEquals(0, storage.getNonPendingEvents().size());
        uploader.shutdown();
        thread.quit();
    }

    @Test
    public void anUploadAskedForWhileTheLastOneIsAnsweredStillRuns() throws Exception {
        thread = new HandlerThread("uploader-test");
        thread.start();
        AdConfiguration config = new DefaultAdConfiguration();
        DefaultAdLocalStorage storage = new DefaultAdLocalStorage(config, thread);
        storage.start(RuntimeEnvironment.getApplication(), null, null);
        final List<AdRemoteService.Callback> answers = new ArrayList<>();
        // Callbacks are collected instead of answered, so the test decides when each upload's
        // answer arrives.
        AdRemoteService slow = (AdRemoteService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdRemoteService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("reportEvents")) {
                        answers.add((AdRemoteService.Callback) args[1]);
                    }
                    return null;
                });
        AdEventUploader uploader = new AdEventUploader(slow, storage, config, thread.getLooper());
        drain();
        storage.addEvent(new AdEvent("surfaced"));
        uploader.sendEventsImmediately();
        drain();
        assertEquals(1, answers.size());

        // A second upload is asked for, and the first one's answer arrives behind it.
        storage.addEvent(new AdEvent("clicked"));
        // Blocks the shared thread so that the upload request below is queued first, and the first
        // answer's follow-up work has to line up behind it.
        CountDownLatch hold = new CountDownLatch(1);
        new Handler(thread.getLooper()).post(() -> {
            try {
                hold.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        });
        uploader.sendEventsImmediately();
        // Answers the first upload from the test thread with an empty body, while the second
        // request is still waiting on the blocked thread.
        answers.get(0).onSuccess("");
        hold.countDown();
        drain();

        // A second reportEvents call shows that the queued upload was not dropped while the first
        // one was being answered.
        assertEquals(2, answers.size());
        uploader.shutdown();
        thread.quit();
    }

    /** Waits until the upload and the outcome it posts have run on the uploader's thread. */
    private void drain() throws InterruptedException {
        // One marker only waits for tasks queued before it; the second marker also waits for
        // whatever those tasks posted in turn. If a marker does not run within 5 seconds, the wait
        // ends anyway and the following assertions decide the outcome.
        for (int i = 0; i < 2; i++) {
            CountDownLatch latch = new CountDownLatch(1);
            new Handler(thread.getLooper()).post(latch::countDown);
            latch.await(5, TimeUnit.SECONDS);
        }
    }
}
