/*
 * Builds the request inputs for the base game's optimizations: empty pre-auth and warm-launch
 * attribute maps, a post-auth attribute map filled from live app state, and fixed name lists.
 * getPostAuthEOSAttributes reads the active game count, the Facebook session, the last discover
 * create type, the screen size, the region and the default game language at call time, so its
 * result can differ between calls. The name lists stay the same on every call. Every method
 * returns a new collection.
 */
package com.meldelix.words2.eos;

import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WordsEOSOptimizations {
    public static Map<String, Object> getPreAuthEosAttributes() {
        return new HashMap<>();
    }

    public static ArrayList<String> getPreAuthEOSOptimizations() {
        return new ArrayList<>();
    }

    /**
     * Besides building the map, this hands the three discover inputs to DiscoverManager before
     * filling the map, so that manager and the request are given the same values.
     */
    public static Map<String, Object> getPostAuthEOSAttributes() {
        Map<String, Object> eosAttributes = new HashMap<>();

        // Inputs to EOS request for num_active_games, last_discover_match, fb_connect
        int numActiveGames = Words2Application.getInstance().getGameCenter().getActiveGames();
        boolean fbConnected = W2ComponentProvider.get().provideFacebookManager().isSessionValid();
        String lastCreateType = DiscoverManager.getInstance().getLastCreateType();
        DiscoverManager.getInstance().setEosInputs(numActiveGames, fbConnected, lastCreateType);

        eosAttributes.put("request.custom.num_active_games", numActiveGames);
        eosAttributes.put("request.custom.num_active_games", numActiveGames);
        eosAttributes.put("request.custom.fb_connect", fbConnected);
        // lastCreateType is stored as returned; HashMap permits null values, so this key is
        // present even when getLastCreateType returns null.
        eosAttributes.put("request.custom.last_discover_match", lastCreateType);

        // Aspect Ratio
        DisplayMetrics displayMetrics = Words2Application.getInstance().getResources().getDisplayMetrics();
        // heightPixels and widthPixels are ints; holding them as float makes the division below
        // floating-point instead of truncating, e.g. 1920 / 1080 gives about 1.778 rather than 1.
        float screenHeight = displayMetrics.heightPixels;
        float screenWidth = displayMetrics.widthPixels;
        float aspectRatio;
        // Longer side divided by shorter side, so the ratio is never below 1.0.
        if (screenHeight > screenWidth) {
            // Portrait: e.g. 2220 high by 1080 wide gives about 2.056.
            aspectRatio = screenHeight / screenWidth;
        } else {
            // Landscape or square: a square screen gives exactly 1.0. With float operands, a
            // zero-length side yields Infinity or NaN rather than throwing.
            aspectRatio = screenWidth / screenHeight;
        }
        eosAttributes.put("request.custom.aspectRatio", aspectRatio);

        // Country and Language
        String country = WFComponentProvider.get().provideUserCenter().getUserPreferences().getGeoRegion();
        // TextUtils.isEmpty is true for both null and "", so in either case the country key is
        // left out entirely instead of being sent empty.
        if (!TextUtils.isEmpty(country)) {
            // Locale.ENGLISH makes the lowercasing independent of the device locale; under Turkish
            // rules, for example, "I" would become a dotless i.
            eosAttributes.put("request.custom.country", country.toLowerCase(Locale.ENGLISH));
        }
        // Unlike country, the language key is always set.
        eosAttributes.put("request.custom.language",  LocalizationManager.getDeviceDefaultGameLanguage().toLanguageAndCountryCode());

        return eosAttributes;
    }

    /**
     * Returns the post-auth names in insertion order. BrandedSoloPlayEOSConfig,
     * CommsChannelEOSConfig and EventChallengeConfig look up "wwf2_branded_soloplay",
     * "wwf2_commschannel", "wwf2_loc_commschannel" and "wwf2_events" by these same strings, so a
     * rename has to be made in both places.
     */
    public static ArrayList<String> getPostAuthEOSOptimizations() {
        ArrayList<String> eosOptimization = new ArrayList<>();
        // Ads related optimizations
        eosOptimization.add("wwf2_native_lobby_ads");
        eosOptimization.add("wwf2_mopub_improvements");
        eosOptimization.add("wwf2_zade_banner_hidden_load");
        eosOptimization.add("wwf2_banner_improvements");
        eosOptimization.add("wwf2_interstitial_showprecachedonly");
        eosOptimization.add("wwf2_interstitial_continue_loading");
        eosOptimization.add("wwf2_moat_support");

        // Discover
        eosOptimization.add("wwf2_eng_discover");
        eosOptimization.add("wwf2_loc_discover");
        eosOptimization.add("wwf2_sms_invite");

        eosOptimization.add("wwf2_gb_celebratory_moment");
        eosOptimization.add("wwf2_hindsight_v3");
        eosOptimization.add("wwf2_heat_map");

        eosOptimization.add("wwf2_noturn_ux");

        eosOptimization.add("wwf2_prestitial");

        // Weekly Challenge
        eosOptimization.add("wwf2_weekly_challenge");

        // Weekly Challenge Badges
        eosOptimization.add("wwf2_weekly_challenge_badges");

        // discover on react
        eosOptimization.add("wwf2_react_discover");

        // reactivation
        eosOptimization.add("wwf2_create_game_contacts");
        eosOptimization.add("wwf2_badge_friendslist_ordering");
        eosOptimization.add("wwf2_afterturn_lapser_invite");
        eosOptimization.add("wwf2_lapser_create_invite");
        eosOptimization.add("wwf2_create_badge_friendslist");

        //android rich notifs
        eosOptimization.add("wwf2_android_rich_notifs");

        // referrals
        eosOptimization.add("wwf2_referrals_events");

        // zade tracking
        eosOptimization.add("wwf2_zade_tracking");

        // zade mediator
        eosOptimization.add("wwf2_zade_mediator");

        // android amazon prebid
        eosOptimization.add(("wwf2_amazon_prebid"));

        // "wwf2_economy_sources" is also the only name in the warm-launch list below.
        eosOptimization.add("wwf2_economy_sources");

        // Cross promo
        eosOptimization.add("wwf2_xpromo_client");

        // newwords_rate_this_app
        eosOptimization.add("newwords_rate_this_app");

        // Gameboard tech and debug
        eosOptimization.add("wwf2_gameboard_tech");
        eosOptimization.add("wwf2_gameboard_debug");

        // Wordstrength
        eosOptimization.add("wwf2_wordstrength");
        // Show an ad before the endgame dialog.
        eosOptimization.add("wwf2_show_ad_before_eog");
        //Referral sender
        eosOptimization.add("wwf2_referral_sender_v2");
        //Referral recipient
        eosOptimization.add("wwf2_referral_recipient_v2");
        //Economy clickable banner
        eosOptimization.add("wwf2_economy_banner");

        //Branded Solo Play
        eosOptimization.add("wwf2_branded_soloplay");

        // CommsChannel
        eosOptimization.add("wwf2_commschannel");

        // LocCommsChannel
        eosOptimization.add("wwf2_loc_commschannel");

        // TOS Update
        eosOptimization.add("wwf2_tos_update");

        // MOTD
        eosOptimization.add("wwf2_motd");

        // Events
        eosOptimization.add("wwf2_events");

        return eosOptimization;
    }

    public static Map<String, Object> getWarmLaunchEOSAttributes() {
        return new HashMap<>();
    }

    /**
     * On a warm launch, only the economy sources optimization is asked for again.
     */
    public static ArrayList<String> getWarmLaunchEOSOptimizations() {
        ArrayList<String> eosOptimization = new ArrayList<>();
        eosOptimization.add("wwf2_economy_sources");
        return eosOptimization;
    }
}
