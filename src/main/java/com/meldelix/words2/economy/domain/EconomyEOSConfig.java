/*
 * Turns the "wwf2_economy_sources" EOS optimization into cached economy feature flags, values and
 * per-source currency amounts. The constructor sets useDefaults to true and runs initialize(),
 * which reads the flags and, when the economy is on, sends an amount map for every CurrencySource
 * to EconomyRepository. loadCurrencySources() later re-reads the payout, the coin cap and that
 * map, and an ECONOMY_SOURCES_UPDATED event triggers it through the component provider's economy
 * manager. The getters combine the cached flags with economyEnabled, billing support or game
 * version checks, and clearData() switches everything off.
 */
package com.meldelix.words2.economy.domain;


import com.meldelix.wwf3.economy.domain.CurrencySource;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2Application.WordsSku;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wfframework.appmodel.game.IGameVersionManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Reads the economy settings from the EOS economy optimization
 */
@Singleton
public class EconomyEOSConfig extends EOSConfig {
    private EOSManager mEOSManager;
    private EconomyRepository mEconomyRepository;
    private EconomyGooglePlayManager mEconomyGooglePlayManager;
    private IGameVersionManager mGameVersionManager;
    private ExceptionLogger mExceptionLogger;

    //variables to manage what is enabled after eos assignment events

    //whether economy is turned on or off
    private boolean economyEnabled;
    private boolean blockAfterTurnUx;
    private boolean newGameboardEnabled;

    //"coin cap" related values
    private boolean coinCapEnabled;
    /**
     * Holds -1 when no valid cap is set; initialize() and loadCurrencySources() then turn
     * coinCapEnabled off, and clearData() resets it to -1.
     */
    private long coinCapLimit;

    //"store ftue" related values
    private boolean storeFtueEnabled;
    /**
     * Coins paid for completing the store FTUE, read from "source_ftue_complete" with 60 as the
     * default passed in.
     */
    private int storeFtuePayout;

    //"store tab" related values
    private boolean storeTabEnabled;

    //"iap store enabled"
    private boolean storeIapEnabled;

    //"word radar optimization"
    private boolean wordRadarOptimizationEnabled;

    //"swap plus optimization"
    private boolean swapPlusOptimizationEnabled;

    //"word finder optimization"
    private boolean wordFinderOptimizationEnabled;

    //"profile frames"
    private boolean profileFramesEnabled;

    //"show frames in store"
    private boolean profileFramesStoreEnabled;

    //sources loaded when the economy is disabled
    private static CurrencySource[] defaultSources = new CurrencySource[] {
            CurrencySource.DEFAULT_FIRST,
            CurrencySource.DEFAULT_SECOND,
            CurrencySource.DEFAULT_THIRD,
            CurrencySource.DEFAULT_FOURTH
    };

    /**
     * Set to true in the constructor and not changed elsewhere in this class; while true, each
     * "useDefaults ||" flag is on without reading EOS, and the coin cap default becomes 1500.
     */
    private boolean useDefaults;

    //tablet build
    private boolean isTablet;


    @Inject
    public EconomyEOSConfig(EOSManager EOSManager,
            EventBus eventBus,
            EconomyRepository economyRepository,
            EconomyGooglePlayManager googlePlayManager,
            IGameVersionManager gameVersionManager,
            ExceptionLogger exceptionLogger,
            WordsSku wordsSku,
            @Named("is_tablet") boolean isTablet) {
        super(eventBus);
        mEOSManager = EOSManager;
        mEconomyRepository = economyRepository;
        mEconomyGooglePlayManager = googlePlayManager;
        mGameVersionManager = gameVersionManager;
        mExceptionLogger = exceptionLogger;

        // Must be set before the initialize() call below, which reads it.
        useDefaults = true;
        this.isTablet = isTablet;

        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        Optimization economyOpt = mEOSManager.getOptimization("wwf2_economy_sources");

        // Tablets are excluded only on the EOS path: with useDefaults true the economy is on even
        // when isTablet is true.
        economyEnabled = useDefaults ||
                (EOSManager.getOptimizationVariable(economyOpt, "store_enabled", false) && !isTablet);

        // When the economy is off, none of the fields below are assigned and no sources reach the
        // repository, so they keep their earlier values.
        if (economyEnabled) {

            blockAfterTurnUx = useDefaults || EOSManager.getOptimizationVariable(economyOpt, "block_atux", false);

            newGameboardEnabled = useDefaults || EOSManager.getOptimizationVariable(economyOpt, "cocos3_enabled", false);

            coinCapEnabled = useDefaults || EOSManager.getOptimizationVariable(economyOpt, "coin_cap_enabled", false);

            storeFtueEnabled = useDefaults || EOSManager.getOptimizationVariable(economyOpt, "store_ftue_enabled", false);

            storeFtuePayout = EOSManager.getOptimizationVariable(economyOpt, "source_ftue_complete", 60);

            // The Lollipop check comes first, so on older devices the store tab stays off even
            // when useDefaults is true.
            storeTabEnabled = !Utils.isLowerThanLollipop() && (useDefaults || EOSManager.getOptimizationVariable(economyOpt, "store_tab_enabled", false));

            // These three are switched on here without consulting EOS and can be changed later by
            // the setters; their is...Enabled getters still require economyEnabled.
            wordRadarOptimizationEnabled = true;

            swapPlusOptimizationEnabled = true;

            wordFinderOptimizationEnabled = true;

            profileFramesEnabled = useDefaults || EOSManager.getOptimizationVariable(economyOpt, "profile_frames_enabled", false);

            profileFramesStoreEnabled = useDefaults || EOSManager.getOptimizationVariable(economyOpt, "profile_frames_store_enabled", false);

            // Example: with useDefaults true the default passed is 1500L, so a missing variable
            // gives a 1500-coin cap; without defaults it gives -1, and the check below logs the
            // error and disables the cap.
            coinCapLimit = EOSManager.getOptimizationVariable(economyOpt, "coin_cap_amount", (useDefaults ? 1500L : -1L));
            if (coinCapLimit == -1 && coinCapEnabled) {
                mExceptionLogger.caughtException(new Exception("Invalid Coin Cap Limit when coin cap is enabled"));
                coinCapEnabled = false;
            }

            storeIapEnabled = useDefaults || EOSManager.getOptimizationVariable(economyOpt, "coin_iap_enabled", false);

            // Every CurrencySource gets an entry, with 0 as the default passed for its key.
            Map<CurrencySource, Long> sourceMap = new HashMap<>();
            for (CurrencySource source : CurrencySource.values()) {
                sourceMap.put(source, EOSManager.getOptimizationVariable(economyOpt, source.getKey(), 0l));
            }
            mEconomyRepository.setSources(sourceMap);
        }
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // Returns false until the EOS manager can supply the economy optimization.
        return mEOSManager.getOptimization("wwf2_economy_sources") != null;
    }

    /**
     * Unlike initialize(), this also runs for a disabled economy, then sending only the four
     * defaultSources; it re-reads the payout and the coin cap but none of the boolean flags.
     */
    public void loadCurrencySources() {
        Optimization economyOpt = mEOSManager.getOptimization("wwf2_economy_sources");

        CurrencySource[] sources;

        if (economyEnabled) {
            sources = CurrencySource.values();

            storeFtuePayout = EOSManager.getOptimizationVariable(economyOpt, "source_ftue_complete", 60);

            coinCapLimit = EOSManager.getOptimizationVariable(economyOpt, "coin_cap_amount", (useDefaults ? 1500L : -1L));
            if (coinCapLimit == -1 && coinCapEnabled) {
                mExceptionLogger.caughtException(new Exception("Invalid Coin Cap Limit when coin cap is enabled"));
                coinCapEnabled = false;
            }
        } else {
            sources = defaultSources;
        }

        Map<CurrencySource, Long> sourceMap = new HashMap<>();

        for (CurrencySource source : sources) {
            sourceMap.put(source, EOSManager.getOptimizationVariable(economyOpt, source.getKey(), 0l));
        }
        mEconomyRepository.setSources(sourceMap);
    }

    /**
     * @return whether the economy is enabled
     */
    public boolean isEconomyEnabled() {
        return economyEnabled;
    }

    public boolean isStoreIAPEnabled() {
        return storeIapEnabled;
    }

    public void setWordRadarOptimizationEnabled(boolean enabled) {
        wordRadarOptimizationEnabled = enabled;
    }

    public void setSwapPlusOptimizationEnabled(boolean enabled) {
        swapPlusOptimizationEnabled = enabled;
    }

    public void setWordFinderOptimizationEnabled(boolean enabled) {
        wordFinderOptimizationEnabled = enabled;
    }

    public boolean shouldBlockAfterTurnUX() {
        return blockAfterTurnUx;
    }

    public boolean isStoreTabEnabled() {
        return storeTabEnabled;
    }

    public boolean canShowProfileFrames() {
         // Frames show when either flag is set, so enabling the frames store alone also enables
         // frames.
         return profileFramesStoreEnabled || profileFramesEnabled;
    }

    public boolean canShowProfileFramesStore() {
        return profileFramesStoreEnabled;
    }

    public boolean isNewGameboardEnabled() {
        return newGameboardEnabled;
    }

    /**
     * Gives the same result as isNewGameboardEnabled().
     */
    public boolean isGameboardEnabled() {
        return isNewGameboardEnabled();
    }

    public boolean isWordRadarEnabled() {
        return wordRadarOptimizationEnabled &&
                economyEnabled;
    }

    public boolean isCoinIAPEnabled() {
        // Needs the IAP flag, an enabled economy and billing support; the billing check runs last
        // and only when both flags are true.
        return storeIapEnabled &&
                economyEnabled &&
                mEconomyGooglePlayManager.isBillingSupported();
    }

    public boolean isSwapPlusEnabled() {
        // Swap Plus also needs the highest supported game version to be at least the tile swap
        // plus version from the game version manager.
        return economyEnabled && swapPlusOptimizationEnabled && mGameVersionManager.getMaximumSupportedGameVersion() >= mGameVersionManager.tileSwapPlusVersion();
    }

    public boolean isWordFinderEnabled() {
        return economyEnabled && wordFinderOptimizationEnabled;
    }

    public long getCoinCap() {
        // Returns the same field as getCoinCapLimit(), including -1 when no cap is set.
        return coinCapLimit;
    }

    public boolean shouldShowCoinCapFtue() {
        // The repository's seen flag is checked first, so once the FTUE is recorded as seen this
        // returns false whatever the cap settings are.
        return !mEconomyRepository.getCoinCapFtueSeen() && coinCapEnabled && economyEnabled;
    }

    public boolean isCoinCapEnabled() {
        return coinCapEnabled;
    }

    public long getCoinCapLimit() {
        return coinCapLimit;
    }

    /**
     * Id of the mystery box package a completed weekly challenge awards; empty when none is set.
     * Read at each call; the variable name "weekly_challenge_reward_package" is chosen here.
     */
    public String getWeeklyChallengeRewardPackage() {
        return EOSManager.getOptimizationVariable(mEOSManager.getOptimization("wwf2_economy_sources"), "weekly_challenge_reward_package", "");
    }

    public int getStoreFtuePayout() {
        return storeFtuePayout;
    }

    @Override
    public void onEventDispatched(Event event) {
        // The base handling runs before the economy-specific case.
        super.onEventDispatched(event);

        switch (event.getEventType()) {
            case ECONOMY_SOURCES_UPDATED:
                // The reload goes through the economy manager from the component provider rather
                // than calling this class's loadCurrencySources() directly.
                W2ComponentProvider.get().provideEconomyManager().loadCurrencySources();
                break;
            default:
                break;
        }
    }

    @Override
    public void clearData() {
        super.clearData();

        // Resets every flag to off and the cap to its -1 sentinel; useDefaults, isTablet and the
        // sources already stored in the repository are left unchanged.
        economyEnabled = false;
        blockAfterTurnUx = false;
        newGameboardEnabled = false;

        coinCapEnabled = false;
        coinCapLimit = -1;

        storeFtueEnabled = false;
        storeFtuePayout = 0;

        storeTabEnabled = false;

        storeIapEnabled = false;

        wordRadarOptimizationEnabled = false;
        swapPlusOptimizationEnabled = false;
        wordFinderOptimizationEnabled = false;

        profileFramesEnabled = false;
        profileFramesStoreEnabled = false;
    }
}
