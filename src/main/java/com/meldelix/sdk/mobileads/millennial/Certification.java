/*
 * Holds one constant string naming this adapter's jar and the library versions it lists.
 */
package com.meldelix.sdk.mobileads.millennial;

public class Certification {
    public static final String certification = "<certification> " +
            "(mopubintegration-millennial.jar) " +
            "Millennial: 6.8.2, " +
            "ZADE: 6.1.5, " +
            "MoPub: 5.2.0";
}
