/*
 * Listens for the end of a Facebook login started from Words2UXActivity and runs the activity's
 * follow-up work. Success and failure both go through one shared finish step. That step may
 * reprocess the launch intent, broadcasts FACEBOOK_LOGIN_FINISHED on the global EventBus and
 * refreshes friend data. Only success also asks the activity to register for push notifications if
 * permitted.
 */
package com.meldelix.words2;

import android.content.Intent;
import android.os.Bundle;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.facebook.domain.FacebookListener;

final class Words2UXActivity$1 implements FacebookListener {

    final Words2UXActivity activity;

    Words2UXActivity$1(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // com.meldelix.words2.facebook.domain.FacebookListener
    public final void onSuccess() {
        // The shared finish step runs before push registration, so the login-finished event is
        // dispatched before registration is attempted.
        onFacebookLoginFinished();
        this.activity.registerPushNotificationsIfPermitted();
    }

    @Override // com.meldelix.words2.facebook.domain.FacebookListener
    public final void onFailure() {
        onFacebookLoginFinished();
    }

    // Runs after the Facebook login ends, whether it succeeded or not.
    private void onFacebookLoginFinished() {
        // The launch intent is reprocessed only while isLoggingOut is set and the intent's extras
        // are non-null; getIntent() is read once for the check and again for processing.
        if (this.activity.isLoggingOut && safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(this.activity.getIntent()) != null) {
            this.activity.processIntent(this.activity.getIntent());
        }
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.FACEBOOK_LOGIN_FINISHED));
        this.activity.refreshFriendData();
    }

    /**
     * Wraps Intent.getExtras with a debug log line. For a null intent it returns what
     * DexBridge.generateEmptyObject builds for the Bundle type instead of calling getExtras on
     * null.
     */
    public static Bundle safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getExtras()Landroid/os/Bundle;");
        if (intent == null) {
            return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
        }
        return intent.getExtras();
    }
}
