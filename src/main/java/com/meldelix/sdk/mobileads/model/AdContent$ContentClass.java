package com.meldelix.sdk.mobileads.model;

public enum AdContent$ContentClass {
    CONTENT("content"),
    BRANDED_ASSET("brandedAsset"),

    /** Third-party ad networks */
    THIRDPARTY("thirdParty"),
    UNSUPPORTED("unsupported"),
    /**
     * The semicolon ends the constant list before the static lookup method.
     */
    ;

    /**
     * Get the ContentClass descriptor whose value matches the given jsonValue string, in a
     * case-insensitive manner.
     *
     * @param jsonValue the json string value for a ContentClass enum in the UI JSON spec;
     *            if null, UNSUPPORTED is returned
     * @return the ContentClass whose value matches (or UNSUPPORTED if none match)
     */
    public static AdContent$ContentClass getContentClassForJsonValue(final String jsonValue) {
        for (AdContent$ContentClass contentClass : AdContent$ContentClass.values()) {
            // equalsIgnoreCase returns false for null, so a null jsonValue falls through to
            // UNSUPPORTED. The input "unsupported" also maps to UNSUPPORTED.
            if (contentClass.mJsonValue.equalsIgnoreCase(jsonValue)) {
                return contentClass;
            }
        }
        return UNSUPPORTED;
    }

    private final String mJsonValue;

    private AdContent$ContentClass(final String jsonValue) {
        mJsonValue = jsonValue;
    }

    /**
     * @return the value of this object as described in the UI JSON spec
     */
    public final String getJsonValue() {
        return mJsonValue;
    }

}
