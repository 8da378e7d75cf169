/*
 * Keeps a process-wide registry that maps integer ids to targeting holders, so targeting can
 * travel through a Bundle as an int under KEY. createExtrasID stores an entry and returns its id,
 * and get looks it up; nothing here removes entries.
 */
package com.meldelix.sdk.mobileads.dfpintegration;

import com.meldelix.sdk.mobileads.AdTargetingParameters;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DFPCustomEventExtras {

    /**
     * The Bundle key under which the id travels; the interstitial reads it with getInt.
     */
    public static final String KEY = "DFPCustomEventExtrasKey";
    private static final AtomicInteger counter = new AtomicInteger();
    private static final ConcurrentHashMap<Integer, DFPCustomEventExtras> extrasByID = new ConcurrentHashMap<Integer, DFPCustomEventExtras>();

    private final AdTargetingParameters meldelixTargeting;

    private DFPCustomEventExtras(AdTargetingParameters meldelixTargeting) {
        this.meldelixTargeting = meldelixTargeting;
    }

    public AdTargetingParameters getMeldelixTargeting() {
        return meldelixTargeting;
    }

    //
    // * * * Internal * * *
    //

    static int createExtrasID(AdTargetingParameters adTargetingParameters) {
        DFPCustomEventExtras extras = new DFPCustomEventExtras(adTargetingParameters);
        // Ids start at 0 and rise by one per call, for example 0 then 1. The atomic increment
        // gives each concurrent caller its own id.
        int extrasID = counter.getAndIncrement();
        extrasByID.put(extrasID, extras);
        return extrasID;
    }

    public static DFPCustomEventExtras get(int extrasID) {
        // Returns null for an id that was never created.
        return extrasByID.get(extrasID);
    }
}
