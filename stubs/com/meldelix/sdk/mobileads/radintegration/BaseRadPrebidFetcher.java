// Stands in for the ad engine's BaseRadPrebidFetcher: fetches RAD demand for one ad kind and turns the Prebid SDK's outcome
// into the prebidding callback.
package com.meldelix.sdk.mobileads.radintegration;

import com.meldelix.sdk.mobileads.prebid.DemandPartnerContext;
import com.meldelix.sdk.mobileads.prebid.PrebidResult;
import com.meldelix.sdk.mobileads.prebid.PrebiddingController;
import com.meldelix.sdk.mobileads.prebid.RadPrebidConfigData;
import com.meldelix.sdk.mobileads.util.AdLog;

import org.prebid.mobile.ResultCode;
import org.prebid.mobile.api.mediation.listeners.OnFetchCompleteListener;

public abstract class BaseRadPrebidFetcher {
    protected abstract String getLogTag();

    protected abstract String getAdType();

    protected abstract void performFetchDemand(DemandPartnerContext<?, ?> context, RadPrebidConfigData radPrebidConfigData,
            PrebiddingController.FetchDemandCallback fetchDemandCallback);

    public void fetchDemand(DemandPartnerContext<?, ?> context, RadPrebidConfigData radPrebidConfigData,
            PrebiddingController.FetchDemandCallback fetchDemandCallback) {
        AdLog.d(getLogTag(), "Fetching RAD demand for " + getAdType() + " config " + radPrebidConfigData.getConfigId());
        performFetchDemand(context, radPrebidConfigData, fetchDemandCallback);
    }

    /** Success hands the result code on as the bid result; any other code is a failure naming it. */
    protected OnFetchCompleteListener createFetchCompleteListener(final PrebiddingController.FetchDemandCallback callback) {
        return new OnFetchCompleteListener() {
            @Override
            public void onComplete(ResultCode resultCode) {
                if (resultCode == ResultCode.SUCCESS) {
                    callback.onSuccess(resultCode);
                } else {
                    callback.onFailure(new PrebidResult.PrebidError(getAdType() + " demand fetch failed: " + resultCode));
                }
            }
        };
    }
}
