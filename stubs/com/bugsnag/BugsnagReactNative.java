// Stand-in for bugsnag-react-native's Java side (npm ships it as source only; not built here): starts the real
// Bugsnag client; its React Native package registers nothing.
package com.bugsnag;

import android.content.Context;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Configuration;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class BugsnagReactNative {
    public static void startWithConfiguration(Context context, Configuration configuration) {
        Bugsnag.start(context, configuration);
    }

    public static ReactPackage getPackage() {
        return new ReactPackage() {
            @Override
            public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
                return Collections.emptyList();
            }

            @Override
            public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
                return Collections.emptyList();
            }
        };
    }
}
