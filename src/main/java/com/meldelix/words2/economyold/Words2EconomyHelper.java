package com.meldelix.words2.economyold;

/**
 * Connection state of the legacy in-app billing service. This build has no legacy billing
 * service, so it never starts.
 */
public class Words2EconomyHelper {
    private boolean started;
    private boolean timersEnabled;

    public boolean hasStarted() {
        return started;
    }

    /** Timers run only while started; with no service there are none to run. */
    public void reenableTimers() {
        timersEnabled = started;
    }

    public void disableTimers() {
        timersEnabled = false;
    }
}
