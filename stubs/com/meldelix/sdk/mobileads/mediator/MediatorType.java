// Stands in for the ad engine's MediatorType: the mediation SDK an ad slot runs through.
package com.meldelix.sdk.mobileads.mediator;

public enum MediatorType {
    MOPUB,
    APPLOVIN;

    public boolean isAppLovin() {
        return this == APPLOVIN;
    }
}
