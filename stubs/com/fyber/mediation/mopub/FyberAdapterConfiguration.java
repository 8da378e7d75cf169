// Stands in for the Fyber MoPub adapter's FyberAdapterConfiguration: initializes the Fyber Marketplace SDK for the adapters
// and hands MoPub's extras and consent on to it.
package com.fyber.mediation.mopub;

import android.content.Context;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;

import java.util.Map;

public class FyberAdapterConfiguration {
    public interface OnFyberAdapterConfigurationResolvedListener {
        void onFyberAdapterConfigurationResolved(OnFyberMarketplaceInitializedListener.FyberInitStatus status);
    }

    public static void initializeFyberMarketplace(Context context, String appId, boolean debug,
            OnFyberAdapterConfigurationResolvedListener listener) {
        InneractiveAdManager.initialize(context, appId);
        listener.onFyberAdapterConfigurationResolved(InneractiveAdManager.wasInitialized()
                ? OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY
                : OnFyberMarketplaceInitializedListener.FyberInitStatus.FAILED);
    }

    /** MoPub's consent is not handed to a Fyber SDK here: there is none to hand it to. */
    public static void updateGdprConsentStatusFromMopub() {
    }

    /** Copies MoPub's string extras onto the request. */
    public static void updateRequestFromExtras(InneractiveAdRequest request, Map<String, ?> extras) {
        if (extras == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : extras.entrySet()) {
            if (entry.getValue() instanceof String) {
                request.putExtra(entry.getKey(), (String) entry.getValue());
            }
        }
    }
}
