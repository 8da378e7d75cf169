/*
 * Builds small payload maps for inline notifications and sends each one under a fixed event name
 * through the RNHelper taken from the app component. Every public method ends in send, which looks
 * that helper up again on each call.
 */
package com.meldelix.words2.reactnative;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableMap;
import com.meldelix.words2.W2ComponentProvider;

/**
 * Hands inline (in-app) notifications to React Native as events; RNHelper queues them until JS
 * can receive events.
 */
public final class RNInlineNotificationHelper {
  /**
   * JS listeners match these strings exactly, so renaming one breaks delivery of that notification
   * kind.
   */
  public static final String RN_SHOW_GAME_INLINE_NOTIF = "showGameInlineNotif";
  public static final String RN_SHOW_SC_BOT_INLINE_NOTIF = "showSoloChallengeBotInlineNotif";
  public static final String RN_SHOW_LOCAL_INLINE_NOTIF = "showLocalInlineNotif";
  public static final String RN_LOCAL_NOTIF_ACTION = "localNotifAction";

  private RNInlineNotificationHelper() {
  }

  public static void showRNGameInlineNotif(String message, long gameId, long opponentId, boolean isChat) {
    WritableMap data = new JavaOnlyMap();
    data.putString("message", message);
    // Ids go out as doubles because the map has no long type; they arrive exactly only while their
    // magnitude stays within 2^53.
    data.putDouble("gameId", gameId);
    data.putDouble("opponentId", opponentId);
    data.putBoolean("isChat", isChat);
    send(RN_SHOW_GAME_INLINE_NOTIF, data);
  }

  public static void showRNSCBotInlineNotif() {
    // Sends an empty map rather than null, so the listener gets an object for this event.
    send(RN_SHOW_SC_BOT_INLINE_NOTIF, new JavaOnlyMap());
  }

  public static void showInlineNotif(String notificationId, String prefix) {
    send(RN_SHOW_LOCAL_INLINE_NOTIF, localNotifData(notificationId, prefix));
  }

  public static void handleLocalNotifAction(String notificationId, String prefix) {
    send(RN_LOCAL_NOTIF_ACTION, localNotifData(notificationId, prefix));
  }

  private static WritableMap localNotifData(String notificationId, String prefix) {
    WritableMap data = new JavaOnlyMap();
    data.putString("notificationId", notificationId);
    data.putString("prefix", prefix);
    return data;
  }

  private static void send(String eventName, WritableMap data) {
    W2ComponentProvider.get().provideRNHelper().sendEvent(eventName, data);
  }
}
