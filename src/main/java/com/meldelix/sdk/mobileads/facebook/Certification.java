/*
 * Holds one constant string naming this adapter's jar and the library versions it lists.
 */
package com.meldelix.sdk.mobileads.facebook;

public class Certification {
    public static final String certification = "<certification> " +
            "(mopubintegration-facebook.jar) " +
            "Facebook Ad Network: 4.99.1, " +
            "ZADE: 6.1.5, " +
            "MoPub: 5.2.0";
}
