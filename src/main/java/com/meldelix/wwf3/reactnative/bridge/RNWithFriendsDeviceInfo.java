/*
 * Supplies React Native JavaScript with device values as module constants: the advertising
 * identifier, the value of the isTablet boolean resource, and a timestamp taken when the constants
 * are built.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.W3ComponentProvider;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.meldelix.wwf3.R;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class RNWithFriendsDeviceInfo extends ReactContextBaseJavaModule {
    @Inject Words2Application mApplication;

    public RNWithFriendsDeviceInfo(ReactApplicationContext reactContext) {
        super(reactContext);
        W3ComponentProvider.get().inject(this);
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> constants = new HashMap<>();

        // Stays the empty string when the identifier lookup throws, so the key is present in every
        // returned map.
        String advertisingIdentifier = "";
        try {
            advertisingIdentifier = AdvertisingIdClient.getAdvertisingIdInfo(getReactApplicationContext()).getId();
        } catch (Exception ex) {}
        constants.put("advertisingIdentifier", advertisingIdentifier);
        constants.put("isTablet", mApplication.getResources().getBoolean(R.bool.isTablet));
        // Milliseconds since the epoch, read when getConstants runs rather than when the process
        // started.
        constants.put("appStartTime", System.currentTimeMillis());
        return constants;
    }

    @Override
    public String getName() {
        return "RNWithFriendsDeviceInfo";
    }
}
