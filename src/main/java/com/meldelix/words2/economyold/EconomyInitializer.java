package com.meldelix.words2.economyold;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sets the legacy economy up again after a logout tore it down, for the next user.
 */
@Singleton
public class EconomyInitializer {
    private final Words2EconomyManager oldEconomyManager;

    @Inject
    public EconomyInitializer(Words2EconomyManager oldEconomyManager) {
        this.oldEconomyManager = oldEconomyManager;
    }

    /**
     * Turns the billing helper's timers back on (they run only once it has started). Purchases
     * stay unknown, so the user counts as unpaid, until the helper starts.
     */
    public void initialize(Context context) {
        oldEconomyManager.getHelper().reenableTimers();
    }
}
