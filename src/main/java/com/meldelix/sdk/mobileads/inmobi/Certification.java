/*
 * Holds one constant string naming this adapter's jar and the library versions it lists.
 */
package com.meldelix.sdk.mobileads.inmobi;

public class Certification {
    public static final String certification = "<certification> " +
            "(mopubintegration-inmobi.jar) " +
            "InMobi: 7.2.4, " +
            "ZADE: 6.1.5, " +
            "MoPub: 5.2.0";
}
