/*
 * Supplies the optimization names and extra request attributes for three phases: pre-auth,
 * post-auth and warm launch. Each call builds a new mutable map or list, so a caller can add to
 * the result without changing what later calls return. Only the post-auth list has entries; every
 * other method returns an empty collection.
 */
package com.meldelix.words2.eos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Words2EOSOptimizations {
    public static Map<String, Object> getPreAuthEOSAttributes() {
        return new HashMap<>();
    }

    public static ArrayList<String> getPreAuthEOSOptimizations() {
        return new ArrayList<>();
    }

    public static Map<String, Object> getPostAuthEOSAttributes() {
        return new HashMap<>();
    }

    public static ArrayList<String> getPostAuthEOSOptimizations() {
        // EntryNotifEOSConfig and EventChallengeConfig look up "wwf2_entry_notif_v2_1" and
        // "wwf2_events" by these same strings, so renaming one here needs the same change there.
        ArrayList<String> eosOptimization = new ArrayList<>();
        eosOptimization.add("wwf2_currency_boosts");
        eosOptimization.add("wwf2_returner_ux_android");
        eosOptimization.add("wwf2_events");
        eosOptimization.add("wwf2_migration_new_sku_dialog");
        eosOptimization.add("wwf3_migration");
        eosOptimization.add("wwf2_entry_notif_v2_1");
        eosOptimization.add("wwf2_app_tracking");

        return eosOptimization;
    }

    public static Map<String, Object> getWarmLaunchEOSAttributes() {
        return new HashMap<>();
    }

    public static ArrayList<String> getWarmLaunchEOSOptimizations() {
        return new ArrayList<>();
    }
}
