package com.meldelix.sdk.mobileads;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.sdk.mobileads.eos.EOSAssignment;
import com.meldelix.sdk.mobileads.model.AdEvent.ReservebidSkipCause;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;
import com.meldelix.sdk.mobileads.util.ZMobileAdUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * Manages reservebid configuration parsed from EOS assignment variables.
 *
 * <p>The configuration is re-populated on every call to {@link #setupReservebidConfigurations(EOSAssignment)},
 * and written atomically via {@code volatile} so the read path never blocks.</p>
 */
public class ReservebidConfiguration {

    public static final String KEY_I12_AD_UNIT = "i12";
    public static final String KEY_RWD_AD_UNIT = "rwd";
    public static final String KEY_FALLBACK_AD_UNIT = "adUnit";

    private static final String LOG_TAG = "ReservebidConfiguration";

    private static volatile ReservebidConfiguration sInstance;

    /**
     * Null means reservebid is disabled or not set up. Every getter then returns its empty or zero
     * default.
     */
    @Nullable
    private volatile Snapshot mSnapshot;

    public static class IncrementData {

        public final String mOperator;
        public final double mConstant;

        public IncrementData(@NonNull String operator, double constant) {
            // A null operator fails here with NullPointerException. The constant is not checked.
            mOperator = Objects.requireNonNull(operator);
            mConstant = constant;
        }
    }

    public static class CpmBounds {
        public final double mUpperBound;
        public final double mLowerBound;

        /**
         * Upper bound comes first. Nothing checks that upper is at least lower.
         */
        public CpmBounds(double upperBound, double lowerBound) {
            mUpperBound = upperBound;
            mLowerBound = lowerBound;
        }
    }

    /**
     * Immutable snapshot of reservebid configuration parsed from assignment variables.
     *
     * <p>Computes the ad unit list once at construction time.</p>
     */
    static class Snapshot {

        @Nullable final IncrementData mInterstitialIncrementData;
        @Nullable final IncrementData mRewardedIncrementData;
        final long mTimeDelayMs;
        @Nullable final String mFallbackInterstitialAdUnit;
        @Nullable final String mFallbackRewardedAdUnit;
        @Nullable final Map<String, AdSlotConfiguration> mAdSlotConfiguration;
        @NonNull final List<String> mNetworkBlocklist;
        @Nullable final CpmBounds mInterstitialCpmBounds;
        @Nullable final CpmBounds mRewardedCpmBounds;
        final int mInterstitialMinImpressionDepth;
        final int mRewardedMinImpressionDepth;
        @NonNull final Map<LineItem.AdSlotType, Set<String>> mFrequencyCapEventNamesBySlotType;
        @Nullable final JSONObject mFrequencyCapsJson;
        @NonNull final List<String> mAdUnits;

        Snapshot(@Nullable IncrementData interstitialIncrementData,
                 @Nullable IncrementData rewardedIncrementData,
                 long timeDelayMs,
                 @Nullable String fallbackInterstitialAdUnit,
                 @Nullable String fallbackRewardedAdUnit,
                 @Nullable Map<String, AdSlotConfiguration> adSlotConfiguration,
                 @NonNull List<String> networkBlocklist,
                 @Nullable CpmBounds interstitialCpmBounds,
                 @Nullable CpmBounds rewardedCpmBounds,
                 int interstitialMinImpressionDepth,
                 int rewardedMinImpressionDepth,
                 @NonNull Map<LineItem.AdSlotType, Set<String>> frequencyCapEventNamesBySlotType,
                 @Nullable JSONObject frequencyCapsJson) {
            mInterstitialIncrementData = interstitialIncrementData;
            mRewardedIncrementData = rewardedIncrementData;
            mTimeDelayMs = timeDelayMs;
            mFallbackInterstitialAdUnit = fallbackInterstitialAdUnit;
            mFallbackRewardedAdUnit = fallbackRewardedAdUnit;
            mAdSlotConfiguration = adSlotConfiguration;
            mNetworkBlocklist = networkBlocklist;
            mInterstitialCpmBounds = interstitialCpmBounds;
            mRewardedCpmBounds = rewardedCpmBounds;
            mInterstitialMinImpressionDepth = interstitialMinImpressionDepth;
            mRewardedMinImpressionDepth = rewardedMinImpressionDepth;
            mFrequencyCapEventNamesBySlotType = frequencyCapEventNamesBySlotType;
            mFrequencyCapsJson = frequencyCapsJson;
            // Built once here, so getAdUnits does no work per call.
            mAdUnits = buildAdUnitsList(adSlotConfiguration, fallbackInterstitialAdUnit, fallbackRewardedAdUnit);
        }

        /**
         * Builds the ad units list by collecting non-empty ad units from the slot configuration,
         * then adding the fallback ad units if not already present.
         */
        @NonNull
        private static List<String> buildAdUnitsList(@Nullable Map<String, AdSlotConfiguration> adSlotConfiguration,
                                                      @Nullable String fallbackInterstitialAdUnit,
                                                      @Nullable String fallbackRewardedAdUnit) {
            // Slot ad units are added in map iteration order without de-duplication, so two slots
            // sharing one unit give two entries. Only the fallbacks are checked for presence,
            // interstitial before rewarded. For example, slots {a:"X"} with fallbacks "X" and "Y"
            // give ["X", "Y"].
            List<String> adUnits = new ArrayList<>();
            if (adSlotConfiguration != null && !adSlotConfiguration.isEmpty()) {
                for (AdSlotConfiguration config : adSlotConfiguration.values()) {
                    if (!TextUtils.isEmpty(config.mAdUnit)) {
                        adUnits.add(config.mAdUnit);
                    }
                }
            }
            if (!TextUtils.isEmpty(fallbackInterstitialAdUnit) && !adUnits.contains(fallbackInterstitialAdUnit)) {
                adUnits.add(fallbackInterstitialAdUnit);
            }
            if (!TextUtils.isEmpty(fallbackRewardedAdUnit) && !adUnits.contains(fallbackRewardedAdUnit)) {
                adUnits.add(fallbackRewardedAdUnit);
            }
            return adUnits;
        }

        @Nullable
        String getFallbackAdUnit(@Nullable LineItem.AdSlotType adSlotType) {
            // Only interstitial and rewarded slot types have fallback ad units; every other type,
            // or null, gets none.
            if (adSlotType == null) {
                return null;
            }
            if (adSlotType == LineItem.AdSlotType.Interstitial) {
                return mFallbackInterstitialAdUnit;
            }
            if (adSlotType == LineItem.AdSlotType.Rewarded) {
                return mFallbackRewardedAdUnit;
            }
            return null;
        }
    }

    public static class AdSlotConfiguration {

        @NonNull public final String mAdUnit;

        public AdSlotConfiguration(@NonNull String adUnit) {
            mAdUnit = adUnit;
        }

    }

    @Nullable
    public IncrementData getIncrementData(LineItem.AdSlotType adSlotType) {
        // The snapshot is read into a local once, so a refresh running in parallel cannot change
        // it between the null check and the field reads. The other getters follow the same rule.
        Snapshot snapshot = mSnapshot;
        if (snapshot == null) {
            return null;
        }
        if (adSlotType == LineItem.AdSlotType.Interstitial) {
            return snapshot.mInterstitialIncrementData;
        } else if (adSlotType == LineItem.AdSlotType.Rewarded) {
            return snapshot.mRewardedIncrementData;
        }
        return null;
    }

    public long getTimeDelayMs() {
        Snapshot snapshot = mSnapshot;
        return snapshot != null ? snapshot.mTimeDelayMs : 0L;
    }

    /**
     * Returns an unmodifiable list of ad units configured for reservebid.
     *
     * <p>This includes the per-ad-slot ad units, as well as the fallback interstitial and rewarded
     * ad units (if set and not already present). Empty if disabled or no ad units configured.</p>
     */
    @NonNull
    public List<String> getAdUnits() {
        Snapshot snapshot = mSnapshot;
        // The snapshot's list is a plain ArrayList, so it is wrapped on every call to keep callers
        // from changing it.
        return snapshot != null ? Collections.unmodifiableList(snapshot.mAdUnits) : Collections.emptyList();
    }

    /**
     * Returns the ad unit for a given ad slot name and ad type.
     *
     * <p>First checks if the {@code adSlotName} is configured in the reservebid config.
     * If configured, returns that ad unit directly. Otherwise falls back to the fallback
     * ad unit for the given {@code adSlotType}.</p>
     */
    @Nullable
    public String getAdUnitForAdSlot(@Nullable String adSlotName, @Nullable LineItem.AdSlotType adSlotType) {
        Snapshot snapshot = mSnapshot;
        if (snapshot == null) {
            return null;
        }
        // A slot's own configuration wins over the fallback. A configured slot with an empty ad
        // unit falls through to the fallback for its type.
        if (snapshot.mAdSlotConfiguration != null && !TextUtils.isEmpty(adSlotName)) {
            AdSlotConfiguration config = snapshot.mAdSlotConfiguration.get(adSlotName);
            if (config != null && !TextUtils.isEmpty(config.mAdUnit)) {
                return config.mAdUnit;
            }
        }
        return snapshot.getFallbackAdUnit(adSlotType);
    }

    /**
     * Returns the list of network names that should be excluded from reservebid.
     *
     * <p>Networks whose names appear in this list will not be considered for reservebid
     * enhancement. Empty if disabled or not configured.</p>
     */
    @NonNull
    public List<String> getNetworkBlocklist() {
        Snapshot snapshot = mSnapshot;
        // When no configuration is loaded, a new empty list is returned on each call.
        return snapshot != null ? snapshot.mNetworkBlocklist : new ArrayList<String>();
    }

    @Nullable
    public CpmBounds getCpmBounds(@Nullable LineItem.AdSlotType adSlotType) {
        Snapshot snapshot = mSnapshot;
        if (snapshot == null) {
            return null;
        }
        if (adSlotType == LineItem.AdSlotType.Interstitial) {
            return snapshot.mInterstitialCpmBounds;
        } else if (adSlotType == LineItem.AdSlotType.Rewarded) {
            return snapshot.mRewardedCpmBounds;
        }
        return null;
    }

    public int getMinImpressionDepth(@Nullable LineItem.AdSlotType adSlotType) {
        Snapshot snapshot = mSnapshot;
        if (snapshot == null) {
            return 0;
        }
        if (adSlotType == LineItem.AdSlotType.Interstitial) {
            return snapshot.mInterstitialMinImpressionDepth;
        } else if (adSlotType == LineItem.AdSlotType.Rewarded) {
            return snapshot.mRewardedMinImpressionDepth;
        }
        return 0;
    }

    @NonNull
    public Map<LineItem.AdSlotType, Set<String>> getFrequencyCapEventNamesBySlotType() {
        Snapshot snapshot = mSnapshot;
        return snapshot != null ? snapshot.mFrequencyCapEventNamesBySlotType : Collections.emptyMap();
    }

    @NonNull
    public Set<String> getFrequencyCapEventNamesForAdType(@Nullable LineItem.AdSlotType adSlotType) {
        Set<String> eventNames = getFrequencyCapEventNamesBySlotType().get(adSlotType);
        return eventNames != null ? eventNames : Collections.emptySet();
    }

    @Nullable
    public JSONObject getFrequencyCapsJson() {
        Snapshot snapshot = mSnapshot;
        return snapshot != null ? snapshot.mFrequencyCapsJson : null;
    }

    private volatile Set<String> mPalMappedAdSlotNames = Collections.emptySet();

    /**
     * Stores the set of ad slot names that use PAL-mapped ad units.
     */
    public void setPalMappedAdSlotNames(@NonNull Set<String> adSlotNames) {
        // Copied into a new set, so later changes to the caller's set have no effect. The volatile
        // field is replaced as a whole, never changed in place.
        mPalMappedAdSlotNames = Collections.unmodifiableSet(new HashSet<>(adSlotNames));
    }

    /**
     * Returns true if the given ad slot uses a PAL-mapped ad unit.
     */
    public boolean isPalMappedAdSlot(@Nullable String adSlotName) {
        return adSlotName != null && mPalMappedAdSlotNames.contains(adSlotName);
    }

    private volatile Set<String> mPalReservebidAdSlotNames = Collections.emptySet();

    /**
     * Stores the set of ad slot names whose reservebid is handled via PAL.
     */
    public void setPalReservebidAdSlotNames(@NonNull Set<String> adSlotNames) {
        // Same copy-and-replace rule as the PAL-mapped names.
        mPalReservebidAdSlotNames = Collections.unmodifiableSet(new HashSet<>(adSlotNames));
    }

    /**
     * Returns true if reservebid for the given ad slot is handled via PAL.
     */
    public boolean isPalReservebidAdSlot(@Nullable String adSlotName) {
        return adSlotName != null && mPalReservebidAdSlotNames.contains(adSlotName);
    }

    private ReservebidConfiguration() {
    }

    @NonNull
    public static ReservebidConfiguration getInstance() {
        // Double-checked locking. It depends on sInstance being volatile, so no thread sees a
        // reference to a partly built instance.
        if (sInstance == null) {
            synchronized (ReservebidConfiguration.class) {
                if (sInstance == null) {
                    sInstance = new ReservebidConfiguration();
                }
            }
        }
        return sInstance;
    }

    /**
     * Refreshes the configuration from the assignment.  Safe to call repeatedly.
     * If called with {@code null}, when the assignment is disabled, or when parsing fails,
     * clears the configuration.
     */
    public synchronized void setupReservebidConfigurations(@Nullable EOSAssignment eosAssignment) {
        if (eosAssignment == null || !eosAssignment.eosAssignmentEnabled()) {
            mSnapshot = null;
            AdLog.d(LOG_TAG, "Reservebid configuration is disabled or assignment is null");
            return;
        }

        Map<String, String> vars = eosAssignment.getVariables();
        if (vars == null) {
            mSnapshot = null;
            AdLog.d(LOG_TAG, "Reservebid configuration variables are null");
            return;
        }

        try {
            // The parser's result replaces the whole snapshot in one volatile write, so readers
            // see either the old configuration or the new one, never a mix. Any exception clears
            // the configuration rather than keeping the previous one.
            mSnapshot = ReservebidConfigurationParser.parse(vars);
        } catch (Exception e) {
            mSnapshot = null;
            AdLog.w(LOG_TAG, "Failed to set up reservebid configuration: " + e);
        }
    }

    /**
     * Returns true if a configuration is loaded and no PAL reservebid ad slots are registered.
     */
    public boolean isEnabled() {
        // A loaded configuration alone is not enough. Registering any PAL reservebid slot turns
        // this off until those names are cleared.
        return mSnapshot != null && mPalReservebidAdSlotNames.isEmpty();
    }

    /**
     * Returns true if the given ad unit matches one of the configured fallback ad units
     * (interstitial or rewarded). Returns false if reservebid is disabled, the ad unit is null,
     * or the ad unit does not match any configured fallback.
     */
    public boolean isFallbackAdUnit(@Nullable String adUnit) {
        Snapshot snapshot = mSnapshot;
        return snapshot != null && adUnit != null
                && (adUnit.equals(snapshot.mFallbackInterstitialAdUnit)
                    || adUnit.equals(snapshot.mFallbackRewardedAdUnit));
    }

    /**
     * Evaluates all eligibility checks and computes the incremented bid floor.
     *
     * Checks in order: ad unit availability, PAL-mapped fallback,
     * network blocklist, CPM validity, CPM configuration bounds, impression depth, frequency cap,
     * ad unit conflict, increment data, and bid floor validation.
     *
     * @param adType The ad type (interstitial or rewarded)
     * @param cpmValue The original CPM value being bid
     * @param adSlotName The name/key of the ad slot
     * @param networkName The network name from the auction response
     * @param frequencyCappedEvents Map of frequency-cap event names to their capped status, or null if not evaluated
     * @param impressionDepth The impression depth for this user/ad type
     * @return A {@link ReservebidEligibilityResult} indicating whether the request is eligible and the
     *         computed bid floor or skip cause
     */
    @NonNull
    public ReservebidEligibilityResult evaluateEligibility(@Nullable LineItem.AdSlotType adType,
                                                    double cpmValue,
                                                    @Nullable String adSlotName,
                                                    @Nullable String networkName,
                                                    @Nullable Map<String, Boolean> frequencyCappedEvents,
                                                    int impressionDepth) {
        // Check ad unit availability
        String adUnitForAdSlot = getAdUnitForAdSlot(adSlotName, adType);
        // Checks run in a fixed order and the first failure decides the skip cause, so reordering
        // them changes which cause is reported.
        if (TextUtils.isEmpty(adUnitForAdSlot)) {
            return ReservebidEligibilityResult.skipped(ReservebidSkipCause.AdUnitUnavailable, "adunitUnavailable");
        }

        // Check PAL-mapped slot is a fallback slot
        if (isPalMappedAdSlot(adSlotName) && isFallbackAdUnit(adUnitForAdSlot)) {
            return ReservebidEligibilityResult.skipped(ReservebidSkipCause.PalMappedSlotFallback, adSlotName);
        }

        // Check network blocklist
        if (!TextUtils.isEmpty(networkName)) {
            List<String> blocklist = getNetworkBlocklist();
            for (String blockedNetwork : blocklist) {
                if (blockedNetwork.equalsIgnoreCase(networkName)) {
                    return ReservebidEligibilityResult.skipped(ReservebidSkipCause.NetworkBlocked, networkName);
                }
            }
        }

        // Check valid CPM
        if (cpmValue <= 0.0) {
            return ReservebidEligibilityResult.skipped(ReservebidSkipCause.InvalidCpm, String.valueOf(cpmValue));
        }

        // Check whether the CPM fits within reservebid bounds
        CpmBounds cpmBounds = getCpmBounds(adType);
        // The bounds are inclusive. With lower 1.0 and upper 5.0, a CPM of 5.0 passes and 5.01 is
        // skipped. With no bounds for the slot type, this check is skipped. If lower exceeds
        // upper, every CPM is skipped.
        if (cpmBounds != null && (cpmValue < cpmBounds.mLowerBound || cpmValue > cpmBounds.mUpperBound)) {
            return ReservebidEligibilityResult.skipped(ReservebidSkipCause.CpmOutOfBounds, String.valueOf(cpmValue));
        }

        // Must have at least minImpressionDepth impressions to qualify
        int minImpressionDepth = getMinImpressionDepth(adType);
        // A depth equal to the minimum qualifies. The minimum is 0 when no configuration is loaded
        // or the slot type is neither interstitial nor rewarded.
        if (impressionDepth < minImpressionDepth) {
            return ReservebidEligibilityResult.skipped(ReservebidSkipCause.ImpressionDepthTooLow, String.valueOf(impressionDepth));
        }

        // Check frequency cap
        if (frequencyCappedEvents != null) {
            Set<String> frequencyCapEventNames = getFrequencyCapEventNamesForAdType(adType);
            for (String eventName : frequencyCapEventNames) {
                if (eventName == null) { continue; }
                Boolean isCapped = frequencyCappedEvents.get(eventName);
                if (Boolean.TRUE.equals(isCapped)) {
                    return ReservebidEligibilityResult.skipped(ReservebidSkipCause.FrequencyCapped, eventName);
                }
            }
        }

        // Check ad unit conflict with another active slot
        ReservebidSession.ActiveAdUnit activeAdUnit = ReservebidSession.getActiveAdUnit(adUnitForAdSlot);
        // Another slot already holds this ad unit. A primary owner gets its own skip cause so the
        // two cases can be told apart.
        if (activeAdUnit != null) {
            boolean isPrimary = activeAdUnit.owner == ReservebidSession.AdUnitOwner.Primary;
            return ReservebidEligibilityResult.skipped(
                    isPrimary ? ReservebidSkipCause.AdUnitInUseByPrimary : ReservebidSkipCause.AdUnitInUse,
                    activeAdUnit.slotName);
        }

        // Get increment data
        IncrementData incData = getIncrementData(adType);
        return computeIncrementedBidfloor(cpmValue, incData, adUnitForAdSlot);
    }

    /**
     * Computes the incremented bid floor from the current CPM and increment configuration.
     *
     * @param cpmValue The original CPM value
     * @param incrementData The increment data from reservebid config
     * @param adUnitId The ad unit ID to target
     * @return A {@link ReservebidEligibilityResult} indicating whether the request is eligible and the
     *         computed bid floor or skip cause
     */
    @NonNull
    static ReservebidEligibilityResult computeIncrementedBidfloor(double cpmValue,
                                                                    @Nullable IncrementData incrementData,
                                                                    @Nullable String adUnitId) {
        if (incrementData == null) {
            return ReservebidEligibilityResult.skipped(ReservebidSkipCause.InvalidIncrementData, "invalidIncrement");
        }

        double incrementedCpm;
        // Only "+" (add the constant) and "*" (multiply by it) are recognised. Any other operator
        // string is reported as invalid increment data.
        switch (incrementData.mOperator) {
            case "+":
                incrementedCpm = cpmValue + incrementData.mConstant;
                break;
            case "*":
                incrementedCpm = cpmValue * incrementData.mConstant;
                break;
            default:
                return ReservebidEligibilityResult.skipped(ReservebidSkipCause.InvalidIncrementData, "invalidIncrement");
        }

        // The floor must be strictly above the original CPM. Because evaluateEligibility only
        // passes positive CPMs, a "+" constant at or below 0 or a "*" constant at or below 1 is
        // always skipped. For example, 2.0 * 1.0 = 2.0 is skipped, while 2.0 * 1.1 = 2.2 passes.
        // The comparison uses the unrounded value.
        if (incrementedCpm <= cpmValue) {
            return ReservebidEligibilityResult.skipped(ReservebidSkipCause.InvalidBidfloor, null);
        }

        String incrementedBidfloor = ZMobileAdUtils.roundToTwoDecimalPlacesDefaultZeroString(incrementedCpm);
        // The delay is read from the singleton's current snapshot, not passed in, and is 0 when no
        // configuration is loaded.
        long timeDelayMs = ReservebidConfiguration.getInstance().getTimeDelayMs();
        return ReservebidEligibilityResult.eligible(incrementedBidfloor, adUnitId, timeDelayMs);
    }

    /**
     * Eligibility evaluation result containing all skip logic and computed bid floor.
     */
    static class ReservebidEligibilityResult {
        @Nullable
        final ReservebidSkipCause skipCause;
        @Nullable
        final String skipDetails;
        @Nullable
        final String incrementedBidfloor;
        @Nullable
        final String adUnitId;
        final long timeDelayMs;

        private ReservebidEligibilityResult(@Nullable ReservebidSkipCause skipCause,
                                           @Nullable String skipDetails,
                                           @Nullable String incrementedBidfloor,
                                           @Nullable String adUnitId,
                                           long timeDelayMs) {
            this.skipCause = skipCause;
            this.skipDetails = skipDetails;
            this.incrementedBidfloor = incrementedBidfloor;
            this.adUnitId = adUnitId;
            this.timeDelayMs = timeDelayMs;
        }

        /**
         * Returns true if the request is eligible for reservebid enhancement.
         */
        boolean isEligible() {
            // Eligibility depends only on the absence of a skip cause.
            return skipCause == null;
        }

        @NonNull
        static ReservebidEligibilityResult skipped(@NonNull ReservebidSkipCause skipCause,
                                                   @Nullable String skipDetails) {
            // Skipped results carry no floor, no ad unit, and a delay of 0.
            return new ReservebidEligibilityResult(skipCause, skipDetails, null, null, 0L);
        }

        @NonNull
        static ReservebidEligibilityResult eligible(@NonNull String incrementedBidfloor,
                                                     @NonNull String adUnitId,
                                                     long timeDelayMs) {
            return new ReservebidEligibilityResult(null, null, incrementedBidfloor, adUnitId, timeDelayMs);
        }
    }

    /**
     * Resets the configuration state of the singleton and clears the active ad units.
     */
    static void resetInstance() {
        // Each call goes through getInstance, which creates the singleton if none exists. Clearing
        // the active ad units keeps stale conflict state from affecting the next evaluation.
        getInstance().mSnapshot = null;
        getInstance().mPalMappedAdSlotNames = Collections.emptySet();
        getInstance().mPalReservebidAdSlotNames = Collections.emptySet();
        ReservebidSession.clearActiveAdUnits();
    }
}
