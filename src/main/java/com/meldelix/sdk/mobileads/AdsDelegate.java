/*
 * Only processCredit must be implemented. Every other method either does nothing by default or
 * forwards: received credits go to processCredit, and the three-argument mediator callback goes to
 * the two-argument form.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.model.IncentivizedCredit;

/**
 * The app's side of the SDK: credits earned by watching rewarded ads, mediator start-up and tracked
 * impressions.
 */
public interface AdsDelegate {
    void processCredit(IncentivizedCredit incentivizedCredit);

    default void onIncentivizedCreditReceived(IncentivizedCredit incentivizedCredit) {
        // Overriding this method bypasses processCredit unless the override calls it itself.
        processCredit(incentivizedCredit);
    }

    default void sessionStartSuccessful(String networkName, String data) {
    }

    default void sessionStartFailure(String networkName, String data) {
    }

    default void mediatorSdkInitializationFinished(String networkName, String data) {
    }

    default void mediatorSdkInitializationFinished(String networkName, String data, boolean success) {
        // The success flag is dropped here, so an implementation that needs it must override this
        // form.
        mediatorSdkInitializationFinished(networkName, data);
    }

    default void didTrackImpression(MeldelixImpressionData impressionData) {
    }
}
