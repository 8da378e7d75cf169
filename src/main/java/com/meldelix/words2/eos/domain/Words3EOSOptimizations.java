/*
 * Supplies the EOS optimization keys and attribute maps for three stages: pre-auth, post-auth and
 * warm launch. Only the post-auth and warm-launch key lists have entries; the three attribute maps
 * and the pre-auth list are empty. Every call builds a new mutable collection, so a caller can
 * change its result without affecting later calls or other callers.
 */
package com.meldelix.words2.eos.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Words3EOSOptimizations {

    /**
     * Returns a new empty map each time, so callers can add attributes without sharing state.
     */
    public static Map<String, Object> getPreAuthEosAttributes() {
        return new HashMap<>();
    }

    /**
     * Empty, so nothing is requested before authentication.
     */
    public static ArrayList<String> getPreAuthEOSOptimizations() {
        return new ArrayList<>();
    }

    public static Map<String, Object> getPostAuthEOSAttributes() {
        return new HashMap<>();
    }

    /**
     * Builds thirty keys in insertion order with no duplicates. Two keys carry the wwf2 prefix,
     * and the rest use wwf3. To add or remove an optimization, edit this list.
     */
    public static ArrayList<String> getPostAuthEOSOptimizations() {
        ArrayList<String> optimizations = new ArrayList<>();

        optimizations.add("wwf2_persona_picker");
        optimizations.add("wwf3_feature_carousel");
        optimizations.add("wwf3_bonus_tags");
        optimizations.add("wwf3_store_bundles");
        optimizations.add("wwf3_social");
        optimizations.add("wwf3_create_game_button");
        optimizations.add("wwf3_hud");
        optimizations.add("wwf3_solo_series_behavior");
        optimizations.add("wwf3_solo_series_unstick");
        optimizations.add("wwf3_block_first_chat");
        optimizations.add("wwf3_tvt");
        optimizations.add("wwf3_mystery_box_solo_series");
        optimizations.add("wwf3_daily_drip");
        optimizations.add("wwf2_decline_and_block_prompt");
        optimizations.add("wwf3_fab");
        optimizations.add("wwf3_quality_of_service");
        optimizations.add("wwf3_lcm_segmentation");
        optimizations.add("wwf3_discover_opt_out");
        optimizations.add("wwf3_tvt_opt");
        optimizations.add("wwf3_theme");
        optimizations.add("wwf3_chat_v2");
        optimizations.add("wwf3_daily_goals_client");
        optimizations.add("wwf3_dailycalendar");
        optimizations.add("wwf3_tappable_friends_photo");
        optimizations.add("wwf3_streaks");
        optimizations.add("wwf3_screenshot_sharing");
        optimizations.add("wwf3_after_turn_ux");
        optimizations.add("wwf3_badge_case_filter");
        optimizations.add("wwf3_comms_channel_v2");
        optimizations.add("wwf3_events_inline");

        return optimizations;
    }

    /**
     * Returns a new empty map, like the other stages.
     */
    public static Map<String, Object> getWarmLaunchEOSAttributes() {
        return new HashMap<>();
    }

    /**
     * Requests only two keys on warm launch, and both also appear in the post-auth list.
     */
    public static ArrayList<String> getWarmLaunchEOSOptimizations() {
        ArrayList<String> optimizations = new ArrayList<>();

        optimizations.add("wwf3_quality_of_service");
        optimizations.add("wwf3_lcm_segmentation");

        return optimizations;
    }
}
