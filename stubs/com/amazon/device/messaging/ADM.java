// Stands in for com.amazon.device.messaging.ADM (Amazon Device Messaging, not served by any registry): called members only.
package com.amazon.device.messaging;

import android.content.Context;

public class ADM {
    private final Context context;

    public ADM(Context context) {
        this.context = context;
    }

    /** No Amazon messaging service runs here, so a registration never completes. */
    public void startRegister() {
    }
}
