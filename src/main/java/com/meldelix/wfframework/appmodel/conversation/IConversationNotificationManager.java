/*
 * Declares one hook that receives a conversation notification as an Android Intent.
 */
package com.meldelix.wfframework.appmodel.conversation;

import android.content.Intent;

public interface IConversationNotificationManager {

    void handleConversationNotification(Intent intent);

}
