/*
 * Receives each demand-fetch result; early failures pass null config and impression ids.
 */
package com.meldelix.sdk.mobileads.radx;

public interface RadxFetcherForMoPubCallback {
    void onComplete(boolean isSuccess, String radxConfigId,
                    String errorReason, String prebidImpressionId);
}
