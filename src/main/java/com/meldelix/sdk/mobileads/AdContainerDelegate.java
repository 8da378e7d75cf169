package com.meldelix.sdk.mobileads;

/**
 * Told about the life of the container an ad is shown in.
 */
public interface AdContainerDelegate {
    void onAdContainerCreated(AdContainer container);

    void onAdContainerDestroyed(AdContainer container);

    void onAdContainerVisible(AdContainer container);

    void onAdContainerHidden(AdContainer container);

    void onUserRequestedClose(AdContainer container);
}
