/*
 * Gathers the ad stack's remote settings from about a dozen optimizations into package-private
 * fields that other code in the same package reads directly. The constructor stores the EOSManager
 * and calls initialize, which reads each variable with a fallback default, sometimes several
 * variables from one optimization. clearData resets every field to the same defaults, so a new
 * variable needs a line in both methods.
 */
package com.meldelix.wwf3.ads.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ZADEAdEOSConfig extends EOSConfig {
    String configData;
    boolean amazonPrebidEnabled;
    String radxData;
    boolean radxEnabled;
    boolean zadeTrackingEnabled;
    /**
     * Set only by clearData, to false; initialize never reads it from the config.
     */
    boolean legacyFlag;
    boolean adaptiveRotateEnabled;
    boolean adRetryVariant1Enabled;
    String mediatedNetworkConfig;
    String adUnitId;
    String mediator;
    boolean bannerHiddenLoadEnabled;
    String bannerAdSlotNames;
    String interstitialAdSlotNames;
    boolean interstitialContinueLoadingEnabled;
    String preinitAdapters;

    private EOSManager eosManager;
    /**
     * Private and, unlike the other flags, not visible to other classes in the package.
     */
    private boolean moatSupportEnabled;

    @Inject
    ZADEAdEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);
        this.eosManager = eosManager;
        // eosManager must be assigned first, because initialize reads it.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        // One optimization feeds four fields: the prebid switch with its config string, and the
        // second switch with its data string.
        Optimization testOptimization = eosManager.getOptimization("wwf2_amazon_prebid");
        amazonPrebidEnabled = EOSManager.getOptimizationVariable(testOptimization, "enabled", false);
        configData = EOSManager.getOptimizationVariable(testOptimization, "configData", null);
        radxEnabled = EOSManager.getOptimizationVariable(testOptimization, "radxEnabled", false);
        radxData = EOSManager.getOptimizationVariable(testOptimization, "radxData", null);

        testOptimization = eosManager.getOptimization("wwf3_preinit_ads_ab");
        mediatedNetworkConfig = EOSManager.getOptimizationVariable(testOptimization, "mediatedNetworkConfig", null);
        // The remote key is "adUnitID", which differs in case from the field name.
        adUnitId = EOSManager.getOptimizationVariable(testOptimization, "adUnitID", null);

        testOptimization = eosManager.getOptimization("wwf2_zade_tracking");
        zadeTrackingEnabled = EOSManager.getOptimizationVariable(testOptimization, "on", false);

        testOptimization = eosManager.getOptimization("wwf2_banner_improvements");
        adaptiveRotateEnabled = EOSManager.getOptimizationVariable(testOptimization, "adaptive_rotate", false);

        testOptimization = eosManager.getOptimization("wwf3_zade_adretry");
        adRetryVariant1Enabled = EOSManager.getOptimizationVariable(testOptimization, "Variant1", false);

        testOptimization = eosManager.getOptimization("wwf2_moat_support");
        moatSupportEnabled = EOSManager.getOptimizationVariable(testOptimization, "on", false);

        testOptimization = eosManager.getOptimization("wwf2_zade_mediator");
        // The only string with a non-null default; clearData restores the same value.
        mediator = EOSManager.getOptimizationVariable(testOptimization, "mediator", "mopub");

        testOptimization = eosManager.getOptimization("wwf2_zade_banner_hidden_load");
        // Defaults to true, unlike the other switches here, which default to false.
        bannerHiddenLoadEnabled = EOSManager.getOptimizationVariable(testOptimization, "on", true);

        testOptimization = eosManager.getOptimization("wwf2_zade_banner");
        bannerAdSlotNames = EOSManager.getOptimizationVariable(testOptimization, "adSlotNames", null);

        testOptimization = eosManager.getOptimization("wwf2_zade_interstitial");
        interstitialAdSlotNames = EOSManager.getOptimizationVariable(testOptimization, "adSlotNames", null);

        testOptimization = eosManager.getOptimization("wwf2_zade_interstitial_continue_loading");
        interstitialContinueLoadingEnabled = EOSManager.getOptimizationVariable(testOptimization, "enabled", false);

        testOptimization = eosManager.getOptimization("wwf3_zade_preinit_ad_sdks");
        // Stays null unless the optimization provides "adapters".
        preinitAdapters = EOSManager.getOptimizationVariable(testOptimization, "adapters", null);
    }

    /**
     * Restores exactly the defaults used in initialize, so the cleared state matches a fresh read
     * with no config present.
     */
    @Override
    public void clearData() {
        super.clearData();
        amazonPrebidEnabled = false;
        configData = null;
        radxEnabled = false;
        radxData = null;
        mediatedNetworkConfig = null;
        adUnitId = null;
        zadeTrackingEnabled = false;
        legacyFlag = false;
        adaptiveRotateEnabled = false;
        adRetryVariant1Enabled = false;
        moatSupportEnabled = false;
        mediator = "mopub";
        // Mirrors the true default in initialize.
        bannerHiddenLoadEnabled = true;
        bannerAdSlotNames = null;
        interstitialAdSlotNames = null;
        interstitialContinueLoadingEnabled = false;
        preinitAdapters = null;
    }

}
