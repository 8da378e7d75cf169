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
}
