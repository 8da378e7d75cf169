package com.meldelix.wfframework;

/**
 * Holds the framework component the application builds at start.
 */
public class WFComponentProvider {
    private static WFDxComponent component;

    public static void init(WFDxComponent wfComponent) {
        component = wfComponent;
    }

    /**
     * Null until init has run.
     */
    public static WFDxComponent get() {
        return component;
    }
}
