/*
 * Holds the match-of-the-day settings read from the "wwf2_motd" optimization and derives reward
 * values and display strings from them. populateEOSData copies the variables into fields, falling
 * back to defaults and to a localized title, and runs on initialize. generateRewardStrings builds
 * the time and coin texts lazily and keeps them until populateEOSData or onLogout clears its flag.
 * It must run before the string getters return non-empty text. onLogout puts the fields back to
 * their starting values.
 */
package com.meldelix.words2.matchoftheday.domain;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MatchOfTheDayEOSConfig extends EOSConfig {

    private static String TAG = null;

    // The tag is only set when the Adjust SDK is enabled.
    static {
        // Logs the class initializer run and, when the SDK is enabled, times the tag setup around
        // initTag.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/matchoftheday/domain/MatchOfTheDayEOSConfig;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/matchoftheday/domain/MatchOfTheDayEOSConfig;-><clinit>()V");
            initTag();
            instance.stopMeasure("Lcom/meldelix/words2/matchoftheday/domain/MatchOfTheDayEOSConfig;-><clinit>()V");
        }
    }

    static void initTag() {
        TAG = MatchOfTheDayEOSConfig.class.getSimpleName();
    }

    private final Words2Application words2Application;
    private final EOSManager eosManager;
    private final InventoryManager inventoryManager;
    /**
     * Decides whether a coin reward string is built.
     */
    private EconomyEOSConfig economyConfig;
    private ExceptionLogger exceptionLogger;

    /**
     * Placement flags; the feature counts as enabled when either one is true.
     */
    private boolean cellInYourTurn = false;
    private boolean cellOwn = false;
    private boolean disableCreateCard = false;
    private int fetchSortOrder = 0;
    /**
     * Empty until a package id is parsed, and kept when a later populateEOSData finds no id.
     */
    private String rewardPackageIdentifier = "";

    /**
     * Set by generateRewardStrings and cleared whenever the values behind those strings may
     * change.
     */
    private boolean rewardStringsGenerated = false;
    private String cellTitle = "";
    /**
     * Raw move count from the optimization; getRewardMoves derives the displayed count from it.
     */
    private int actualRewardMoves = 0;
    private int rewardTimeSeconds = 0;
    private String rewardTimeString = "";
    private int rewardCoins = 0;
    private String rewardCoinString = "";

    @Inject
    MatchOfTheDayEOSConfig(Words2Application words2Application,
                           EconomyEOSConfig economyConfig,
                           InventoryManager inventoryManager,
                           EOSManager eosManager,
                           ExceptionLogger exceptionLogger,
                           EventBus eventBus) {
        super(eventBus);
        this.words2Application = words2Application;
        this.economyConfig = economyConfig;
        this.inventoryManager = inventoryManager;
        this.exceptionLogger = exceptionLogger;
        this.eosManager = eosManager;
    }

    @Override
    public void initialize() {
        super.initialize();
        populateEOSData();
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // True once the EOS manager has the optimization.
        return this.eosManager.getOptimization("wwf2_motd") != null;
    }

    public boolean isEnabled() {
        return this.cellInYourTurn || this.cellOwn;
    }

    public boolean isCellSectionYourTurn() {
        return this.cellInYourTurn;
    }

    public boolean isCellSectionOwn() {
        return this.cellOwn;
    }

    public String getCellTitle() {
        return this.cellTitle;
    }

    public int getRewardMoves() {
        // Uses integer division, so the default 3 gives 1 + 1 = 2, 4 gives 3, and 0 gives 1.
        return 1 + this.actualRewardMoves / 2;
    }

    public int getActualRewardMoves() {
        return this.actualRewardMoves;
    }

    public int getRewardTimeSeconds() {
        return this.rewardTimeSeconds;
    }

    public int getRewardTimeDays() {
        // Whole days, rounded down: 90000 s gives 1.
        return rewardTimeSeconds / 86400;
    }

    public int getRewardTimeHours() {
        // Total whole hours, not the remainder after days: 90000 s gives 25, and 1800 s gives 0.
        return rewardTimeSeconds / 3600;
    }

    public String getRewardTimeString() {
        return this.rewardTimeString;
    }

    public int getRewardCoins() {
        return this.rewardCoins;
    }

    public String getRewardCoinString() {
        return this.rewardCoinString;
    }

    public int getFetchSortOrder() { return this.fetchSortOrder; }

    public String getRewardPackageIdentifier() {
        return rewardPackageIdentifier;
    }

    public boolean getDisableNewGameDialog() {
        return disableCreateCard;
    }

    public void populateEOSData() {
        Optimization optimization = eosManager.getOptimization("wwf2_motd");
        // Without the optimization, every field keeps its current value.
        if(optimization == null) {
            return;
        }

        // Clears the flag so the next generateRewardStrings rebuilds the texts from the new
        // values.
        this.rewardStringsGenerated = false;
        this.cellInYourTurn = optimization.getVariable("cell_in_yourturn_section", false);
        this.cellOwn = optimization.getVariable("cell_in_own_section", false);

        this.cellTitle = optimization.getVariable("title_text");
        // The configured title is used only on an English device; otherwise, or when it is empty,
        // the localized section header replaces it.
        if (!LocalizationManager.isDeviceGameLanguageEnglish() || TextUtils.isEmpty(this.cellTitle)) {
            this.cellTitle = Words2Application.getInstance().getString(R.string.matchoftheday_section_header);
        }

        // The second arguments are the fallback values: 3 moves, no ad-free time, no coins and
        // sort order 1.
        this.actualRewardMoves = optimization.getVariable("ads_free_trigger", 3);
        this.rewardTimeSeconds = optimization.getVariable("ads_free_duration", 0);
        this.rewardCoins = optimization.getVariable("coin_amount", 0);
        this.fetchSortOrder = optimization.getVariable("fetch_sort_order", 1);

        // The variable is read as a JSON object whose "id" member holds the package id, as in
        // {"id":"pack"}.
        final String rewardPackageVariables = optimization.getVariable("motd_package_identifier", null);
        if (rewardPackageVariables != null) {
            try {
                // Text that is not a JSON object throws here and is reported through the catch; a
                // missing id leaves the previous identifier.
                final JsonElement jsonID = new JsonParser().parse(rewardPackageVariables).getAsJsonObject().get("id");
                if (jsonID != null) {
                    // Numbers and booleans are primitives too, so they are kept in string form;
                    // arrays, objects and JSON null are logged instead.
                    if (jsonID.isJsonPrimitive()) {
                        this.rewardPackageIdentifier = jsonID.getAsString();
                    } else {
                        exceptionLogger.log(TAG, "Mystery Box reward package id is not a string");
                    }
                }
            } catch(Exception ex) {
                // On any parse failure the previous identifier stays.
                exceptionLogger.caughtException(new Exception("Failed to parse for Match of the Day reward package"));
            }
        }

        this.disableCreateCard = optimization.getVariable("disable_create_card", false);
    }

    /**
     * Runs once until the flag is cleared by populateEOSData or onLogout; calls in between keep
     * the strings already generated.
     */
    public void generateRewardStrings() {
        if (this.rewardStringsGenerated) { return; }
        this.rewardStringsGenerated = true;

        // No time text when the duration is under one hour or
        // inventoryManager.hasUPPOrPaidSKUOrHasNoAdsIAP() is true.
        if(this.getRewardTimeHours() == 0 || inventoryManager.hasUPPOrPaidSKUOrHasNoAdsIAP()) {
            this.rewardTimeString = "";
        } else {
            // Days are shown once the duration reaches a full day: 7200 s gives a 2-hour text, and
            // 172800 s gives a 2-day text.
            if(this.getRewardTimeDays() > 0) {
                this.rewardTimeString = this.words2Application.getString(R.string.matchoftheday_cell_reward_days, this.getRewardTimeDays());
            } else {
                this.rewardTimeString = this.words2Application.getString(R.string.matchoftheday_cell_reward_hours, this.getRewardTimeHours());
            }
        }

        // No coin text when the reward is zero or the economy is disabled.
        if(this.getRewardCoins() == 0 || !this.economyConfig.isEconomyEnabled()) {
            this.rewardCoinString = "";
        } else {
            this.rewardCoinString = this.words2Application.getString(R.string.matchoftheday_cell_reward_coins, this.getRewardCoins());
        }
    }

    /**
     * Resets fields to their starting values. rewardPackageIdentifier is left as it is.
     */
    public void onLogout() {
        this.rewardStringsGenerated = false;
        this.cellInYourTurn = false;
        this.cellOwn = false;
        this.disableCreateCard = false;
        this.fetchSortOrder = 0;

        this.cellTitle = "";
        this.actualRewardMoves = 0;
        this.rewardTimeSeconds = 0;
        this.rewardTimeString = "";
        this.rewardCoins = 0;
        this.rewardCoinString = "";
    }
}
