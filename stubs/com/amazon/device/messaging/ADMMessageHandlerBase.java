// Stand-in for Amazon Device Messaging's message handler (no registry serves it): an IntentService that hands
// registration and message intents to the subclass's callbacks.
package com.amazon.device.messaging;

import android.app.IntentService;
import android.content.Intent;

/**
 * Sends each non-null intent to exactly one callback, checking its extras in order: error, then
 * unregistered, then registration_id; any other intent goes to onMessage.
 */
public abstract class ADMMessageHandlerBase extends IntentService {
    protected ADMMessageHandlerBase(String name) {
        super(name);
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String error = intent.getStringExtra("error");
        String registrationId = intent.getStringExtra("registration_id");
        String unregistered = intent.getStringExtra("unregistered");
        if (error != null) {
            onRegistrationError(error);
        } else if (unregistered != null) {
            onUnregistered(unregistered);
        } else if (registrationId != null) {
            onRegistered(registrationId);
        } else {
            onMessage(intent);
        }
    }

    protected abstract void onMessage(Intent intent);

    protected abstract void onRegistrationError(String error);

    protected abstract void onRegistered(String registrationId);

    protected abstract void onUnregistered(String registrationId);
}
