/*
 * Runs ad-event uploads on the Looper it is given, as a Handler whose messages upload, pause,
 * resume or shut down. An upload message takes the store's non-pending events, marks them pending
 * and sends them through the remote service. The callback posts its result back to this Handler,
 * so all store and state changes happen on the looper thread. On success the batch is deleted. On
 * failure it is either retried with bumped attempt counts or deleted. Then the next upload is
 * scheduled after the configured retry interval. mState (IDLE, UPLOADING, PENDING) keeps at most
 * one upload in flight and folds requests that arrive during it into one follow-up pass.
 */
package com.meldelix.sdk.mobileads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

class AdEventUploader extends Handler {
    static final String LOG_TAG = AdEventUploader.class.getSimpleName();

    /**
     * When true in a message's data, the upload runs even while paused.
     */
    public static final String BUNDLE_KEY_FORCED = "bundleForcedKey";

    private static final int MSG_SHUTDOWN = 4;
    private static final int MSG_UPLOAD_EVENTS = 1;
    private static final int MSG_PAUSE = 2;
    private static final int MSG_RESUME = 3;

    private AdRemoteService mRemoteService;
    AdLocalStorage mStore;
    AdConfiguration mConfig;

    /**
     * Set by shutdown on the caller's thread. After that, handleMessage drops every message,
     * including the shutdown message itself.
     */
    private boolean mDead;
    private boolean mPaused;
    /**
     * Remembers that an upload was skipped while paused, so resume can replay exactly one.
     */
    private boolean mPendingUpload;

    /**
     * IDLE between uploads, UPLOADING while a batch is in flight, and PENDING when another upload
     * was asked for during that flight.
     */
    private AdEventUploader$State mState;

    /**
     * Starts IDLE with nothing queued; uploads begin only once some caller sends an upload
     * message.
     */
    AdEventUploader(AdRemoteService remoteService, AdLocalStorage store, AdConfiguration config, Looper looper) {
        super(looper);

        mRemoteService = remoteService;
        mStore = store;
        mDead = false;
        mConfig = config;
        setState(AdEventUploader$State.IDLE);
    }

    /**
     * Takes effect only when the looper handles the message, so an upload already queued ahead of
     * it still runs unpaused.
     */
    void pause() {
        Message m = obtainMessage(MSG_PAUSE);
        sendMessage(m);
    }

    void resume() {
        Message m = obtainMessage(MSG_RESUME);
        sendMessage(m);

    }

    /**
     * The forced flag lets this upload bypass pause, and it is also how a PENDING pass is started
     * after a batch finishes.
     */
    void sendEventsImmediately() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_KEY_FORCED, true);

        Message msg = obtainMessage(MSG_UPLOAD_EVENTS);
        msg.setData(bundle);

        // Replace any queued upload with this forced one
        removeMessages(MSG_UPLOAD_EVENTS);
        sendMessage(msg);
    }

    /**
     * Queued uploads are removed before mDead is set, so no upload still in the queue runs after
     * this call.
     */
    void shutdown() {
        removeMessages(MSG_UPLOAD_EVENTS);
        mDead = true;
        sendMessage(obtainMessage(MSG_SHUTDOWN));
    }

    @Override
    public void handleMessage(Message msg) {
        // hasMessages(MSG_SHUTDOWN) drops every message handled while a shutdown is queued, even
        // on the looper thread before mDead is visible there.
        if (mDead || msg == null || hasMessages(MSG_SHUTDOWN)) {
            if (AdLog.isEnabled()) {
                AdLog.d(LOG_TAG, "Message not handled because it's null or shutting down");
            }

            return;

        }

        // Defaults to false, so only messages that carry the forced key from sendEventsImmediately
        // skip the pause check.
        boolean forced = false;
        Bundle bundle = msg.getData();
        if (bundle != null) {
            forced = bundle.getBoolean(BUNDLE_KEY_FORCED);
        }

        if (AdLog.isEnabled()) {
            AdLog.v(LOG_TAG, "Handling message " + getMessageWhatString(msg.what));
        }

        // Guarantees that there is only one not running pending message
        // Because removes a message only if it's not being executed right now
        removeMessages(msg.what);

        switch (msg.what) {
            case MSG_UPLOAD_EVENTS: {
                // A normal upload while paused is dropped, not queued; only the mPendingUpload
                // flag keeps it, and resume reissues it.
                if (mPaused && !forced) {
                    mPendingUpload = true;
                    if (AdLog.isEnabled()) {
                        AdLog.i(LOG_TAG, "Message not handled because the service is paused");
                    }

                    return;
                }

                if (mState == AdEventUploader$State.UPLOADING) {
                    // There is already an upload in this time, mark as pending for another pass right after current finish
                    setState(AdEventUploader$State.PENDING);
                } else {

                    // Start a new upload
                    setState(AdEventUploader$State.UPLOADING);
                    uploadEvents();
                }

            }
            break;

            case MSG_PAUSE: {
                // Only blocks future non-forced uploads; a batch already in flight still completes
                // and reschedules.
                mPaused = true;
            }
            break;

            case MSG_RESUME: {
                mPaused = false;

                // Replays the skipped upload once. Removing queued uploads first stops a delayed
                // retry and this one from both running.
                if (mPendingUpload) {
                    mPendingUpload = false;

                    removeMessages(MSG_UPLOAD_EVENTS);
                    sendMessage(obtainMessage(MSG_UPLOAD_EVENTS));

                    if (AdLog.isEnabled()) {
                        AdLog.i(LOG_TAG, "resuming uploading of events, service is resumed.");
                    }
                }

            }
            break;

        }

    }

    /**
     * Called only from handleMessage with the state already set to UPLOADING; every path ends in a
     * success or failure handler that moves the state on.
     */
    private void uploadEvents() {
        final List<AdEvent> events = mStore.getNonPendingEvents();
        if (events != null && events.size() > 0) {
            AdLog.d(LOG_TAG, String.format("Found %d events to send", events.size()));
            // The batch is marked pending in the store before sending, and the failure path hands
            // the surviving events back through resetEvents.
            mStore.setEventsPending(events);

            try {
                mRemoteService.reportEvents(events, new AdRemoteService.Callback() {

                    @Override
                    public void onSuccess(String body) {
                        if (AdLog.isEnabled()) {
                            AdLog.v(LOG_TAG, "Successfully sent " + events.size() + " events");
                        }

                        handleUploadEventsSuccess(events);
                    }

                    @Override
                    public void onFailure(AdRemoteService.Error error) {
                        if (AdLog.isEnabled()) {
                            String message = "Failed to report " + events.size() + " events to remote service";

                            if (error.getException() != null) {
                                AdLog.e(LOG_TAG, message, error.getException());
                            } else {
                                AdLog.w(LOG_TAG, message + " " + error.getType());
                            }

                        }

                        // Only CONNECTION errors are retried; any other error type deletes the
                        // whole batch.
                        boolean retry = error.getType() == AdRemoteService.ErrorType.CONNECTION;
                        handleUploadEventsFailure(events, retry, error.getType().toString());
                    }

                });
            } catch (Exception e) {
                // A synchronous exception from reportEvents counts as retryable, unlike a
                // non-connection error reported through the callback.
                AdLog.e(LOG_TAG, "Failed to report " + events.size() + " events to remote service", e);

                boolean retry = true;
                handleUploadEventsFailure(events, retry, e.getLocalizedMessage());
            }

        } else {
            AdLog.d(LOG_TAG, "No events to send right now");
            // An empty or null batch still goes through the success path, so the state returns to
            // IDLE and the next poll is scheduled; deletion is skipped by the size check.
            handleUploadEventsSuccess(events);
        }

    }

    /**
     * Posting moves the work onto this Handler's looper, whatever thread the remote callback runs
     * on, so it cannot run at the same time as handleMessage.
     */
    final void handleUploadEventsSuccess(final List<AdEvent> events) {
        post(new Runnable() {
            @Override
            public void run() {
                if (events != null && events.size() > 0) {
                    mStore.deleteEvents(events);
                }

                // PENDING means an upload was asked for during this batch, so another one starts
                // at once as a forced upload, skipping the retry delay and any pause.
                if (getState() == AdEventUploader$State.PENDING) {
                    // There is pending events to upload
                    sendEventsImmediately();
                } else {
                    setState(AdEventUploader$State.IDLE);
                    // The interval is in seconds, and the long literal keeps the product in long,
                    // so 30 schedules the next upload 30000 ms later. sendMessageDelayed returns
                    // false once the looper is quitting.
                    if (!sendMessageDelayed(obtainMessage(MSG_UPLOAD_EVENTS), mConfig.getEventRetryInterval() * 1000L)) {
                        AdLog.e(LOG_TAG, "Could not schedule next upload after a success");
                    }

                }

            }

        });
    }

    final void handleUploadEventsFailure(final List<AdEvent> events, final boolean retry, String errorType) {
        post(new Runnable() {
            @Override
            public void run() {
                List<AdEvent> eventsReport = new ArrayList<>();
                if (retry) {
                    // Walks the list backward with its iterator so that matching events can be
                    // removed safely. For example, with a retry limit of 3, an event at 2 attempts
                    // reaches 3 and moves to eventsReport, while one at 0 reaches 1 and stays.
                    ListIterator<AdEvent> iterator = events.listIterator(events.size());
                    while (iterator.hasPrevious()) {
                        AdEvent event = iterator.previous();
                        event.incrementAttemptCount();
                        if (event.getAttemptCount() >= mConfig.getEventRetryLimit()) {
                            eventsReport.add(event);
                            iterator.remove();
                        }
                    }

                    // At this point events holds only the survivors, so only their new attempt
                    // counts are saved; the expired ones are deleted on the next line.
                    mStore.updateEventAttemptCount(events);
                    if (AdLog.isEnabled() && eventsReport.size() > 0) {
                        AdLog.v(LOG_TAG, "Retry limit reached for " + eventsReport.size() + " event(s), will delete");
                    }
                    mStore.deleteEvents(eventsReport);
                    mStore.resetEvents(events);
                } else {
                    // Errors that are not retried drop the batch without touching attempt counts.
                    mStore.deleteEvents(events);
                }


                // Same follow-up rule as on success: a PENDING request triggers an immediate
                // forced upload; otherwise the state becomes IDLE and the next upload waits a full
                // retry interval.
                if (getState() == AdEventUploader$State.PENDING) {
                    // There is pending events to upload
                    sendEventsImmediately();
                } else {
                    setState(AdEventUploader$State.IDLE);
                    if (!sendMessageDelayed(obtainMessage(MSG_UPLOAD_EVENTS), mConfig.getEventRetryInterval() * 1000L)) {
                        AdLog.e(LOG_TAG, "Could not schedule next upload after a failure");
                    }

                }

            }

        });
    }

    final AdEventUploader$State getState() {
        return mState;
    }

    final void setState(AdEventUploader$State state) {
        mState = state;
    }

    /**
     * Used only for log text; message codes without a case show as "UNKNOWN".
     */
    private String getMessageWhatString(int what) {
        switch (what) {
            case MSG_UPLOAD_EVENTS:
                return "UPLOAD_EVENTS";
            case MSG_SHUTDOWN:
                return "SHUTDOWN";
            case MSG_PAUSE:
                return "PAUSE";
            case MSG_RESUME:
                return "RESUME";
        }

        return "UNKNOWN";
    }

}
