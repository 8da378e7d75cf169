// Stands in for react-native-push-notification's JS delivery (npm ships it as source only): hands a received
// notification to JavaScript as a device event.
package com.dieam.reactnativepushnotification.modules;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.json.JSONObject;

public class RNPushNotificationJsDelivery {
    private final ReactApplicationContext context;

    public RNPushNotificationJsDelivery(ReactApplicationContext context) {
        this.context = context;
    }

    void notifyNotification(Bundle bundle) {
        sendEvent("remoteNotificationReceived", bundle);
    }

    void notifyContentAvailable(Bundle bundle) {
        sendEvent("remoteNotificationContentAvailable", bundle);
    }

    private void sendEvent(String eventName, Bundle bundle) {
        if (!context.hasActiveCatalystInstance()) {
            return;
        }
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                json.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (Exception ignored) {
            }
        }
        WritableMap params = Arguments.createMap();
        params.putString("dataJSON", json.toString());
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }
}
