// Stand-in for SafeDK's runtime (not served by any registry): hands out the running application's context.
package com.safedk.android;

import android.content.Context;

public class SafeDK {
    private static final SafeDK INSTANCE = new SafeDK();

    public static SafeDK getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
