package com.meldelix.sdk.mobileads.googleplayservices;

import com.meldelix.sdk.mobileads.reflection.ReflectionClass;

/**
 * The Google Play services classes the proxy calls, when they are on the class path.
 */
final class GooglePlayServicesProxy$GooglePlayServicesClass {
    static final Class<?> AdvertisingIdClient =
            ReflectionClass.load("com.google.android.gms.ads.identifier.AdvertisingIdClient");
    static final Class<?> Info =
            ReflectionClass.load("com.google.android.gms.ads.identifier.AdvertisingIdClient$Info");

    private GooglePlayServicesProxy$GooglePlayServicesClass() {
    }
}
