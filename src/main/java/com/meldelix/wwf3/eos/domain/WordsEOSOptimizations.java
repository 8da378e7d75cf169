/*
 * Declares experiment names, further string constants that the getters here never read, and
 * request attribute keys, and assembles the experiment lists and attribute maps sent before
 * authentication, after authentication and on a warm launch. Each getter returns a new collection
 * per call. Attribute values are read at call time from Words2Application, from the user center
 * reached through W2ComponentProvider, from LocalizationManager, and from Android settings and
 * display metrics. The post-auth list also pulls one name from Words3EOSOptimizations, whose own
 * lists are built the same way.
 */
package com.meldelix.wwf3.eos.domain;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.localization.domain.LocalizationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WordsEOSOptimizations {

    public static final String ZADE_EXPIRATION_RETRY = "wwf3_zade_adretry";
    public static final String ZADE_EXPIRATION_RETRY_VARIABLE = "Variant1";

    public static final String ZADE_MEDIATOR = "wwf2_zade_mediator";

    public static final String MOTD_EOS_EXPERIMENT = "wwf2_motd";
    public static final String ZADE_BANNER = "wwf2_zade_banner";
    public static final String ZADE_BANNER_HIDDEN_LOAD = "wwf2_zade_banner_hidden_load";
    public static final String ZADE_BANNER_HIDDEN_LOAD_VARIABLE = "on";
    public static final String ZADE_BANNER_IMPROVEMENTS = "wwf2_banner_improvements";
    public static final String ZADE_BANNER_IMPROVEMENTS_ADAPTIVE_ROTATE_VARIABLE = "adaptive_rotate";

    public static final String ZADE_INTERSTITIAL = "wwf2_zade_interstitial";
    public static final String OPTIMIZATION_SHOW_AD_BEFORE_EOG = "wwf2_show_ad_before_eog";
    public static final String OPTIMIZATION_GAMEBOARD_DEBUG = "wwf2_gameboard_debug";
    public static final String ZADE_CONTINUE_LOADING = "wwf2_zade_interstitial_continue_loading";
    public static final String MOPUB_PREINITIALIZATION = "wwf3_preinit_ads_ab";
    public static final String ZADE_PREINIT_AD_SDKS = "wwf3_zade_preinit_ad_sdks";
    public static final String AMAZON_HEADER_PREBID = "wwf2_amazon_prebid";

    public static final String ZADE_TRACKING_OPTIMIZATION = "wwf2_zade_tracking";

    public static final String RICH_NOTIFICATIONS_OPTIMIZATION = "wwf2_android_rich_notifs";
    public static final String RICH_NOTIFICATIONS_ENABLED_VARIABLE = "master_on";
    public static final String RICH_NOTIFICATIONS_CONFIG_VARIABLE = "config";

    public static final String SMS_INVITE = "wwf2_sms_invite";

    public static final String FULL_GAMELIST_GAMEBOARD_SIMULATION = "wwf3_full_gamelist_gameboard_simulation";

    public static final String HEATMAP_OPTIMIZATION = "wwf2_heat_map";
    public static final String MOAT = "wwf2_moat_support";
    public static final String MOAT_VARIABLE = "on";
    /**
     * VISION_OPTIMIZATION holds the same string as WORD_FINDER_TUNING_OPTIMIZATION, so both
     * constants name one experiment, and the post-auth list, which adds both, carries that name
     * twice.
     */
    public static final String VISION_OPTIMIZATION = "wwf3_word_finder_tuning";
    public static final String WORD_FINDER_OPTIMIZATION = "wwf3_word_finder";
    public static final String WORD_FINDER_TUNING_OPTIMIZATION = "wwf3_word_finder_tuning";
    public static final String ACHIEVEMENTS_OPTIMIZATION = "wwf3_achievements";
    public static final String OFFERS_OPTIMIZATION = "wwf3_offers";
    public static final String PRESTITIAL_OPTIMIZATION = "wwf2_prestitial";
    public static final String WOTD_LOCAL_NOTIF_EOS_EXPIERMENT = "wwf2_wotd_local_notif";
    public static final String WOTD_LOCAL_NOTIF_SHOULD_OVERRIDE_EOS_EXPIERMENT = "should_override_configs";
    public static final String WOTD_LOCAL_NOTIF_ALERT_DAYS_EOS_EXPIERMENT = "alert_days";
    public static final String WOTD_LOCAL_NOTIF_ALERT_HOUR_EOS_EXPIERMENT = "alert_hour_override";
    public static final String WOTD_LOCAL_NOTIF_ALERT_MINUTES_EOS_EXPIERMENT = "alert_minute_override";
    /**
     * The VARIABLE_ and _VARIABLE constants, like the WOTD override keys above, are never added to
     * the request lists in this class; only experiment names go into getPostAuthEOSOptimizations.
     */
    public static final String VARIABLE_VARIANT = "variant";
    public static final String VARIABLE_PRESTITIAL_LAST_SEEN_THRESHOLD_IN_DAYS = "last_seen_threshold_in_days";
    public static final String VARIABLE_PRESTITIAL_ENABLE_FOR_FREE_USERS = "enable_for_free_users";
    public static final String VARIABLE_PRESTITIAL_ENABLE_FOR_PAID_USERS = "enable_for_paid_users";
    public static final String VARIABLE_PRESTITIAL_INSTALLED_PACKAGE_NAME = "installed_package_name";
    public static final String VARIABLE_ZADE_CONTINUE_LOADING = "enabled";
    public static final String VARIABLE_ZADE_MEDIATOR = "mediator";
    public static final String VARIABLE_ZADE_TRACKING_OPTIMIZATION_ON = "on";
    public static final String VARIABLE_ZADE_AD_SLOT_NAMES = "adSlotNames";
    public static final String VARIABLE_ZADE_PRE_INIT_ADAPTERS = "adapters";
    public static final String AMAZON_HEADER_PREBID_VARIABLE_ENABLED = "enabled";
    public static final String AMAZON_HEADER_PREBID_VARIABLE_CONFIG_DATA = "configData";
    public static final String MEDIATED_NETWORK_CONFIG_VARIABLE = "mediatedNetworkConfig";
    public static final String AD_UNIT_ID_VARIABLE = "adUnitID";
    public static final String RADX_VARIABLE_ENABLED = "radxEnabled";
    public static final String RADX_VARIABLE_DATA = "radxData";

    // referrals
    public static final String VARIABLE_REFERRALS_EVENTS_MASTER_ON = "master_on";

    /**
     * The widget and dialog text keys come in paid and free pairs, and background_color is the one
     * widget key without that split.
     */
    public static final String VARIABLE_REFERRALS_EVENTS_WIDGET_TITLE_PAID             = "widget_title_paid";
    public static final String VARIABLE_REFERRALS_EVENTS_WIDGET_SUBTITLE_PAID          = "widget_subtitle_paid";
    public static final String VARIABLE_REFERRALS_EVENTS_WIDGET_TITLE_FREE             = "widget_title_free";
    public static final String VARIABLE_REFERRALS_EVENTS_WIDGET_SUBTITLE_FREE          = "widget_subtitle_free";
    public static final String VARIABLE_REFERRALS_EVENTS_WIDGET_BACKGROUND_COLOR       = "background_color";

    public static final String VARIABLE_REFERRALS_EVENTS_DIALOG_TITLE_PAID             = "dialog_title_paid";
    public static final String VARIABLE_REFERRALS_EVENTS_DIALOG_SUBTITLE_PAID          = "dialog_subtitle_paid";
    public static final String VARIABLE_REFERRALS_EVENTS_DIALOG_TITLE_FREE             = "dialog_title_free";
    public static final String VARIABLE_REFERRALS_EVENTS_DIALOG_SUBTITLE_FREE          = "dialog_subtitle_free";


    // Attribute Names
    public static final String ATTRIBUTE_REAL_APP_NAME = "request.custom.ci_name";
    /**
     * The same string is also written as a literal in getPreAuthEosAttributes, so changing this
     * constant alone would leave the two spellings of the key out of step.
     */
    public static final String ATTRIBUTE_DEVICE_ID = "request.custom.device_id";
    public static final String ATTRIBUTE_OS_VERSION = "request.custom.osVersion";
    public static final String ATTRIBUTE_DEVICE_COUNTRY = "request.custom.country";
    public static final String ATTRIBUTE_OS_MAJOR_VERSION = "request.custom.os_major_version";
    public static final String ATTRIBUTE_NUM_ACTIVE_GAMES ="request.custom.num_active_games";
    public static final String ATTRIBUTE_DEVICE_ASPECT_RATIO = "request.custom.aspectRatio";
    public static final String ATTRIBUTE_VERSION ="request.custom.version";
    public static final String ATTRIBUTE_DEVICE_LANGUAGE ="request.custom.language";

    /**
     * Reads the UI game language code and the ANDROID_ID secure setting through the application's
     * content resolver. The client_language key is a literal with no constant, and
     * getPostAuthEOSAttributes also writes it.
     */
    public static Map<String, Object> getPreAuthEosAttributes()
    {
        Map<String, Object> preauthAttributes = new HashMap<>();
        preauthAttributes.put("request.custom.client_language", LocalizationManager.getDeviceUIGameLanguageCode());
        preauthAttributes.put("request.custom.device_id", Settings.Secure.getString(Words2Application.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));
        return preauthAttributes;
    }

    /**
     * Only one name is requested before authentication, written as a literal.
     */
    public static ArrayList<String> getPreAuthEOSOptimizations() {
        ArrayList<String> preauthOptimizations = new ArrayList<>();
        preauthOptimizations.add("wwf3_zis_auth");
        return preauthOptimizations;
    }

    /**
     * Gathers game counts, screen shape, region, languages and SDK level at call time. The country
     * key is present only when a region is stored, so callers must not assume that every key
     * exists.
     */
    public static Map<String, Object> getPostAuthEOSAttributes() {
        Map<String, Object> preauthAttributes = new HashMap<>();

        // Both counts are read from the game center up front, but yourTurnGameCount is only put
        // into the map at the end, under a literal key with no constant.
        int numberOfActiveGames = Words2Application.getInstance().getGameCenter().getActiveGames();
        int yourTurnGameCount = Words2Application.getInstance().getGameCenter().getYourTurnGameCount();
        preauthAttributes.put(ATTRIBUTE_NUM_ACTIVE_GAMES, numberOfActiveGames);

        // Aspect ratio is always the longer side over the shorter one
        DisplayMetrics metrics = Words2Application.getInstance().getResources().getDisplayMetrics();
        float height = metrics.heightPixels;
        float width = 0;
        // Always longer side over shorter: a 1080-wide, 2340-high screen takes this branch and
        // gives 2340/1080 ≈ 2.1667. The same screen in landscape goes to the else branch, which
        // swaps the sides and also gives 2.1667. Equal sides go to else and give 1.0. The division
        // is in float, so a zero side gives Infinity, or NaN when both sides are zero, rather than
        // an exception.
        if (height > metrics.widthPixels) {
            width = metrics.widthPixels;
            preauthAttributes.put(ATTRIBUTE_DEVICE_ASPECT_RATIO, (height / width));
        } else {
            // Here the height is the shorter side or equal to the width, so it becomes the divisor
            // and the width becomes the numerator.
            width = height;
            height = metrics.widthPixels;
            preauthAttributes.put(ATTRIBUTE_DEVICE_ASPECT_RATIO, (height / width));
        }

        String geoRegion = W2ComponentProvider.get()
                .provideUserCenter()
                .getUserPreferences()
                .getGeoRegion();

        if (!TextUtils.isEmpty(geoRegion)) {
            preauthAttributes.put(ATTRIBUTE_DEVICE_COUNTRY, geoRegion.toLowerCase(Locale.ENGLISH));
        }

        preauthAttributes.put(ATTRIBUTE_DEVICE_LANGUAGE, LocalizationManager.getDeviceDefaultGameLanguage().toLanguageAndCountryCode());

        // SDK_INT is the numeric API level, stored as an Integer rather than a release name.
        preauthAttributes.put(ATTRIBUTE_OS_VERSION, android.os.Build.VERSION.SDK_INT);
        preauthAttributes.put("request.custom.client_language", LocalizationManager.getDeviceUIGameLanguageCode());
        preauthAttributes.put("request.custom.num_your_turn_games", yourTurnGameCount);

        return preauthAttributes;
    }

    /**
     * Entries keep insertion order and repeats stay. The list includes
     * Words3EOSOptimizations.ONBOARDING_OPTIMIZATION, which the post-auth list in
     * Words3EOSOptimizations also contains, and wwf3_personal_goal_list, which the warm-launch
     * list here also requests.
     */
    public static ArrayList<String> getPostAuthEOSOptimizations() {
        ArrayList<String> experiments = new ArrayList<>();
        // Inside this class the WordsEOSOptimizations. qualifier changes nothing: qualified and
        // bare entries read the same static constants.
        experiments.add(WordsEOSOptimizations.ZADE_BANNER_HIDDEN_LOAD);
        experiments.add(WordsEOSOptimizations.ZADE_BANNER_IMPROVEMENTS);
        experiments.add(ZADE_EXPIRATION_RETRY);
        experiments.add(WordsEOSOptimizations.MOAT);
        experiments.add(WordsEOSOptimizations.SMS_INVITE);
        experiments.add(WordsEOSOptimizations.HEATMAP_OPTIMIZATION);
        experiments.add(WordsEOSOptimizations.VISION_OPTIMIZATION);
        experiments.add(WordsEOSOptimizations.PRESTITIAL_OPTIMIZATION);
        experiments.add(WordsEOSOptimizations.RICH_NOTIFICATIONS_OPTIMIZATION);
        experiments.add(WordsEOSOptimizations.ZADE_TRACKING_OPTIMIZATION);
        experiments.add(WordsEOSOptimizations.ZADE_MEDIATOR);
        experiments.add(WordsEOSOptimizations.ZADE_BANNER);
        experiments.add(WordsEOSOptimizations.ZADE_INTERSTITIAL);
        experiments.add(WordsEOSOptimizations.ZADE_CONTINUE_LOADING);

        experiments.add(WordsEOSOptimizations.ZADE_PREINIT_AD_SDKS);
        experiments.add(WordsEOSOptimizations.AMAZON_HEADER_PREBID);
        experiments.add(WordsEOSOptimizations.MOPUB_PREINITIALIZATION);
        experiments.add(WordsEOSOptimizations.OPTIMIZATION_GAMEBOARD_DEBUG);
        experiments.add(WordsEOSOptimizations.OPTIMIZATION_SHOW_AD_BEFORE_EOG);

        // Names without a constant are written as literals, so a search for the string is the only
        // way to find every use.
        experiments.add("wwf3_referral_sender_v3");
        experiments.add("wwf3_referral_recipient_v3");
        experiments.add("wwf3_rn_referral");

        experiments.add(WordsEOSOptimizations.MOTD_EOS_EXPERIMENT);
        experiments.add("wwf2_entry_notif_v2_1");
        experiments.add(WordsEOSOptimizations.FULL_GAMELIST_GAMEBOARD_SIMULATION);
        experiments.add("wwf2_reconcile_games");
        experiments.add("wwf2_compliance");

        experiments.add(WordsEOSOptimizations.WOTD_LOCAL_NOTIF_EOS_EXPIERMENT);
        experiments.add(Words3EOSOptimizations.ONBOARDING_OPTIMIZATION);
        experiments.add(WordsEOSOptimizations.ACHIEVEMENTS_OPTIMIZATION);

        experiments.add(WORD_FINDER_OPTIMIZATION);
        experiments.add(WORD_FINDER_TUNING_OPTIMIZATION);

        experiments.add("wwf3_rn_solochallenge");
        experiments.add("wwf3_rn_inline_notifs");
        experiments.add("wwf3_personal_goal_list");
        experiments.add("wwf3_zis_security_challenge");

        return experiments;
    }

    /**
     * Warm launch requests only wwf3_personal_goal_list, which the post-auth list also contains;
     * it is a literal in both places, so the two must change together.
     */
    public static ArrayList<String> getWarmLaunchEOSOptimizations(){
        ArrayList<String> warmLaunchOptimizations = new ArrayList<>();
        warmLaunchOptimizations.add("wwf3_personal_goal_list");
        return warmLaunchOptimizations;
    }
}
