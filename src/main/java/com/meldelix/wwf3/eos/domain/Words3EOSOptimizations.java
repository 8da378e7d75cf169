/*
 * Holds the string names of remote experiments and request attributes, and assembles them into the
 * lists and maps sent at three points: before authentication, after authentication, and on a warm
 * launch. Each getter builds a new ArrayList or HashMap on every call, so a caller may modify the
 * result without affecting later calls. The post-auth attribute map reads ad and memory state at
 * call time through W3ComponentProvider and WFPerformanceMetricsUtils, so its values reflect the
 * moment it is called. WordsEOSOptimizations supplies OFFERS_OPTIMIZATION to two of these lists.
 */
package com.meldelix.wwf3.eos.domain;

import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.performancemetrics.WFPerformanceMetricsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Words3EOSOptimizations {
    // Experiment Names
    public static final String EOS_CUSTOM_TILES_CONFIG = "wwf3_custom_tiles";
    public static final String COMMS_CHANNEL_OPTIMIZATION = "wwf3_comms_channel_v2";
    /**
     * The value carries the wwf2_ prefix rather than wwf3_, as GB_TECH's does, so look names up
     * through the constant rather than assuming the prefix.
     */
    public static final String SWIPE_NAVIGATION_OPTIMIZATION = "wwf2_persona_picker";
    public static final String FEATURE_CAROUSEL_OPTIMIZATION = "wwf3_feature_carousel";
    public static final String DRAWER_BADGE_CONFIG = "wwf3_drawer_badge_ux";
    public static final String WATCH_TO_EARN_OPTIMIZATION = "wwf3_watch_to_earn";
    public static final String POWER_UPS_STORE_UPDATES = "wwf3_power_ups_store_updates";
    public static final String ADS_FREE_COOLDOWN_OPTIMIZATION = "wwf3_store_ads_free_cooldown_timer";
    public static final String QUALITY_OF_SERVICE_OPTIMIZATION = "wwf3_quality_of_service";
    public static final String FEATURE_SOCIAL_OPTIMIZATION = "wwf3_social";
    public static final String SOLO_SERIES_CONFIG = "wwf3_solo_series_behavior";
    public static final String SOLO_SERIES_UNSTICK = "wwf3_solo_series_unstick";
    public static final String SOLO_SERIES_NOTIFS = "wwf3_solo_series_notifs";
    public static final String MYSTERY_BOX_SOLO_SERIES_CONFIG = "wwf3_mystery_box_solo_series";
    public static final String DAILY_DRIP_OPTMIZATION = "wwf3_daily_drip";
    public static final String FAB_OPTIMIZATION = "wwf3_fab";
    public static final String LCM_SEGMENTATION = "wwf3_lcm_segmentation";
    public static final String DISCOVER_OPTIMIZATION_OPT_OUT = "wwf3_discover_opt_out";
    public static final String EOS_DG_CONFIG="wwf3_daily_goals_client";
    public static final String THEME_OPTIMIZATION = "wwf3_theme";
    public static final String TAPPABLE_FRIENDS_OPTIMIZATION = "wwf3_tappable_friends_photo";
    public static final String EOS_DLB_CLAIM_STATE = "wwf3_daily_login_bonus_claim_state";
    public static final String EOS_CUSTOM_TILES_PER_GAME = "wwf3_custom_tiles_per_game";
    public static final String STREAKS_OPTIMIZATION = "wwf3_streaks";
    public static final String SPONSORED_CONTENT_OPTIMIZATION = "wwf3_sponsored_content";
    /**
     * AFTER_TURN_UX and AFTER_TURN_UX_OPTIMIZATION hold different strings, and the post-auth list
     * requests both.
     */
    public static final String AFTER_TURN_UX = "wwf3_atux";
    public static final String AFTER_TURN_UX_OPTIMIZATION = "wwf3_after_turn_ux";
    public static final String BADGE_CASE_FILTER_OPTIMIZATION = "wwf3_badge_case_filter";
    public static final String ONBOARDING_OPTIMIZATION = "wwf3_onboarding";
    public static final String PRACTICE_PARTNERS_OPTIMIZATION = "wwf3_practice_partners";
    public static final String CELEBRATORY_MOMENTS_OPTIMIZATION = "wwf3_celebratory_moments";
    public static final String DAILY_CHALLENGE_OPTIMIZATION = "wwf3_daily_challenge";

    /**
     * Each of these gameboard names, including the word-strength one below, is requested only in
     * getPostAuthEOSOptimizations.
     */
    public static final String UI_IMPROVEMENTS_NEXT_GAME_OPTIMIZATION = "wwf3_next_game_ui_gb";
    public static final String GB_BANNER_ADS_OPTIMIZATION = "wwf3_gameboard_banner_ads";
    public static final String GB_STICKERS_OPTIMIZATION = "wwf3_gameboard_stickers";
    public static final String GB_TECH = "wwf2_gameboard_tech";

    public static final String GB_WORD_STRENGTH_METER_V2_OPTIMIZATION = "wwf3_wordstrength2";


    // Attribute Names
    public static final String ATTRIBUTE_ADS_FREE_USER = "request.custom.ads_free_user";
    /**
     * These keys share the request.custom. prefix with the attribute keys in
     * WordsEOSOptimizations; the map stores values as Object, so it mixes the Boolean ads-free
     * flag with the memory figures.
     */
    public static final String ATTRIBUTE_TOTAL_DEVICE_MEMORY = "request.custom.total_device_memory_mb";
    public static final String ATTRIBUTE_MAX_MEMORY = "request.custom.max_memory";

    /**
     * Only two names are requested before authentication, and both are written as literals with no
     * matching constant in this class.
     */
    public static ArrayList<String> getPreAuthEOSOptimizations() {
        ArrayList<String> preauthOptimizations = new ArrayList<>();
        preauthOptimizations.add("wwf2_captcha");
        preauthOptimizations.add("wwf2_login");
        return preauthOptimizations;
    }

    /**
     * Returns a new, empty map on every call, so pre-auth requests built from this class carry no
     * custom attributes unless the caller adds some.
     */
    public static Map<String, Object> getPreAuthEosAttributes() {
        return new HashMap<>();
    }

    /**
     * All five warm-launch names also appear in getPostAuthEOSOptimizations, so a warm launch
     * re-requests a subset of the post-auth names, including OFFERS_OPTIMIZATION from
     * WordsEOSOptimizations.
     */
    public static ArrayList<String> getWarmLaunchEOSOptimizations(){
        ArrayList<String> warmLaunchOptimizations = new ArrayList<>();
        warmLaunchOptimizations.add(QUALITY_OF_SERVICE_OPTIMIZATION);
        warmLaunchOptimizations.add(LCM_SEGMENTATION);
        warmLaunchOptimizations.add(WordsEOSOptimizations.OFFERS_OPTIMIZATION);
        warmLaunchOptimizations.add(SOLO_SERIES_CONFIG);
        warmLaunchOptimizations.add(EOS_DLB_CLAIM_STATE);
        return warmLaunchOptimizations;
    }

    /**
     * Entries keep insertion order, and an ArrayList keeps repeats: EOS_CUSTOM_TILES_CONFIG is
     * added at two points, so it appears twice in the result.
     */
    public static ArrayList<String> getPostAuthEOSOptimizations() {
        ArrayList<String> experiments = new ArrayList<>();
        experiments.add(SWIPE_NAVIGATION_OPTIMIZATION);
        experiments.add(FEATURE_CAROUSEL_OPTIMIZATION);
        experiments.add(DRAWER_BADGE_CONFIG);
        // Several names in this list, such as this one and wwf3_chat_v2, wwf3_screenshot_sharing
        // and wwf3_chat_mute, exist only as literals, so a search for the string is the only way
        // to find every use.
        experiments.add("wwf3_bonus_tags");
        experiments.add("wwf3_store_bundles");
        experiments.add(WordsEOSOptimizations.OFFERS_OPTIMIZATION);
        experiments.add(ADS_FREE_COOLDOWN_OPTIMIZATION);
        experiments.add(FEATURE_SOCIAL_OPTIMIZATION);
        experiments.add(SOLO_SERIES_CONFIG);
        experiments.add(SOLO_SERIES_UNSTICK);
        experiments.add(SOLO_SERIES_NOTIFS);
        experiments.add(MYSTERY_BOX_SOLO_SERIES_CONFIG);
        experiments.add(DAILY_DRIP_OPTMIZATION);
        experiments.add(FAB_OPTIMIZATION);
        experiments.add(QUALITY_OF_SERVICE_OPTIMIZATION);
        experiments.add(LCM_SEGMENTATION);
        experiments.add(DISCOVER_OPTIMIZATION_OPT_OUT);
        experiments.add(THEME_OPTIMIZATION);
        experiments.add("wwf3_chat_v2");
        experiments.add(EOS_DG_CONFIG);
        experiments.add(EOS_CUSTOM_TILES_CONFIG);
        experiments.add(TAPPABLE_FRIENDS_OPTIMIZATION);
        experiments.add(STREAKS_OPTIMIZATION);
        experiments.add("wwf3_screenshot_sharing");
        experiments.add(AFTER_TURN_UX_OPTIMIZATION);
        experiments.add(BADGE_CASE_FILTER_OPTIMIZATION);
        experiments.add(COMMS_CHANNEL_OPTIMIZATION);
        experiments.add(SPONSORED_CONTENT_OPTIMIZATION);
        experiments.add(EOS_DLB_CLAIM_STATE);
        experiments.add(EOS_CUSTOM_TILES_CONFIG);
        experiments.add(EOS_CUSTOM_TILES_PER_GAME);
        experiments.add(WATCH_TO_EARN_OPTIMIZATION);
        experiments.add("wwf3_chat_mute");
        experiments.add(ONBOARDING_OPTIMIZATION);
        experiments.add(CELEBRATORY_MOMENTS_OPTIMIZATION);
        experiments.add(DAILY_CHALLENGE_OPTIMIZATION);
        experiments.add(PRACTICE_PARTNERS_OPTIMIZATION);
        experiments.add(UI_IMPROVEMENTS_NEXT_GAME_OPTIMIZATION);

        experiments.add(AFTER_TURN_UX);
        experiments.add(GB_BANNER_ADS_OPTIMIZATION);
        experiments.add(GB_STICKERS_OPTIMIZATION);
        experiments.add(GB_WORD_STRENGTH_METER_V2_OPTIMIZATION);
        experiments.add(GB_TECH);
        experiments.add(POWER_UPS_STORE_UPDATES);
        return experiments;
    }

    /**
     * The ads-free flag is the negation of shouldShowAds(), so it is true exactly when the ads
     * manager says no ads should show. Total device memory is read through the application
     * context, and the maximum heap comes from WFPerformanceMetricsUtils, all evaluated on each
     * call.
     */
    public static Map<String, Object> getPostAuthEOSAttributes() {
        Map<String, Object> preauthAttributes = new HashMap<>();
        preauthAttributes.put(ATTRIBUTE_ADS_FREE_USER, !W3ComponentProvider.get().provideAdsManager().shouldShowAds());
        preauthAttributes.put(
                ATTRIBUTE_TOTAL_DEVICE_MEMORY,
                WFPerformanceMetricsUtils.getTotalDeviceMemory(W3ComponentProvider.get().provideApplication().getApplicationContext()));
        preauthAttributes.put(ATTRIBUTE_MAX_MEMORY, WFPerformanceMetricsUtils.getMaxHeapMemoryMB());
        // This key is sent as a fixed true on every call, independent of device or user state.
        preauthAttributes.put("request.custom.rn_4_tabs", true);
        return preauthAttributes;
    }
}
