package com.meldelix.words2.economyold;

import java.util.HashSet;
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
}
