package com.meldelix.sdk.mobileads;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manages the lifecycle of an active reservebid ad unit.
 * Each instance represents one reserve bid attempt.
 */
class ReservebidSession {

    /**
     * Records who holds an ad unit in the shared registry. Claims by the two owners never remove
     * each other.
     */
    enum AdUnitOwner {
        Primary,
        Reservebid
    }

    private static final String LOG_TAG = "ReservebidSession";

    /**
     * Shared by every session in the process: each ad unit id maps to at most one slot/owner pair
     * at a time.
     */
    private static final ConcurrentHashMap<String, ActiveAdUnit> sActiveAdUnits = new ConcurrentHashMap<>();

    private final ReservebidCreativeAdapter mCreativeAdapter;
    private final double mPrimaryCpm;
    private final String mSlotName;
    private final String mImpressionId;
    private final String mIncrementedBidfloor;
    private final String mReservebidAdUnitId;
    private final long mReservebidTimeout;
    /**
     * Set only after the registry claim succeeds, so releaseAdUnit removes nothing this session
     * did not add.
     */
    private final AtomicBoolean mAdUnitClaimed = new AtomicBoolean();

    private volatile ScheduledFuture<?> mScheduledFuture;
    private volatile boolean mLoadDispatched;
    private volatile boolean mLoadCompleted;
    private volatile long mAttemptStartTime;

    ReservebidSession(ReservebidCreativeAdapter creativeAdapter,
                      double primaryCpm,
                      String slotName,
                      String impressionId,
                      ReservebidConfiguration.ReservebidEligibilityResult eligibilityResult) {
        mCreativeAdapter = creativeAdapter;
        mPrimaryCpm = primaryCpm;
        mSlotName = slotName;
        mImpressionId = impressionId;
        mIncrementedBidfloor = eligibilityResult.incrementedBidfloor;
        mReservebidAdUnitId = eligibilityResult.adUnitId;
        mReservebidTimeout = eligibilityResult.timeDelayMs;
    }

    /**
     * Atomically claims the active adUnit for this session's slot.
     * @return true if claimed successfully, false if the adUnit is already active or an id is empty
     */
    boolean claimAdUnit() {
        // A false result leaves the flag unset, so a later release or cancel is a no-op.
        if (!claimActiveAdUnit(mReservebidAdUnitId, mSlotName, AdUnitOwner.Reservebid)) {
            return false;
        }
        mAdUnitClaimed.set(true);
        return true;
    }

    /**
     * Releases ownership of this session's claimed active ad state.
     * Safe to call multiple times; only removes the exact mapping this session owns.
     */
    void releaseAdUnit() {
        // compareAndSet makes repeated or concurrent calls release at most once.
        if (mAdUnitClaimed.compareAndSet(true, false)) {
            releaseActiveAdUnit(mReservebidAdUnitId, mSlotName, AdUnitOwner.Reservebid);
        }
    }

    /**
     * Reports scheduling telemetry and schedules the deferred reservebid load.
     */
    void schedule(ScheduledThreadPoolExecutor scheduledThreadPoolExecutor, AdReportService adReportService) {
        // The scheduled event is reported immediately. The attempt event is reported only when the
        // timer fires, after timeDelayMs.
        adReportService.reportReservebidScheduled(
                mSlotName, mImpressionId, mCreativeAdapter.getCreativeId(), mCreativeAdapter.getAdGroupId(),
                mCreativeAdapter.getNetworkLineItemName(), mCreativeAdapter.getNetworkType(),
                mReservebidAdUnitId, mReservebidTimeout, mPrimaryCpm, mIncrementedBidfloor);

        mScheduledFuture = scheduledThreadPoolExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                adReportService.reportReservebidAttempt(
                        mSlotName, mImpressionId, mCreativeAdapter.getCreativeId(), mCreativeAdapter.getAdGroupId(),
                        mCreativeAdapter.getNetworkLineItemName(), mCreativeAdapter.getNetworkType(),
                        mReservebidAdUnitId, mReservebidTimeout, mPrimaryCpm, mIncrementedBidfloor);
                // The start time is set before the dispatch flag and the load call, so
                // calculateLoadTime is valid by the time any load can complete.
                mAttemptStartTime = System.currentTimeMillis();
                mLoadDispatched = true;
                mCreativeAdapter.loadReservebidAd(mIncrementedBidfloor);
            }
        }, mReservebidTimeout, TimeUnit.MILLISECONDS);
    }

    /**
     * Cancels this session: releases the claimed adUnit and cancels the pending schedule.
     */
    void cancel() {
        releaseAdUnit();
        ScheduledFuture<?> future = mScheduledFuture;
        if (future != null) {
            // true interrupts run() if it is already executing. A load already dispatched still
            // counts toward isFinished.
            future.cancel(true);
        }
    }

    /**
     * Returns true if the session has finished its scheduled work — either the timer
     * fired and the ad load has reported completion (success or failure), or the timer
     * was cancelled before it fired.
     */
    boolean isFinished() {
        ScheduledFuture<?> future = mScheduledFuture;
        // A session that was never scheduled counts as finished.
        if (future == null) {
            return true;
        }
        if (!future.isDone() && !future.isCancelled()) {
            return false;
        }
        // If the timer fired and dispatched a load, wait for that load to complete.
        return !mLoadDispatched || mLoadCompleted;
    }

    /**
     * Marks the reservebid ad load as complete.
     */
    void onLoadComplete() {
        mLoadCompleted = true;
    }

    String getReservebidAdUnitId() {
        return mReservebidAdUnitId;
    }

    /**
     * Returns the load time in milliseconds from when the reservebid was dispatched
     * to calculation time, or -1 if the attempt has not started yet.
     */
    long calculateLoadTime() {
        // 0 means run() has not started. Example: started at 1000 and computed at 1350 gives 350.
        if (mAttemptStartTime == 0) {
            return -1;
        }
        return System.currentTimeMillis() - mAttemptStartTime;
    }

    static ActiveAdUnit getActiveAdUnit(String adUnitId) {
        // Guards the lookup: ConcurrentHashMap rejects null keys.
        if (TextUtils.isEmpty(adUnitId)) {
            return null;
        }
        return sActiveAdUnits.get(adUnitId);
    }

    static String getActiveSlotName(String adUnitId) {
        ActiveAdUnit activeAdUnit = getActiveAdUnit(adUnitId);
        return activeAdUnit != null ? activeAdUnit.slotName : null;
    }

    /**
     * Clears active adUnit tracking.
     */
    static void clearActiveAdUnits() {
        // Drops claims of both owners. Sessions that still hold their flag then release as a no-op
        // unless an equal entry was added again.
        sActiveAdUnits.clear();
    }

    static boolean claimActiveAdUnit(String adUnitId, String slotName, AdUnitOwner owner) {
        // Empty ids or slot names never claim. This also keeps null out of the map and out of
        // ActiveAdUnit.equals.
        if (TextUtils.isEmpty(adUnitId) || TextUtils.isEmpty(slotName)) {
            return false;
        }
        // putIfAbsent makes the check and the insert one atomic step. An existing claim by any
        // slot or owner blocks this one.
        ActiveAdUnit current = sActiveAdUnits.putIfAbsent(adUnitId, new ActiveAdUnit(slotName, owner));
        return current == null;
    }

    static void releaseActiveAdUnit(String adUnitId, String slotName, AdUnitOwner owner) {
        if (TextUtils.isEmpty(adUnitId) || TextUtils.isEmpty(slotName)) {
            return;
        }
        // Two-argument remove deletes only when slotName and owner both match, so another slot's
        // or owner's claim on the same id stays.
        sActiveAdUnits.remove(adUnitId, new ActiveAdUnit(slotName, owner));
    }

    /**
     * A value type whose equality drives conditional removal from the registry. hashCode uses the
     * same two fields as equals.
     */
    static final class ActiveAdUnit {
        final String slotName;
        final AdUnitOwner owner;

        ActiveAdUnit(String slotName, AdUnitOwner owner) {
            this.slotName = slotName;
            this.owner = owner;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ActiveAdUnit)) return false;
            ActiveAdUnit other = (ActiveAdUnit) obj;
            return owner == other.owner && slotName.equals(other.slotName);
        }

        @Override
        public int hashCode() {
            return slotName.hashCode() * 31 + owner.hashCode();
        }
    }
}
