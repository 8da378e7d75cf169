/*
 * Maps the tab names sent with store packages, and zero-based tab positions, to store tabs, each
 * carrying a tracking string. Both lookups return INVALID instead of null for anything unknown.
 */
package com.meldelix.wfframework.economy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum StoreTabEnum {
    INVALID      (0, ""),
    POWERUP      ("tab_1", "boosts"),
    PREMIUM      ("tab_2", "expressions"),
    COINS        ("tab_3", "coins"),
    BUNDLES      ("tab_4", "bundles");

    private String mTabName;
    private String mZTrackString;

    StoreTabEnum(String uniqueName, String zTrackString) {
        mTabName = uniqueName;
        mZTrackString = zTrackString;
    }

    /**
     * Used only by INVALID: the position is ignored, the given string becomes the tab name, and
     * the tracking string is null.
     */
    StoreTabEnum(int position, String uniqueName) {
        this(uniqueName, null);
    }

    public final String getTabName() {
        return mTabName;
    }

    public final String getZTrackString() {
        return mZTrackString;
    }

    private static final Map<String, StoreTabEnum> tabsByName;

    static {
        Map<String, StoreTabEnum> map = new HashMap<>();
        for (StoreTabEnum tab : StoreTabEnum.values()) {
            // The first value is the invalid tab (""); leave it out of the lookup
            if (tab != INVALID) {
                map.put(tab.getTabName(), tab);
            }
        }
        tabsByName = Collections.unmodifiableMap(map);
    }

    /**
     * Example: "tab_3" gives COINS, while "tab_9", "" or null gives INVALID.
     */
    public static StoreTabEnum fromString(final String uniqueName) {
        StoreTabEnum tab = tabsByName.get(uniqueName);
        return tab != null ? tab : INVALID;
    }

    // Maps a zero-based index onto the tabs after INVALID
    public static StoreTabEnum fromIndex(final int position) {
        StoreTabEnum tab = INVALID;
        StoreTabEnum[] tabs = StoreTabEnum.values();
        // Add 1 because the first value is INVALID ("")
        int mappedPosition = position + 1;
        // With four real tabs the valid positions are 0 to 3. Position 0 maps to index 1, POWERUP,
        // and 3 maps to BUNDLES; 4 or -1 leaves INVALID.
        if (position >= 0 && position < (tabs.length - 1)) {
            tab = tabs[mappedPosition];
        }
        return tab;
    }
}
