/*
 * Holds one constant string naming this adapter's jar and the library versions it lists.
 */
package com.meldelix.sdk.mobileads.applovin;

public class Certification {
    public static final String certification = "<certification> " +
            "(mopubintegration-applovin.jar) " +
            "AppLovin: 8.0.2, " +
            "ZADE: 6.1.5, " +
            "MoPub: 5.2.0";
}
