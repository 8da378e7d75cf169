/*
 * Connects the RAD bidder to the Prebid Mobile SDK. initialize reads the RAD configuration from
 * the PrebidConfiguration singleton, sets account, debug and targeting values globally, then
 * initializes the SDK against the configured server and maps its status to the callback.
 * fetchDemand accepts only AppLovin-mediated contexts, looks up per-ad-unit config, and hands off
 * to a banner, interstitial or rewarded fetcher by slot type. It reads the configuration stored by
 * initialize, so initialize must run first. Static helpers set or clear the external user ID in
 * Prebid's global targeting.
 */
package com.meldelix.sdk.mobileads.radintegration;

import android.content.Context;

import com.meldelix.sdk.mobileads.mediator.MediatorType;
import com.meldelix.sdk.mobileads.prebid.DemandPartnerContext;
import com.meldelix.sdk.mobileads.prebid.PrebidConfiguration;
import com.meldelix.sdk.mobileads.prebid.PrebidConstants;
import com.meldelix.sdk.mobileads.prebid.PrebidResult;
import com.meldelix.sdk.mobileads.prebid.PrebiddingController;
import com.meldelix.sdk.mobileads.prebid.PrebiddingDemandPartner;
import com.meldelix.sdk.mobileads.prebid.RadPrebidConfigData;
import com.meldelix.sdk.mobileads.prebid.RadPrebidderConfiguration;
import com.meldelix.sdk.mobileads.prebid.RadPrebidderTargeting;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.Collections;
import java.util.List;

import org.prebid.mobile.ExternalUserId;
import org.prebid.mobile.Host;
import org.prebid.mobile.PrebidMobile;
import org.prebid.mobile.TargetingParams;
import org.prebid.mobile.api.data.InitializationStatus;

public class RadDemandPartner implements PrebiddingDemandPartner {

    private static final String LOG_TAG = RadDemandPartner.class.getSimpleName();
    /**
     * Source name under which the external user ID is sent.
     */
    private static final String SELMEMEX_SOURCE = "selmemex.com";
    private static final int ATYPE_IN_APP = 2;
    /**
     * Passed to Prebid as the server debug flag.
     */
    private final boolean mIsDevelopmentModeEnabled;
    /**
     * Set only by initialize; null until then.
     */
    private RadPrebidderConfiguration mRadPrebidderConfiguration;

    public RadDemandPartner(boolean isDevelopmentModeEnabled) {
        mIsDevelopmentModeEnabled = isDevelopmentModeEnabled;
    }

    @Override
    public void initialize(InitializationCallback completionHandler, Context appContext) {
        mRadPrebidderConfiguration = (RadPrebidderConfiguration) PrebidConfiguration
                .getInstance()
                .getBidderConfiguration(PrebidConstants.BidderType.RAD);

        // On a missing configuration no global Prebid setting is touched.
        if (mRadPrebidderConfiguration == null) {
            completionHandler.onFailure(new PrebidResult.PrebidDemandPartnerError("RAD prebidder configuration not available"));

            return;
        }

        // Global settings go in before initializeSdk so the account ID and targeting are in place
        // when the SDK starts.
        setGlobalSettings();

        String cleanUrl = Host.createCustomHost(mRadPrebidderConfiguration.getServerUrl()).getHostUrl();

        PrebidMobile.initializeSdk(appContext, cleanUrl, status -> {
            if (status == InitializationStatus.SUCCEEDED) {
                completionHandler.onSuccess();
            } else if (status == InitializationStatus.SERVER_STATUS_WARNING) {
                completionHandler.onFailure(new PrebidResult.PrebidDemandPartnerError("Prebid Server status checking failed: " + status.getDescription()));
            } else {
                completionHandler.onFailure(new PrebidResult.PrebidDemandPartnerError("Prebid SDK initialization error: " + status.getDescription()));
            }
        });
    }

    private void setGlobalSettings() {
        PrebidMobile.setPrebidServerAccountId(mRadPrebidderConfiguration.getAccountId());
        PrebidMobile.setPbsDebug(mIsDevelopmentModeEnabled);

        // Logs the values read back from PrebidMobile rather than the configured ones.
        AdLog.d(LOG_TAG, String.format("Prebid Server accountId is set to %s and PbsDebug is set to %s", PrebidMobile.getPrebidServerAccountId(), PrebidMobile.getPbsDebug()));

        setTargeting();
    }

    private void setTargeting() {
        RadPrebidderTargeting targeting = mRadPrebidderConfiguration.getTargeting();

        // Each field is applied only when non-null; a null leaves whatever Prebid already holds.
        if (targeting != null) {
            if (targeting.getStoreUrl() != null) {
                TargetingParams.setStoreUrl(targeting.getStoreUrl());

                AdLog.d(LOG_TAG, "Set the storeURL to " + targeting.getStoreUrl());
            }

            if (targeting.getBundleName() != null) {
                TargetingParams.setBundleName(targeting.getBundleName());

                AdLog.d(LOG_TAG, "Set the bundleName to " + targeting.getBundleName());
            }

            if (targeting.getDomain() != null) {
                TargetingParams.setDomain(targeting.getDomain());

                AdLog.d(LOG_TAG, "Set the domain to " + targeting.getDomain());
            }
        }
    }

    @Override
    public void fetchDemand(
            DemandPartnerContext<?,?> demandPartnerContext,
            PrebiddingController.FetchDemandCallback fetchDemandCallback) {
        if (demandPartnerContext.getMediatorType() != MediatorType.APPLOVIN) {
            // We only support this demand partner for AppLovin mediation
            fetchDemandCallback.onFailure(new PrebidResult.PrebidderError("RAD demand fetch not supported for mediator: " + demandPartnerContext.getMediatorType()));

            return;
        }

        // Configuration is keyed by the mediator's ad unit ID; a missing entry fails without a
        // network request.
        RadPrebidConfigData configData = mRadPrebidderConfiguration
                .getConfigData()
                .get(demandPartnerContext.getAdUnitId());
        if (configData == null) {
            fetchDemandCallback.onFailure(new PrebidResult.PrebidderError("No configuration available for the provided ad unit ID"));

            return;
        }

        // A fresh fetcher is built for every request; slot types other than the three listed fail
        // through the default branch.
        switch (demandPartnerContext.getAdSlotType()) {
            case Interstitial:
                new InterstitialRadPrebidFetcher().fetchDemand(demandPartnerContext, configData, fetchDemandCallback);
                break;
            case Rewarded:
                new RewardedRadPrebidFetcher().fetchDemand(demandPartnerContext, configData, fetchDemandCallback);
                break;
            case Banner:
                new BannerRadPrebidFetcher().fetchDemand(demandPartnerContext, configData, fetchDemandCallback);
                break;
            default:
                fetchDemandCallback.onFailure(new PrebidResult.PrebidderError("RAD demand fetch not supported for ad slot type: " + demandPartnerContext.getAdSlotType()));
        }
    }

    @Override
    public PrebidConstants.BidderType getBidderType() {
        return PrebidConstants.BidderType.RAD;
    }

    @Override
    public String getSDKVersion() {
        return "3.3.1";
    }

    /**
     * Replaces the external IDs with exactly one, under SELMEMEX_SOURCE with ATYPE_IN_APP as its
     * type; exceptions are logged, not rethrown.
     */
    public static void setExternalUserId(String uid) {
        try {
            ExternalUserId.UniqueId uniqueId = new ExternalUserId.UniqueId(uid, ATYPE_IN_APP);
            List<ExternalUserId.UniqueId> uniqueIds = Collections.singletonList(uniqueId);
            ExternalUserId externalUserId = new ExternalUserId(SELMEMEX_SOURCE, uniqueIds);
            List<ExternalUserId> externalUserIds = Collections.singletonList(externalUserId);

            TargetingParams.setExternalUserIds(externalUserIds);
        } catch (Exception ex) {
            AdLog.i(LOG_TAG, "Failed to set external user ID: " + ex);
        }
    }

    /**
     * Clears every external ID by setting an empty list; exceptions are logged, not rethrown.
     */
    public static void resetExternalUserIds() {
        try {
            TargetingParams.setExternalUserIds(Collections.emptyList());
        } catch (Exception ex) {
            AdLog.i(LOG_TAG, "Failed to reset external user IDs: " + ex);
        }
    }

}
