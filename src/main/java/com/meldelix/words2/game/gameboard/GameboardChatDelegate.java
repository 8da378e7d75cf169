/*
 * Pushes chat changes to the game board. When listening, it receives four chat event types from
 * the shared EventBus and, if the current activity says chat notifications should update, asks the
 * native side to refresh them. The listening flag keeps startListening from registering twice.
 * shutdown and stopListening remove every registration for this handler.
 */
package com.meldelix.words2.game.gameboard;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.jni.Words2Callbacks;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.cocos2dx.lib.Cocos2dxHelper;

@Singleton
public class GameboardChatDelegate implements IEventHandler {

  private boolean listening;

  @Inject
  public GameboardChatDelegate() {
    listening = false;
  }

  public void initialize() {
  }

  public void shutdown() {
    stopListening();
  }

  public void startListening() {
    if (listening) {
      return;
    }
    // Register for events
    EventBus.getInstance().registerEvent(Event.Type.CHAT_MESSAGE_RECEIVED, this);
    EventBus.getInstance().registerEvent(Event.Type.CHAT_MESSAGE_SENT, this);
    EventBus.getInstance().registerEvent(Event.Type.CHAT_MESSAGES_READ, this);
    EventBus.getInstance().registerEvent(Event.Type.CHAT_MESSAGES_CLEARED, this);
    listening = true;
  }

  public void stopListening() {
    // Deregisters the handler as a whole, so it is safe to call even when not listening.
    EventBus.getInstance().deregisterHandler(this);
    listening = false;
  }

  @Override
  public void onEventDispatched(Event event) {
    // The cast assumes the Cocos activity is a Words2UXActivity. No activity, for example before
    // the board exists, means the event is ignored.
    Words2UXActivity activity = (Words2UXActivity) Cocos2dxHelper.getActivity();
    if (activity == null) {
      return;
    }

    switch (event.getEventType()) {
      case CHAT_MESSAGE_RECEIVED:
      case CHAT_MESSAGE_SENT:
      case CHAT_MESSAGES_READ:
      case CHAT_MESSAGES_CLEARED:
        if (!activity.shouldUpdateChatNotifications()) {
          return;
        }

        try {
          // Its result is not used. If it throws, updateChatNotifications is skipped and the
          // exception goes to the application's logger.
          Words2Application.getInstance().getGameCenter().getCurrentGameId();
          Words2Callbacks.updateChatNotifications();
        } catch (Exception e) {
          Words2Application.getInstance().caughtException(e);
        }
        break;
    }
  }
}
