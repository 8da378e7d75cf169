// Stands in for Prebid Mobile's Signals: the OpenRTB video signal values.
package org.prebid.mobile;

/**
 * Wraps each OpenRTB video signal as an int; unlike Prebid Mobile, no named constants are defined.
 */
public class Signals {
    static class SingleContainerInt {
        private final int value;

        SingleContainerInt(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class Api extends SingleContainerInt {
        public Api(int value) {
            super(value);
        }
    }

    public static class Placement extends SingleContainerInt {
        public Placement(int value) {
            super(value);
        }
    }

    public static class PlaybackMethod extends SingleContainerInt {
        public PlaybackMethod(int value) {
            super(value);
        }
    }

    public static class Protocols extends SingleContainerInt {
        public Protocols(int value) {
            super(value);
        }
    }
}
