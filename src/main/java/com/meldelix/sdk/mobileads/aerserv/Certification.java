/*
 * Holds one constant string naming this adapter's jar and listed library versions.
 */
package com.meldelix.sdk.mobileads.aerserv;

public class Certification {
    public static final String certification = "<certification> " +
            "(mopubintegration-aerserv.jar) Aerserv: 2.43.0, ZADE: 6.1.5, MoPub: 5.2.0";
}
