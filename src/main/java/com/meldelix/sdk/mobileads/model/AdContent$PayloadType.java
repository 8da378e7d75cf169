package com.meldelix.sdk.mobileads.model;

/** Indicates how the ad payload string should be interpreted. */
public enum AdContent$PayloadType {
    HTML("HTML"),
    URL("URL");

    /**
     * Get the PayloadType whose value matches the given jsonValue string, in a
     * case-insensitive manner.
     *
     * @param jsonValue the json string value for an enum in the UI JSON spec
     * @return the PayloadType (or {@link AdContent$PayloadType#URL} if none match)
     */
    public static AdContent$PayloadType getPayloadTypeForJsonValue(final String jsonValue) {
        // Matching ignores case, so "html" or "Url" resolve to their constants.
        for (AdContent$PayloadType type : AdContent$PayloadType.values()) {
            if (type.mJsonValue != null
                    && type.mJsonValue.equalsIgnoreCase(jsonValue)) {
                return type;
            }
        }
        // A null or unrecognised value is treated as a URL payload.
        return URL; // default
    }

    private final String mJsonValue;

    private AdContent$PayloadType(final String jsonValue) {
        this.mJsonValue = jsonValue;
    }

    /**
     * @return the value of this object as described in the UI JSON spec
     */
    public final String getJsonValue() {
        return mJsonValue;
    }
}
