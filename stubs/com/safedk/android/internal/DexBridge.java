// Stand-in for SafeDK's instrumentation bridge (not served by any registry): every SDK counts as enabled,
// so the wrapped calls run; an empty object is made only for the types a disabled SDK would be handed.
package com.safedk.android.internal;

import android.content.ContentProvider;

import java.util.HashMap;

public class DexBridge {
    public static boolean isSDKEnabled(String sdk) {
        return true;
    }

    public static boolean startMeasureIfSDKEnabled(String sdkAndMethod) {
        return true;
    }

    public static void providerOnCreateBefore(ContentProvider provider) {
    }

    public static Object generateEmptyObject(String descriptor) {
        if ("Ljava/lang/String;".equals(descriptor)) {
            return "";
        }
        if ("Ljava/util/Map;".equals(descriptor)) {
            return new HashMap<>();
        }
        return null;
    }
}
