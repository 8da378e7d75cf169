/*
 * Gives the same pre-auth, post-auth and warm-launch set of lookups as the other optimization
 * classes in this package, with a fresh collection on each call. All three attribute maps are
 * empty. The post-auth list holds twelve names and the warm-launch list holds one.
 */
package com.meldelix.words2.eos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Words3EOSOptimizations {
    /**
     * Spelled with "Eos" here and in WordsEOSOptimizations but "EOS" in Words2EOSOptimizations, so
     * a caller must use each class's exact method name.
     */
    public static Map<String, Object> getPreAuthEosAttributes() {
        return new HashMap<>();
    }

    public static ArrayList<String> getPreAuthEOSOptimizations() {
        return new ArrayList<>();
    }

    public static Map<String, Object> getPostAuthEOSAttributes() {
        return new HashMap<>();
    }

    public static ArrayList<String> getPostAuthEOSOptimizations() {
        ArrayList<String> eosOptimization = new ArrayList<>();
        eosOptimization.add("wwf2_persona_picker");
        eosOptimization.add("wwf3_feature_carousel");
        eosOptimization.add("wwf3_social");
        eosOptimization.add("wwf3_create_game_button");
        eosOptimization.add("wwf3_hud");
        eosOptimization.add("wwf3_solo_series_behavior");
        eosOptimization.add("wwf3_tvt");
        eosOptimization.add("wwf3_gameboard_footer");
        eosOptimization.add("wwf3_mystery_box_solo_series");
        eosOptimization.add("wwf3_daily_drip");
        eosOptimization.add("wwf3_fab");
        eosOptimization.add("wwf3_quality_of_service");
        return eosOptimization;
    }

    public static Map<String, Object> getWarmLaunchEOSAttributes() {
        return new HashMap<>();
    }

    public static ArrayList<String> getWarmLaunchEOSOptimizations() {
        // "wwf3_quality_of_service" is also in the post-auth list, so it is asked for again on a
        // warm launch.
        ArrayList<String> eosOptimization = new ArrayList<>();
        eosOptimization.add("wwf3_quality_of_service");
        return eosOptimization;
    }
}
