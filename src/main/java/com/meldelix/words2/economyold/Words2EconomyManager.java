package com.meldelix.words2.economyold;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The legacy (pre-coins) economy: paid SKUs and the no-ads purchase bought through the old
 * billing helper. Purchases are only known once the helper has started; until then the user
 * counts as unpaid.
 */
@Singleton
public class Words2EconomyManager {
    private final Words2EconomyHelper helper;
    private final Set<String> ownedSkus = new HashSet<String>();
    private final List<GameMigrator$GameMigrationListener> migrationListeners = new ArrayList<GameMigrator$GameMigrationListener>();
    static final String SKU_UPP = "upp";
    static final String SKU_PAID = "paid";
    static final String SKU_NO_ADS = "no_ads";

    @Inject
    public Words2EconomyManager() {
        this.helper = new Words2EconomyHelper();
    }

    public Words2EconomyHelper getHelper() {
        return helper;
    }

    /**
     * True when the user owns any legacy SKU: the unlimited-play pass, a paid app SKU or the
     * no-ads purchase.
     */
    public boolean hasUPPOrPaidSKUOrHasNoAdsIAP() {
        return helper.hasStarted() && !ownedSkus.isEmpty();
    }

    public boolean hasEconomyManagerStarted() {
        return helper.hasStarted();
    }

    public boolean hasUPP() {
        return helper.hasStarted() && ownedSkus.contains(SKU_UPP);
    }

    public boolean hasNoAdsIAP() {
        return helper.hasStarted() && ownedSkus.contains(SKU_NO_ADS);
    }

    public boolean hasPaidSKU() {
        return helper.hasStarted() && ownedSkus.contains(SKU_PAID);
    }

    public boolean hasUPPOrPaidSKU() {
        return hasUPP() || hasPaidSKU();
    }

    /**
     * With no legacy billing service there is nothing to carry over, so migration counts as
     * complete until the helper starts and its purchases are known.
     */
    public boolean isMigrationComplete() {
        return !helper.hasStarted();
    }

    /**
     * Runs the listener at once when migration is complete, else when it completes.
     */
    public void addMigrationListener(GameMigrator$GameMigrationListener listener) {
        if (isMigrationComplete()) {
            listener.onMigrationComplete(false);
        } else {
            migrationListeners.add(listener);
        }
    }

    public void tearDown() {
        helper.disableTimers();
        migrationListeners.clear();
    }

    public void onLogout() {
        ownedSkus.clear();
        migrationListeners.clear();
    }
}
