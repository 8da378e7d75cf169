/*
 * Holds one constant string naming this adapter's jar and the library versions it lists.
 */
package com.meldelix.sdk.mobileads.admob;

public class Certification {
    public static final String certification = "<certification> " +
            "(mopubintegration-admob.jar) " +
            "Google AdMob: 15.0.1, " +
            "ZADE: 6.1.5, " +
            "MoPub: 5.2.0";
}
