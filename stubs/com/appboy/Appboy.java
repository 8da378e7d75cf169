// Stand-in for the Appboy (Braze) SDK entry point (not served in this version): keeps the push token the app
// registers; there is no marketing service to send it to here.
package com.appboy;

import android.content.Context;

public class Appboy {
    private static Appboy instance;
    private String pushToken;


    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public void registerAppboyPushMessages(String registrationId) {
        pushToken = registrationId;
    }
}
