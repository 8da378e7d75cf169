// Stands in for Prebid Mobile's PrebidMediationDelegate: hands fetched bids on to the mediation SDK's ad object.
package org.prebid.mobile.api.mediation;

import java.util.HashMap;

public interface PrebidMediationDelegate {
    void handleKeywordsUpdate(HashMap<String, String> keywords);
}
