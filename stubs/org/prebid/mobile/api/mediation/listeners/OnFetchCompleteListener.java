// Stands in for Prebid Mobile's OnFetchCompleteListener: told how a mediation ad unit's demand fetch ended.
package org.prebid.mobile.api.mediation.listeners;

import org.prebid.mobile.ResultCode;

public interface OnFetchCompleteListener {
    void onComplete(ResultCode resultCode);
}
