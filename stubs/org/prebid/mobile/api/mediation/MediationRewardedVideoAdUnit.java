// Stands in for Prebid Mobile's MediationRewardedVideoAdUnit: fetches prebid demand for a mediated RewardedVideo ad. The Prebid server is not reachable from
// this client: every fetch ends as a network error.
package org.prebid.mobile.api.mediation;

import android.content.Context;

import org.prebid.mobile.ResultCode;
import org.prebid.mobile.api.mediation.listeners.OnFetchCompleteListener;

public class MediationRewardedVideoAdUnit {
    private final Context mContext;
    private final String mConfigId;
    private final PrebidMediationDelegate mMediationDelegate;

    public MediationRewardedVideoAdUnit(Context context, String configId, PrebidMediationDelegate mediationDelegate) {
        mContext = context;
        mConfigId = configId;
        mMediationDelegate = mediationDelegate;
    }

    public void fetchDemand(OnFetchCompleteListener listener) {
        listener.onComplete(ResultCode.NETWORK_ERROR);
    }
}
