package com.meldelix.wfframework.appmodel.helpshift;

import android.content.Intent;

/**
 * A single-method contract, so callers depend only on handling notification intents.
 */
public interface IHelpshiftNotificationManager {
    /** 
     * Handles an incoming Helpshift notification.
     * @param intent The intent carrying the notification
    */
   public void handleHelpshiftNotification(Intent intent);
}
