package com.meldelix.MeldelixUnityActivity;

/**
 * Resource references for the plugin
 */
public final class R {
    private R() {
    }

    public static final class drawable {
        public static int android_icon = 2131230852;
        private drawable() {
        }
    }

    public static final class xml {
        public static int authenticator = 2132148226;
        private xml() {
        }
    }
}
