package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.view.View;

/**
 * Where a creative shows its ad view, its overlays and its close button.
 */
public interface AdContainer {
    Context getContext();

    void showAd(View view);

    void closeAd();

    void showCloseButton();

    void hideCloseButton();

    void showAdOverlay(View view);

    void showAdOverlayCentred(View view);

    void hideOverlay(View view);
}
