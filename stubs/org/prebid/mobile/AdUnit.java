// Stands in for Prebid Mobile's AdUnit (the build this code uses also carries the game's client context): one Prebid configuration whose
// demand is fetched for an ad object. The Prebid server is not reachable from this client: every fetch ends as a network
// error.
package org.prebid.mobile;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class AdUnit {
    private final String mConfigId;
    private final String mImpressionId = UUID.randomUUID().toString();
    private final Map<String, String> mContextData = new HashMap<>();
    private MeldelixRadxClientContext mClientContext;

    AdUnit(String configId) {
        mConfigId = configId;
    }

    public String getConfigId() {
        return mConfigId;
    }

    public String getImpressionId() {
        return mImpressionId;
    }

    public void setMeldelixRadxClientContext(MeldelixRadxClientContext clientContext) {
        mClientContext = clientContext;
    }

    public void addContextData(String key, String value) {
        mContextData.put(key, value);
    }

    public void fetchDemand(Object adObject, OnCompleteListener listener) {
        listener.onComplete(ResultCode.NETWORK_ERROR);
    }
}
