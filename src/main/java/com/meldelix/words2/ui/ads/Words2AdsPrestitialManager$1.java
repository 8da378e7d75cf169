/*
 * Economy startup listener added by Words2AdsPrestitialManager.onQuery. On a startup error it
 * deregisters the manager from SHOW_ADS_ELIGIBILITY_CHANGED, undoing the registration made in the
 * same query. On success it does nothing and leaves that event registration in place.
 */
package com.meldelix.words2.ui.ads;

import com.meldelix.sdk.economy.EconomyErrorCode;
import com.meldelix.sdk.economy.listener.StartupListener;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;

final class Words2AdsPrestitialManager$1 implements StartupListener {
    final Words2AdsPrestitialManager prestitialManager;

    Words2AdsPrestitialManager$1(Words2AdsPrestitialManager prestitialManager) {
        this.prestitialManager = prestitialManager;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(EconomyErrorCode economyErrorCode, String str) {
        EventBus.getInstance().deregisterEvent(Event.Type.SHOW_ADS_ELIGIBILITY_CHANGED, this.prestitialManager);
    }
}
