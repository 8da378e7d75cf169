/*
 * Requests header-bidding demand from Prebid Mobile for one MoPub ad unit id and reports the
 * result through RadxFetcherForMoPubCallback. fetchDemand first checks the ad object. It then
 * looks up the Radx config registered for the ad unit id and builds a Prebid AdUnit of the
 * configured slot type. Next it attaches the Meldelix client context and targeting data, and
 * finally starts the asynchronous Prebid fetch. Early failures report through onFetchComplete;
 * otherwise the result arrives from Prebid's completion listener.
 */
package com.meldelix.sdk.mobileads.radx;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.util.AdLog;

import org.prebid.mobile.AdUnit;
import org.prebid.mobile.OnCompleteListener;
import org.prebid.mobile.PrebidMobile;
import org.prebid.mobile.ResultCode;
import org.prebid.mobile.TargetingParams;
import org.prebid.mobile.MeldelixRadxClientContext;

public class RadxFetcherForMoPub extends RadxFetcher {
    /**
     * Keys for the user-data entries set in setMeldelixData; the impression-id key below is used
     * as per-ad-unit context data instead.
     */
    private static final String MELDELIX_GAME_ID = "gameid";

    private static final String MELDELIX_PLAYER_ID = "playerid";

    private static final String ZADE_IMPRESSION_ID_KEY = "zadeimpid";

    private String moPubAdUnitId;
    /**
     * Replaced by every fetchDemand call that gets past the config lookup, so it holds the most
     * recently built ad unit.
     */
    private AdUnit adUnit;

    public RadxFetcherForMoPub(Context context, String moPubAdUnitId) {
        this.moPubAdUnitId = moPubAdUnitId;
        // Prebid receives the application context rather than the context passed in, so an
        // Activity passed here is not what Prebid gets.
        PrebidMobile.setApplicationContext(context.getApplicationContext());
    }

    public void fetchDemand(final Object adObject, Object clientContext,
                            final RadxFetcherForMoPubCallback callback) {
        if (adObject == null) {
            onFetchComplete(callback, "Failed to fetch demand with null adObject.");
            return;
        }

        RadxClientContext radxClientContext = null;
        // Any other clientContext type, including null, leaves radxClientContext null, and both
        // setters below then return without doing anything.
        if (clientContext instanceof RadxClientContext) {
            radxClientContext = (RadxClientContext) clientContext;
        }

        // The lookup is keyed by the MoPub ad unit id given to the constructor; an id with no
        // registered config fails here.
        final RadxBaseConfigData configData = RadxConfigData.getConfigData(moPubAdUnitId);
        if (configData == null) {
            onFetchComplete(callback, "Failed to find Radx config data for moPubAdUnitId:" + moPubAdUnitId + ".");
            return;
        }

        RadxAdSlotType radxAdSlotType = configData.getRadxAdSlotType();
        // The config's slot type decides which kind of Prebid AdUnit is made; a null result fails
        // the fetch with the slot type in the message.
        adUnit = RadxAdUnitFactory.createAdUnit(radxAdSlotType, moPubAdUnitId);
        if (adUnit == null) {
            onFetchComplete(callback, "Failed to create AdUnit for " + radxAdSlotType +
                    " with moPubAdUnitId:" + moPubAdUnitId + ".");
            return;
        }

        setMeldelixRadxClientContext(adUnit, radxClientContext);
        setMeldelixData(adUnit, radxClientContext);

        // Read before the fetch starts, so the callback reports this ad unit's id even if a later
        // fetchDemand call replaces the adUnit field before Prebid answers.
        final String finalPrebidImpressionId = adUnit.getImpressionId();
        adUnit.fetchDemand(adObject, new OnCompleteListener() {
            @Override
            public void onComplete(ResultCode resultCode) {
                String errorReason = null;
                boolean isSuccess = false;
                // Any code other than SUCCESS, such as a no-bids result, becomes a failure with
                // the code in its message; the config id and impression id are still reported.
                if (resultCode != ResultCode.SUCCESS) {
                    errorReason = "Failed to fetch demand, resultCode: " + resultCode;
                    AdLog.e(AdEvent.LOG_TAG, errorReason);
                } else {
                    isSuccess = true;
                }

                String radxConfigId = configData.getRadxConfigId();
                callback.onComplete(isSuccess, radxConfigId, errorReason, finalPrebidImpressionId);
            }
        });
    }

    protected void setMeldelixRadxClientContext(AdUnit adUnit, RadxClientContext radxClientContext) {
        if (radxClientContext == null) {
            return;
        }

        // Combines the caller's app id, network id, player id and auth token with the client id
        // from RadxFetcher.
        MeldelixRadxClientContext meldelixRadxClientContext =
                new MeldelixRadxClientContext(radxClientContext.getAppId(),
                        RadxFetcher.getClientId(),
                        radxClientContext.getNetworkId(),
                        radxClientContext.getPlayerId(),
                        radxClientContext.getAuthToken());

        if (adUnit != null) {
            adUnit.setMeldelixRadxClientContext(meldelixRadxClientContext);
        }
    }

    protected void setMeldelixData(AdUnit adUnit, RadxClientContext radxClientContext) {
        if (radxClientContext == null) {
            return;
        }

        // Game and player ids go through static TargetingParams calls rather than onto adUnit; the
        // player id is skipped when it is null or empty.
        TargetingParams.addUserData(MELDELIX_GAME_ID, radxClientContext.getAppId());
        String playerId = radxClientContext.getPlayerId();
        if (!TextUtils.isEmpty(playerId)) {
            TargetingParams.addUserData(MELDELIX_PLAYER_ID, playerId);
        }

        if (adUnit != null) {
            // The impression id is attached only to this ad unit, as context data under the
            // zadeimpid key.
            adUnit.addContextData(ZADE_IMPRESSION_ID_KEY, radxClientContext.getZadeImpressionId());
        }
    }

    private void onFetchComplete(RadxFetcherForMoPubCallback callback, String errorMessage) {
        AdLog.e(AdEvent.LOG_TAG, errorMessage);
        // Early failures happen before a config or Prebid impression id exists, so both are passed
        // as null.
        callback.onComplete(false, null, errorMessage, null);
    }
}
