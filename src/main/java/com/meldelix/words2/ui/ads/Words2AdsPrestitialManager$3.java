/*
 * Posted to the UI thread by the prestitial manager when ad eligibility changes, so mobile ads are
 * set up there if they aren't already.
 */
package com.meldelix.words2.ui.ads;

import com.meldelix.words2.Words2Application;

final class Words2AdsPrestitialManager$3 implements Runnable {
    final Words2AdsPrestitialManager prestitialManager;

    Words2AdsPrestitialManager$3(Words2AdsPrestitialManager prestitialManager) {
        this.prestitialManager = prestitialManager;
    }

    @Override
    public final void run() {
        Words2Application.getInstance().initMobileAdsIfNecessary();
    }
}
