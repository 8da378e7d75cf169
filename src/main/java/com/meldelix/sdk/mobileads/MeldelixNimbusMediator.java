/*
 * Switches test mode in the Nimbus adapter configuration by reflection; if the class or method is
 * unavailable, it only logs.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.util.AdLog;

import java.lang.reflect.Method;

public class MeldelixNimbusMediator {

    static final String NIMBUS_ADAPTER_CONFIGURATION_CLASS_NAME = "com.mopub.mobileads.NimbusAdapterConfiguration";
    static final String NIMBUS_SET_TOGGLE_TEST_MODE_METHOD_NAME = "setToggleTestMode";

    private static final String LOG_TAG = MeldelixNimbusMediator.class.getSimpleName();

    public static void toggleNimbusTestMode(boolean enableTestMode) {

        try {
            Class<?> clazz = Class.forName(NIMBUS_ADAPTER_CONFIGURATION_CLASS_NAME);

            // getDeclaredMethod finds only a method declared on that class itself, and the null
            // receiver means the method must be static.
            Method toggleTestMode =
                    clazz.getDeclaredMethod(NIMBUS_SET_TOGGLE_TEST_MODE_METHOD_NAME, boolean.class);
            toggleTestMode.invoke( null, enableTestMode);
        } catch (Exception e) {
            if (AdLog.isEnabled()) {
                AdLog.e(LOG_TAG, "Failed to enable Nimbus test Mode " + e.getMessage());
            }
        }
    }
}
