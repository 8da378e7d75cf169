/*
 * Maps the subtab names sent with store packages to subtabs and their section-header string
 * resources. The names follow the form tab_N_tab_sub_M, and fromString falls back to INVALID for
 * anything not listed, so lookups never return null.
 */
package com.meldelix.wfframework.economy;

import android.support.annotation.StringRes;

import com.meldelix.wfframework.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum StoreSubtab {
    /**
     * -1 is not a valid string resource, so callers must check for INVALID (and BUNDLES, which has no header string) before using
     * getDisplayName.
     */
    INVALID          ("",                       -1),
    SWAP_PLUS        ("tab_1_tab_sub_0",        R.string.section_header_swap_plus),
    HINDSIGHT        ("tab_1_tab_sub_1",        R.string.section_header_hindsight),
    WORD_RADAR       ("tab_1_tab_sub_2",        R.string.section_header_word_radar),
    PROFILE_FRAMES   ("tab_2_tab_sub_1",        R.string.section_header_profile_frames),
    COINS            ("tab_3_tab_sub_1",        R.string.section_header_coins),
    BUNDLES          ("tab_4_tab_sub_1",        -1);

    private final String mSubtabName;
    private final @StringRes int mDisplayName;

    StoreSubtab(String subtabName, @StringRes int displayName) {
        mSubtabName = subtabName;
        mDisplayName = displayName;
    }

    public final String getSubtabName() {
        return mSubtabName;
    }

    public final @StringRes int getDisplayName() {
        return mDisplayName;
    }

    /**
     * Read-only after the static block fills it from every constant, INVALID's empty name
     * included, so fromString("") also yields INVALID.
     */
    private static final Map<String, StoreSubtab> subtabsByName;

    static {
        Map<String, StoreSubtab> map = new HashMap<>();
        for (StoreSubtab subtab : StoreSubtab.values()) {
            map.put(subtab.getSubtabName(), subtab);
        }
        subtabsByName = Collections.unmodifiableMap(map);
    }

    /**
     * Example: "tab_3_tab_sub_1" gives COINS, while "tab_3_tab_sub_9" or null gives INVALID.
     */
    public static StoreSubtab fromString(final String name) {
        StoreSubtab tab = subtabsByName.get(name);
        return tab != null ? tab : INVALID;
    }
}
