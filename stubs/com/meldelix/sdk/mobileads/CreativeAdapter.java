// Stands in for the ad engine's CreativeAdapter: one creative of a line item, loaded, shown in a container and destroyed.
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.view.View;

public interface CreativeAdapter {
    /** Where the creative shows: inside the app's layout, or full screen. */
    enum PlacementType {
        Inline,
        Interstitial
    }

    AdValidation validateAd();

    View getContent();

    void loadAd(Context context);

    void showAd(AdContainer container);

    void cancelLoadAd();

    void resetCancelFlag();

    void destroyAd();

    void requestClose();

    boolean isSafeToRotate();

    void onAdVisible();

    void onAdHidden();

    void doExplicitClick();

    /** Whether the network shows the creative itself (a direct ad) rather than in the engine's container. */
    default boolean isDirect() {
        return false;
    }

    /** The network's own request id, type and creative id for reports; null where the network gives none. */
    default String getNetworkRequestID() {
        return null;
    }

    default String getNetworkType() {
        return null;
    }

    default String getNetworkCreativeId() {
        return null;
    }
}
