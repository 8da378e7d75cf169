package com.meldelix.sdk.mobileads.model;

/**
 * What type of progress indicator should be displayed.
 */
public enum AdContent$ProgressType {
    /**
     * The uppercase value still matches "timer", because lookup ignores case.
     */
    TIMER("TIMER"),
    POWER_BAR("powerBar"),
    NONE("none");

    /**
     * Get the ProgressType enum whose value matches the given jsonValue string, in a
     * case-insensitive manner.
     *
     * @param jsonValue the json string value for an enum in the UI JSON spec
     * @return the ProgressType (or the default, {@link AdContent$ProgressType#NONE}, if none match)
     */
    public static AdContent$ProgressType getProgressTypeForJsonValue(final String jsonValue) {
        for (AdContent$ProgressType output : AdContent$ProgressType.values()) {
            if (output.mJsonValue.equalsIgnoreCase(jsonValue)) {
                return output;
            }
        }
        // A null or unrecognised value means no progress indicator is shown.
        return NONE; // default
    }

    private final String mJsonValue;

    private AdContent$ProgressType(final String jsonValue) {
        mJsonValue = jsonValue;
    }

    /**
     * @return the value of this object as described in the UI JSON spec
     */
    public final String getJsonValue() {
        return mJsonValue;
    }
}
