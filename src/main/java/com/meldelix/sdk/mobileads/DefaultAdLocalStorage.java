/*
 * Keeps ad events in a local database with a cached count that a configured maximum caps, and
 * stores the details of the last full-screen and banner impressions in SharedPreferences. start
 * creates the database wrapper and posts a task to the handler thread that clears pending flags
 * and reloads the count. Each event method then takes one lock, opens the database, does one
 * operation, marks success when the result checks out and closes it in finally. Events are marked
 * pending through setEventsPending, unmarked through the reset methods, and removed through
 * deleteEvents. Impression details live in static fields that are read lazily from preferences and
 * written through on each set, each guarded by its own key string.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;

import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.model.AdEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class DefaultAdLocalStorage implements AdLocalStorage {

    // ---------------------------------------------------------------------------------------------------------------------------------
    // Constants
    // ---------------------------------------------------------------------------------------------------------------------------------

    private static final String IMPRESSION_DETAILS_SHARED_PREFERENCES = "com.meldelix.sdk.mobileads.ImpressionDetails";

    /**
     * Each key string also serves as the monitor for its static field, so full-screen and banner
     * access never block each other.
     */
    private static final String LAST_FULL_SCREEN_IMPRESSION_DETAILS_KEY = "fullscreenImpressionDetails";
    private static final String LAST_BANNER_IMPRESSION_DETAILS_KEY = "bannerImpressionDetails";

    private static SharedPreferences sSharedPreferences;

    /**
     * In-memory copies of the persisted details; null means not yet loaded, so while no value is
     * stored each get reads the preferences again.
     */
    private static AdImpressionDetails sLastFullScreenImpressionDetails;
    private static AdImpressionDetails sLastBannerImpressionDetails;

    // ---------------------------------------------------------------------------------------------------------------------------------
    // Variables
    // ---------------------------------------------------------------------------------------------------------------------------------

    private final Object             mSynchLock;
    private final HandlerThread      mHandlerThread;

    private AdConfiguration          mConfig;
    private Handler                  mHandler;
    private ZMobileAdsDatabase       mDb;
    /**
     * Cached number of stored events, which addEvent checks against the configured maximum;
     * inserts and deletes adjust it and syncEventCount reloads it from the database.
     */
    private long                     mEventCount;

    // ---------------------------------------------------------------------------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------------------------------------------------------------------------

    DefaultAdLocalStorage(final AdConfiguration config,
        final HandlerThread handlerThread) {
        mSynchLock = new Object();
        mEventCount = 0;
        mConfig = config;
        mHandlerThread = handlerThread;
    }

    // ---------------------------------------------------------------------------------------------------------------------------------
    // Service Methods
    // ---------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void start(final Context context, final AdsDelegate delegate, final ClientConfigOptions clientConfigOptions) {
        // The wrapper is created only when absent, so a second start reuses it unless destroy has
        // cleared it.
        if(mDb == null) {
            mDb = new ZMobileAdsDatabase(context);
        }

        // A new Handler is made on each start; the null check inside the task turns it into a
        // no-op if destroy runs before it.
        mHandler = new Handler(mHandlerThread.getLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized(mSynchLock) {
                    if(mDb == null) {
                        return;
                    }
                    // Clearing pending flags first makes events left pending by an earlier run
                    // eligible again; the count is then reloaded to match the stored rows.
                    resetAllEvents();
                    syncEventCount();
                }
            }
        });
    }

    @Override
    public void destroy() {
        synchronized(mSynchLock) {
            // Dropping the wrapper under the lock makes a still-queued startup task skip its work.
            mDb = null;
        }
    }

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void setAdsDelegate(final AdsDelegate delegate) {}

    // ---------------------------------------------------------------------------------------------------------------------------------
    // Database Wrappers
    // ---------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void addEvent(final AdEvent event) {
        // An event that already has an id counts as stored and is skipped, so this path inserts
        // each event at most once.
        if(event == null || event.getId() != null) {
            return;
        }

        // The cap is checked against the cached count before the lock is taken. Example: with a
        // maximum of 500 and 500 counted events, a new event is dropped without opening the
        // database.
        if(mEventCount >= mConfig.getEventRecordMax()) {
            return;
        }

        synchronized(mSynchLock) {
            try {
                mDb.open();

                final long eventId = mDb.insertEvent(event);
                // An id of -1 means the insert failed; the event then keeps no id, the count stays
                // the same and success is not marked.
                if(eventId != -1) {
                    event.setId(eventId);
                    mEventCount++;

                    mDb.setTransactionSuccessful();
                }
            } finally {
                mDb.close();
            }
        }
    }//addEvent

    @Override
    public void deleteEvents(final List<AdEvent> adEvents) {
        synchronized(mSynchLock) {
            try {
                mDb.open();

                final int numDeleted = mDb.deletePendingEvents(adEvents);
                // The count drops and success is marked only when every listed event was deleted.
                // Example: three events with two deleted leave the count unchanged and success
                // unmarked.
                if (numDeleted == adEvents.size()) {
                    mEventCount -= numDeleted;
                    mDb.setTransactionSuccessful();
                }
            } finally {
                mDb.close();
            }
        }
    }//deleteEvents

    @Override
    public List<AdEvent> getNonPendingEvents() {
        synchronized(mSynchLock) {
            try {
                mDb.open();

                final List<AdEvent> adEvents = mDb.getAllNonPendingEvents();
                // Success is marked whatever the query returns, and the list is returned after
                // close runs in finally.
                mDb.setTransactionSuccessful();
                return adEvents;
            } finally {
                mDb.close();
            }
        }
    }//getNonPendingEvents

    @Override
    public void setEventsPending(final List<AdEvent> adEvents) {
        if(adEvents == null) {
            return;
        }

        synchronized(mSynchLock) {
            try {
                mDb.open();
                // true marks these events pending; resetEvents passes false to undo it, and
                // resetAllEvents passes a null list instead of events.
                mDb.updatePendingOnEvents(adEvents, true);
                mDb.setTransactionSuccessful();
            } finally {
                mDb.close();
            }
        }
    }//setEventsPending

    @Override
    public void resetEvents(final List<AdEvent> adEvents) {
        if (adEvents == null) {
            return;
        }

        synchronized(mSynchLock) {
            try {
                mDb.open();
                mDb.updatePendingOnEvents(adEvents, false);
                mDb.setTransactionSuccessful();
            } finally {
                mDb.close();
            }
        }
    }//resetEvents

    @Override
    public void resetAllEvents() {
        synchronized(mSynchLock) {
            try {
                mDb.open();
                mDb.updatePendingOnEvents(null, false);
                mDb.setTransactionSuccessful();
            } finally {
                mDb.close();
            }
        }
    }//resetAllEvents

    @Override
    public void updateEventAttemptCount(final List<AdEvent> adEvents) {
        //Take all events that don't have ids and make sure they get stored. Then update
        //all events that have been stored.
        final List<AdEvent> withIds = new ArrayList<>(adEvents.size());
        AdEvent adEvent;

        // addEvent is called while this lock is held, which works because Java monitors are
        // reentrant. Events without an id are inserted, still subject to the cap, and kept out of
        // withIds, so only events already stored get their attempt count updated. Example: of ids
        // 7, null and 9, the null one is inserted and only 7 and 9 are updated.
        synchronized(mSynchLock) {
            for (Iterator<AdEvent> iter = adEvents.iterator(); iter.hasNext();) {
                adEvent = iter.next();
                if (adEvent.getId() == null) {
                    addEvent(adEvent);
                } else {
                    withIds.add(adEvent);
                }
            }

            // When every event lacked an id, the database is not opened for the update step.
            if (withIds.isEmpty()) {
                return;
            }

            try {
                mDb.open();
                final int numEventsUpdated = mDb.updateEventAttemptCount(withIds);

                // Success is marked when at least one row changed.
                if (numEventsUpdated != 0) {
                    mDb.setTransactionSuccessful();
                }
            } finally {
                mDb.close();
            }
        }
    }//updateEventAttemptCount

    /**
     * Reads the stored count without marking success; start's background task runs it after the
     * pending flags are cleared.
     */
    final void syncEventCount() {
        synchronized(mSynchLock) {
            try {
                mDb.open();
                mEventCount = mDb.getEventCount();
            } finally {
                mDb.close();
            }
        }
    }//syncEventCount

    // ---------------------------------------------------------------------------------------------------------------------------------
    // Public Interface
    // ---------------------------------------------------------------------------------------------------------------------------------

    // Impression details are stored under one fixed key for full screen ads and one fixed key for banner ads.

    /**
     * Obtains the persisted details of the last fullscreen ad impression.
     * @param context Context used to pull the impression details from SharedPreferences
     * @return The impression details of the last fullscreen ad impression.
     */
    public static AdImpressionDetails getLastFullScreenAdImpressionDetails(Context context) {
        synchronized (LAST_FULL_SCREEN_IMPRESSION_DETAILS_KEY) {
            // Once loaded, the cached object is returned on every later call without reading
            // preferences again.
            if (sLastFullScreenImpressionDetails == null) {
                String impressionDetailsStr = getSharedPreferences(context).getString(LAST_FULL_SCREEN_IMPRESSION_DETAILS_KEY, null);
                if (impressionDetailsStr == null) {
                    return null; // might not be set yet
                }
                sLastFullScreenImpressionDetails = new AdImpressionDetails(impressionDetailsStr);
            }
            return sLastFullScreenImpressionDetails;
        }
    }

    /**
     * Sets the persisted details of the last fullscreen ad impression.
     * @param context Context used to write the impression details to SharedPreferences
     * @param impressionDetails The impression details of the last fullscreen ad impression.
     */
    public static void setLastFullScreenAdImpressionDetails(Context context, AdImpressionDetails impressionDetails) {
        synchronized (LAST_FULL_SCREEN_IMPRESSION_DETAILS_KEY) {
            // The field is updated before the write so readers see the new value at once; apply
            // queues the write to disk without waiting for it.
            sLastFullScreenImpressionDetails = impressionDetails;
            persistImpressionDetail(context, LAST_FULL_SCREEN_IMPRESSION_DETAILS_KEY, sLastFullScreenImpressionDetails);
        }
    }

    /**
     * Obtains the persisted details of the last banner ad impression.
     * @param context Context used to pull the impression details from SharedPreferences
     * @return The impression details of the last banner ad impression.
     */
    public static AdImpressionDetails getLastBannerAdImpressionDetails(Context context) {
        synchronized (LAST_BANNER_IMPRESSION_DETAILS_KEY) {
            if (sLastBannerImpressionDetails == null) {
                String impressionDetailsStr = getSharedPreferences(context).getString(LAST_BANNER_IMPRESSION_DETAILS_KEY, null);
                if (impressionDetailsStr == null) {
                    return null; // might not be set yet
                }
                sLastBannerImpressionDetails = new AdImpressionDetails(impressionDetailsStr);
            }
            return sLastBannerImpressionDetails;
        }
    }

    /**
     * Sets the persisted details of the last banner ad impression.
     * @param context Context used to write the impression details to SharedPreferences
     * @param impressionDetails The impression details of the last banner ad impression.
     */
    public static void setLastBannerAdImpressionDetails(Context context, AdImpressionDetails impressionDetails) {
        synchronized (LAST_BANNER_IMPRESSION_DETAILS_KEY) {
            // Same write-through as the full-screen setter, under the banner key's own lock.
            sLastBannerImpressionDetails = impressionDetails;
            persistImpressionDetail(context, LAST_BANNER_IMPRESSION_DETAILS_KEY, sLastBannerImpressionDetails);
        }
    }

    // ---------------------------------------------------------------------------------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------------------------------------------------------------------------------

    private static SharedPreferences getSharedPreferences(Context context) {
        // The first context given decides the preferences object that every later call reuses.
        if (sSharedPreferences == null) {
            sSharedPreferences = context.getSharedPreferences(IMPRESSION_DETAILS_SHARED_PREFERENCES, Context.MODE_PRIVATE);
        }
        return sSharedPreferences;
    }

    private static void persistImpressionDetail(Context context, String sharedPreferencesKey, AdImpressionDetails impressionDetails) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Details are saved as their toString text, and the getters rebuild them by passing that
        // text to the AdImpressionDetails constructor.
        editor.putString(sharedPreferencesKey, impressionDetails.toString());
        editor.apply();
    }
}//class
