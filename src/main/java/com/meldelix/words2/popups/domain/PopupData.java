/*
 * Reads one popup's display rules from a JSON config object and exposes them through read-only
 * getters, with the popup's name passed in separately. The constructor maps the "Frequency" string
 * onto a frequency enum and reads the view cap, the cooldown and two flags, falling back to
 * defaults for absent keys.
 */
package com.meldelix.words2.popups.domain;

import org.json.JSONObject;

class PopupData
{
    private static String logTag = PopupData.class.getSimpleName();

    private final String name;
    private final PopupData$PopupFrequency frequency;
    private final int viewCap;
    private final boolean canShowNextPopUp;
    private final int cooldown;
    private boolean midnightReset;

    public String getName() {
        return this.name;
    }

    public PopupData$PopupFrequency getFrequency() {
        return this.frequency;
    }

    public int getViewCap() {
        return this.viewCap;
    }

    public int getCooldown() {
        return this.cooldown;
    }

    public boolean getCanShowNextPopUp() { return this.canShowNextPopUp; }

    public boolean resetAtMidnight() { return this.midnightReset; }

    PopupData(String name, JSONObject popupConfigJSON) {
        this.name = name;

        String frequencyStr = popupConfigJSON.optString("Frequency", "None");

        // Matching is exact and case-sensitive, so "day" or a missing key (default "None") both
        // end in NONE.
        if ("Session".equals(frequencyStr)) {
            this.frequency = PopupData$PopupFrequency.SESSION;
        } else if ("Day".equals(frequencyStr)) {
            this.frequency = PopupData$PopupFrequency.DAY;
        } else if ("Week".equals(frequencyStr)) {
            this.frequency = PopupData$PopupFrequency.WEEK;
        } else if ("LifeTime".equals(frequencyStr)) {
            this.frequency = PopupData$PopupFrequency.LIFE_TIME;
        } else {
            this.frequency = PopupData$PopupFrequency.NONE;
        }

        // Missing or unparseable ViewCap and Cooldown become 0, and missing flags become false.
        this.viewCap = popupConfigJSON.optInt("ViewCap", 0x0);
        this.canShowNextPopUp = popupConfigJSON.optBoolean("CanShowNextPopUp", false);
        this.cooldown = popupConfigJSON.optInt("Cooldown", 0x0);
        this.midnightReset = popupConfigJSON.optBoolean("MidnightReset", false);
    }
}
