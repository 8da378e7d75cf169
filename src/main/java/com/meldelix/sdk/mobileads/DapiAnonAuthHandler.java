package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meldelix.sdk.mobileads.auth.AnonymousAuthorizationProvider;
import com.meldelix.sdk.mobileads.auth.AnonymousSession;
import com.meldelix.sdk.mobileads.auth.AnonymousSessionResult;
import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.concurrent.CountDownLatch;

/**
 * A Handler processing auth provider calls on its looper's thread.
 */
public class DapiAnonAuthHandler extends Handler {

    /*
     * In milliseconds. Delay before the next refresh after a successful one.
     */
    private static final long ANON_AUTH_RENEW_DELAY_MILLIS = 60 * 60 * 1000;

    /*
     * In milliseconds. Delay before retrying after a failed refresh.
     */
    private static final long ANON_AUTH_RETRY_DELAY_MILLIS = 5 * 60 * 1000;

    static final String LOG_TAG = "DapiAnonAuthHandler";

    /**
     * The two refresh codes are handled alike, except that a LATER always fetches a new session.
     * A queued NOW suppresses scheduling and scheduling removes any pending LATER.
     */
    private static final int MSG_SHUTDOWN = 0;
    private static final int MSG_REFRESH_ANON_TOKEN_NOW = 1;
    private static final int MSG_REFRESH_ANON_TOKEN_LATER = 2;

    /**
     * Application {@link Context} passed to the auth provider.
     */
    private final Context mContext;

    /**
     * {@link AnonymousAuthorizationProvider} used for obtaining auth sessions.
     */
    private AnonymousAuthorizationProvider mProvider;

    /**
     * Callback for controller object notifications.
     */
    DapiAnonAuthHandler$SessionCallback mSessionCallback;

    /**
     * {@link AnonymousSession} to be returned when API calls need an anon access token
     */
    AnonymousSession mUserSession = null;

    /**
     * True while a scheduled renewal is being processed, so a new session is fetched.
     */
    private boolean mRenewalDue = false;

    /**
     * Instantiates a Handler to process refresh and shutdown messages
     * on the given looper.
     *
     * @param context the calling context
     * @param provider the object to use for making auth session API calls
     * @param looper the {@link Looper} instance for the running thread
     * @param callback the object to notify when the session updates
     */
    public DapiAnonAuthHandler(Context context, AnonymousAuthorizationProvider provider,
                               Looper looper, DapiAnonAuthHandler$SessionCallback callback) {
        super(looper);
        // Keeps the application context so the handler never holds an activity.
        mContext = context.getApplicationContext();
        mProvider = provider;
        mSessionCallback = callback;
    }

    public AnonymousSession getUserSession() {
        return mUserSession;
    }

    /**
     * Triggers the background processing of a session refresh.
     *
     * @return True if the event was queued.
     */
    public boolean refreshNow() {
        // Sent without obj, so extractAuthCallback yields null and no one gets a direct result.
        return sendEmptyMessage(MSG_REFRESH_ANON_TOKEN_NOW);
    }

    /**
     * Triggers the background processing of a session refresh for a given callback.
     *
     * @return True if the event was queued.
     */
    public boolean refreshNow(DapiAnonAuthHandler$AnonAuthCallback callback) {
        return sendMessage(obtainMessage(MSG_REFRESH_ANON_TOKEN_NOW, callback));
    }

    /**
     * Shuts down this Handler, removing any pending messages and
     * ignoring any future messages.
     *
     * @return True if the event was queued.
     */
    public boolean shutdown() {
        // Takes effect only when processed, after earlier queued messages. It clears whatever is
        // queued at that moment.
        return sendEmptyMessage(MSG_SHUTDOWN);
    }

    /**
     * Requests a session refresh, blocks until an anon access token is available,
     * then notifies the specified callback of the result.
     *
     * @return true if an access token is available to use
     */
    protected boolean refreshSessionAndNotifyListener(DapiAnonAuthHandler$AnonAuthCallback callback) {
        // A new session is fetched only when the caller forces it, a scheduled renewal is due or
        // none exists yet. Otherwise the cached session is handed back at once.
        if ((callback != null && callback.isForcedRefresh()) || mRenewalDue || (mUserSession == null)) {
            if (AdLog.isEnabled()) AdLog.d(LOG_TAG, "Refreshing session...");
            AnonymousAuthListenerImpl listener = new AnonymousAuthListenerImpl(this, callback);
            // The provider must complete on another thread. This handler's looper thread blocks in
            // waitForResults until onComplete counts the latch down.
            authenticateAnonUser(listener);
            return waitForResults(listener);
        }

        if (AdLog.isEnabled()) AdLog.d(LOG_TAG, "Session already available");
        if (callback != null) {
            callback.onSuccess(mUserSession);
        }
        return true;
    }

    /**
     * Initiates an asynchronous authorization call.
     */
    protected void authenticateAnonUser(AnonymousAuthListenerImpl listener) {
        if (mProvider == null) {
            // Completes synchronously with a failure, so the latch is already released before the
            // wait starts.
            listener.onComplete(new AnonymousSessionResult(null, "AuthProvider is null"));
        } else {
            mProvider.authenticateAnonymousUser(mContext, listener);
        }
    }

    /**
     * Waits for this handler to finish processing a session refresh request.
     *
     * @return true if the session refresh completed successfully
     */
    protected boolean waitForResults(AnonymousAuthListenerImpl listener) {
        if (AdLog.isEnabled()) AdLog.d(LOG_TAG, "Waiting for session refresh result...");

        if (listener.waitForResult()) {
            if (AdLog.isEnabled()) AdLog.d(LOG_TAG, "Session refresh succeeded");
            return true;
        }

        if (AdLog.isEnabled()) AdLog.d(LOG_TAG, "Session refresh failed");
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleMessage(Message msg) {
        // Unknown message codes are ignored.
        switch (msg.what) {
            case MSG_SHUTDOWN:
                if (AdLog.isEnabled()) AdLog.d(LOG_TAG, "Received shutdown message");
                /* make sure no pending callbacks (or any other pending messages) are processed after
                 * a MSG_SHUTDOWN is processed
                 */
                removeCallbacksAndMessages(null);
                break;
            case MSG_REFRESH_ANON_TOKEN_NOW:
            case MSG_REFRESH_ANON_TOKEN_LATER:
                if (AdLog.isEnabled()) AdLog.d(LOG_TAG, "Received refresh message");
                // First we need to provide the immediate request.
                mRenewalDue = (msg.what == MSG_REFRESH_ANON_TOKEN_LATER);
                boolean refreshSuccess = refreshSessionAndNotifyListener(extractAuthCallback(msg));
                mRenewalDue = false;

                // Only schedule a delayed refresh if no immediate refresh is queued.
                if(!hasMessages(MSG_REFRESH_ANON_TOKEN_NOW)) {
                    // Schedule the next refresh, sooner after a failure.
                    long renewDelay = (refreshSuccess ? ANON_AUTH_RENEW_DELAY_MILLIS :
                            ANON_AUTH_RETRY_DELAY_MILLIS);
                    scheduleSessionRefresh(renewDelay);
                }
                else if (AdLog.isEnabled()) AdLog.d(LOG_TAG,"Not scheduling delayed refresh since an immediate is already queued");
                break;
        }
    }

    /***
     * Schedules a session refresh for the future.
     *
     * @param delayMillis the time to wait before refresh
     */
    private void scheduleSessionRefresh(long delayMillis) {
        // remove any prior messages
        removeMessages(MSG_REFRESH_ANON_TOKEN_LATER);

        // A pending shutdown blocks new delayed refreshes, so none outlives the clear it will
        // perform.
        if (!hasMessages(MSG_SHUTDOWN)) {
            sendEmptyMessageDelayed(MSG_REFRESH_ANON_TOKEN_LATER, delayMillis);
            if (AdLog.isEnabled()) {
                AdLog.d(LOG_TAG, "Session refresh scheduled after " + delayMillis + " ms");
            }
        } else if (AdLog.isEnabled()) {
            AdLog.d(LOG_TAG, "Session refresh not scheduled due to pending shutdown");
        }
    }

    /**
     * Gets an callback associated with the given message.
     *
     * @param message the message object to use
     * @return the auth callback object
     */
    protected DapiAnonAuthHandler$AnonAuthCallback extractAuthCallback(Message message) {
        // The instanceof check already rejects null. A non-callback obj yields null rather than a
        // cast failure.
        if ((message.obj != null) && (message.obj instanceof DapiAnonAuthHandler$AnonAuthCallback)) {
            return (DapiAnonAuthHandler$AnonAuthCallback) message.obj;
        }
        return null;
    }

    /**
     *
     * Handles the result of a request to login anonymously via auth provider
     *
     */
    public class AnonymousAuthListenerImpl implements CompletionBlock<AnonymousSessionResult> {
        private CountDownLatch mDoneSignal;
        private boolean mResult;
        private DapiAnonAuthHandler$AnonAuthCallback mAuthCallback;
        final DapiAnonAuthHandler handler;

        public AnonymousAuthListenerImpl(DapiAnonAuthHandler handler, DapiAnonAuthHandler$AnonAuthCallback callback) {
            this.handler = handler;
            mAuthCallback = callback;
            mDoneSignal = new CountDownLatch(1);
            mResult = false;
        }

        public boolean waitForResult() {
            // wait for the request to complete
            try {
                // Blocks until onComplete counts down.
                mDoneSignal.await();
            } catch (InterruptedException e) {
                if (AdLog.isEnabled()) {
                    AdLog.w(LOG_TAG, "Done signal interruped: " + e);
                }
            }

            // After an interrupt this is returned as is: still false if onComplete has not run.
            return mResult;
        }

        @Override
        public void onComplete(AnonymousSessionResult result) {
            // result must be non-null, and on success mSessionCallback must be set.
            AnonymousSession nextSession = result.getSession();
            // update session state on success
            if (nextSession != null) {
                mResult = true;
                // The session is stored before any callback runs, so callbacks see it through
                // getUserSession.
                handler.mUserSession = nextSession;
                handler.mSessionCallback.onComplete();
            } else {
                mResult = false;
            }
            try {
                // now send to callback
                if (mAuthCallback != null) {
                    if (nextSession == null) {
                        mAuthCallback.onError(result.getErrorMessage());
                    } else {
                        mAuthCallback.onSuccess(nextSession);
                    }
                }
            } finally {
                // In finally so the waiting handler thread is released even if the callback
                // throws.
                mDoneSignal.countDown();
            }
        }
    }
}
