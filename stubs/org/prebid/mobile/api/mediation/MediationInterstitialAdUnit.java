// Stands in for Prebid Mobile's MediationInterstitialAdUnit: fetches prebid demand for a mediated Interstitial ad. The Prebid server is not reachable from
// this client: every fetch ends as a network error.
package org.prebid.mobile.api.mediation;

import android.content.Context;

import org.prebid.mobile.AdSize;
import org.prebid.mobile.ResultCode;
import org.prebid.mobile.api.mediation.listeners.OnFetchCompleteListener;

public class MediationInterstitialAdUnit {
    private final Context mContext;
    private final String mConfigId;
    private final PrebidMediationDelegate mMediationDelegate;

    public MediationInterstitialAdUnit(Context context, String configId, AdSize minSizePercentage, PrebidMediationDelegate mediationDelegate) {
        mContext = context;
        mConfigId = configId;
        mMediationDelegate = mediationDelegate;
    }

    public void fetchDemand(OnFetchCompleteListener listener) {
        listener.onComplete(ResultCode.NETWORK_ERROR);
    }
}
