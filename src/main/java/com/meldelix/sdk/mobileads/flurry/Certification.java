/*
 * Holds one constant string naming this adapter's jar and the library versions it lists.
 */
package com.meldelix.sdk.mobileads.flurry;

public class Certification {
    public static final String certification = "<certification> " +
            "(mopubintegration-flurry.jar) " +
            "Flurry: 6.5.0, " +
            "ZADE: 6.1.5, " +
            "MoPub: 5.2.0";
}
