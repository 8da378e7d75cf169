package com.meldelix.words2.economyold;

/**
 * Connection state of the legacy in-app billing service. This build has no legacy billing
 * service, so it never starts.
 */
public class Words2EconomyHelper {
    private boolean started;

    public boolean hasStarted() {
        return started;
    }
}
