/*
 * Reads the wwf2_economy_sources optimization from EOSManager and turns it into a coin cap and a
 * per-source coin amount map, which is handed to EconomyRepository. The same load runs once from
 * the constructor through initialize, and again through loadCurrencySources. An
 * EOS_ASSIGN_SUCCEEDED event reaches that second path through the economy manager supplied by
 * W2ComponentProvider. The class also answers two feature checks. Coin purchases follow the
 * billing manager's support flag, and swap-plus follows the maximum supported game version.
 */
package com.meldelix.wwf3.economy.domain;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wfframework.appmodel.game.IGameVersionManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EconomyEOSConfig extends EOSConfig {

    private EOSManager eosManager;
    private EconomyRepository economyRepository;
    private EconomyGooglePlayManager economyGooglePlayManager;
    private IGameVersionManager gameVersionManager;
    private ExceptionLogger exceptionLogger;

    private long coinCapAmount;
    private boolean coinCapEnabled;

    @Inject
    public EconomyEOSConfig(
            EOSManager eosManager,
            EventBus eventBus,
            EconomyRepository economyRepository,
            EconomyGooglePlayManager economyGooglePlayManager,
            IGameVersionManager gameVersionManager,
            ExceptionLogger exceptionLogger) {
        super(eventBus);
        this.eosManager = eosManager;
        this.economyRepository = economyRepository;
        this.economyGooglePlayManager = economyGooglePlayManager;
        this.gameVersionManager = gameVersionManager;
        this.exceptionLogger = exceptionLogger;
        // initialize runs inside the constructor, so every field it uses must be assigned before
        // this call.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        Optimization optimization = eosManager.getOptimization("wwf2_economy_sources");
        coinCapEnabled = true;
        // 1500 is the fallback passed to getOptimizationVariable; a value of -1 is treated below
        // as invalid.
        coinCapAmount = EOSManager.getOptimizationVariable(optimization, "coin_cap_amount", 1500L);

        // A cap of -1 is logged and disables the cap; any other value, including 0, is kept with
        // the cap enabled.
        if (coinCapAmount == -1L && coinCapEnabled) {
            exceptionLogger.caughtException(new Exception("Invalid Coin Cap Limit when coin cap is enabled"));
            coinCapEnabled = false;
        }

        Map<CurrencySource, Long> currencySourcesMap = new HashMap<>();

        // Every constant, INVALID included, gets an entry, with 0 as the fallback amount.
        for (CurrencySource source: CurrencySource.values()) {
            currencySourcesMap.put(source, EOSManager.getOptimizationVariable(optimization, source.getKey(), 0L));
        }

        // Only the source map is handed on; coinCapAmount and coinCapEnabled stay in this object.
        economyRepository.setSources(currencySourcesMap);
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        Optimization optimization = eosManager.getOptimization("wwf2_economy_sources");
        return optimization != null;
    }

    /**
     * Performs the same steps as initialize apart from the superclass call; a change to one should
     * be mirrored in the other.
     */
    public void loadCurrencySources() {
        Optimization optimization = eosManager.getOptimization("wwf2_economy_sources");
        coinCapEnabled = true;
        coinCapAmount = EOSManager.getOptimizationVariable(optimization, "coin_cap_amount", 1500L);

        if (coinCapAmount == -1L && coinCapEnabled) {
            exceptionLogger.caughtException(new Exception("Invalid Coin Cap Limit when coin cap is enabled"));
            coinCapEnabled = false;
        }

        Map<CurrencySource, Long> currencySourcesMap = new HashMap<>();

        for (CurrencySource currencySource: CurrencySource.values()) {
            currencySourcesMap.put(currencySource, EOSManager.getOptimizationVariable(optimization, currencySource.getKey(), 0L));
        }

        economyRepository.setSources(currencySourcesMap);
    }

    public boolean isCoinIAPEnabled() {
        // Mirrors the flag cached by EconomyGooglePlayManager, which stays false until its
        // initialize observable has been subscribed and has emitted.
        return this.economyGooglePlayManager.isBillingSupported();
    }

    public boolean isSwapPlusEnabled() {
        int maximumSupportedGameVersion = gameVersionManager.getMaximumSupportedGameVersion();
        // True when the highest supported version reaches the swap-plus version; for example, a
        // maximum of 5 against a required 4 gives true, and 3 gives false.
        return maximumSupportedGameVersion >= gameVersionManager.tileSwapPlusVersion();
    }

    @Override
    public void onEventDispatched(Event event) {
        // The superclass handles every event first; only EOS_ASSIGN_SUCCEEDED then triggers a
        // reload, routed through the economy manager obtained from W2ComponentProvider.
        super.onEventDispatched(event);

        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                W2ComponentProvider.get().provideEconomyManager().loadCurrencySources();
                break;

            default:
                break;
        }
    }

    @Override
    public void clearData() {
        super.clearData();
    }
}
