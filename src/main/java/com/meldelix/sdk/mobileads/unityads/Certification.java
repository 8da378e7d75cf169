/*
 * Holds one constant string naming this package's archive and the library versions it lists.
 */
package com.meldelix.sdk.mobileads.unityads;

public class Certification {
    public static final String certification = "<certification> " +
            "(unity-ads.aar) " +
            "UnityAds: 2.2.0, " +
            "ZADE: 6.1.5, " +
            "MoPub: 5.2.0";
}
