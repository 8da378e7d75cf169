/*
 * Runs the chat of each game for the player. A sent message goes to the server through the chat
 * repository and is stored there once the server answers. Messages brought by a sync are stored
 * and announced with a single CHAT_MESSAGE_RECEIVED event per batch. Deleting only hides messages
 * on this device: hidden ids are kept per game in a map here and never removed from the
 * repository. Marking read sends the signed-in user's id and the game id to the server, and the
 * answer is ignored.
 */
package com.meldelix.words2.chat.domain;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.chat.data.ChatRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The chat of the games: sends the player's messages, keeps each game's messages and marks them
 * read on the server.
 */
@Singleton
public class ChatCenter implements IChatCenter {
    /** The code of a plain text message. */
    private static final int CHAT_CODE_TEXT = 0;

    private final ILocalStorage localStorage;
    private final ChatRepository chatRepository;
    private final ExceptionLogger exceptionLogger;
    private final IUserCenter userCenter;
    private final EventBus eventBus;
    private final IFeatureManager featureManager;
    private final GameRepository gameRepository;
    private final Context context;
    /**
     * Per game, the ids hidden on this device. They are held in memory only and guarded by this
     * object's lock, like every method that touches them.
     */
    private final Map<Long, Set<Long>> deletedMessageIds = new HashMap<>();

    @Inject
    public ChatCenter(ILocalStorage localStorage, ChatRepository chatRepository, ExceptionLogger exceptionLogger,
                      IUserCenter userCenter, EventBus eventBus, IFeatureManager featureManager,
                      GameRepository gameRepository, @Named("application_context") Context context) {
        this.localStorage = localStorage;
        this.chatRepository = chatRepository;
        this.exceptionLogger = exceptionLogger;
        this.userCenter = userCenter;
        this.eventBus = eventBus;
        this.featureManager = featureManager;
        this.gameRepository = gameRepository;
        this.context = context;
    }

    /**
     * The newest maxCount messages, oldest first.
     */
    @Override
    public List<ChatMessage> getChatMessages(long gameId, int maxCount) {
        // The repository returns its own copy, so the trimming below leaves the stored messages
        // untouched.
        List<ChatMessage> messages = chatRepository.getChatMessages(gameId);
        // With 10 messages and maxCount 3, the sublist covers indices 7 to 9: the three newest,
        // still oldest first. A maxCount of 0 gives an empty list, and a negative one makes
        // subList throw.
        if (messages.size() > maxCount) {
            messages = new ArrayList<>(messages.subList(messages.size() - maxCount, messages.size()));
        }
        return messages;
    }

    @Override
    public synchronized List<Long> getDeletedMessageIDsForGame(long gameId) {
        Set<Long> ids = deletedMessageIds.get(gameId);
        // A copy of the ids in no fixed order, since they come from a HashSet, or an empty list
        // when the game has no hidden ids.
        return ids == null ? new ArrayList<Long>() : new ArrayList<>(ids);
    }

    /**
     * Hides the message on this device; the chat leaves it out from then on.
     */
    @Override
    public synchronized void markChatMessageDeleted(long gameId, long messageId) {
        Set<Long> ids = deletedMessageIds.get(gameId);
        if (ids == null) {
            ids = new HashSet<>();
            deletedMessageIds.put(gameId, ids);
        }
        // Adding the same id twice has no effect, because the ids are kept in a set.
        ids.add(messageId);
    }

    /**
     * Hides every message the game has so far.
     */
    @Override
    public synchronized void deleteAllMessages(long gameId) {
        // Only the messages held right now are hidden; messages added to the game later still
        // show. markChatMessageDeleted re-enters the lock already held here.
        for (ChatMessage message : chatRepository.getChatMessages(gameId)) {
            markChatMessageDeleted(gameId, message.getChatMessageId());
        }
    }

    /**
     * Reading one message marks its game's chat read.
     */
    @Override
    public void markChatMessageRead(ChatMessage message) throws ChatMessageNotFoundException {
        // Only the game id is sent, so the message itself is not identified to the server.
        markChatMessagesRead(message.getGameId());
    }

    /**
     * Without a signed-in player nothing is sent.
     */
    @Override
    public void markChatMessagesRead(long gameId) {
        final long userId;
        try {
            userId = userCenter.getUserId();
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
            return;
        }
        // All three callback bodies are empty; the outcome of the server call is not used here.
        chatRepository.setChatMessageRead(gameId, userId, new IRemoteServiceCallback<Void>() {
            @Override
            public void onComplete(int commandID, Void result) {
            }

            @Override
            public void onError(int commandID, RemoteServiceErrorCode errorCode, String errorMessage) {
            }

            @Override
            public void onPostExecute(int commandID, int minClientVersion, int userResultCode, boolean dbReset, boolean gdbDataReset, Void result) {
            }
        });
    }

    /**
     * The messages a sync brought (the opponent's, and this player's from other devices) join their
     * games' messages; each game's chat hears of it.
     */
    @Override
    public void addSyncedChatMessages(List<ChatMessage> messages) {
        // Null or empty input returns before the event, so no event is sent when nothing arrived.
        if (messages == null || messages.isEmpty()) {
            return;
        }
        for (ChatMessage message : messages) {
            chatRepository.addChatMessage(message);
        }
        // One event covers the whole batch. It is sent even when every message was already held
        // and nothing new was added.
        eventBus.dispatchEvent(new Event(Event.Type.CHAT_MESSAGE_RECEIVED));
    }

    /**
     * The sent message joins the game's messages once the server took it.
     */
    @Override
    public void sendChatMessage(String message, long gameId, final AppModelCallback<ChatMessage> callback,
                                final ThreadMode threadMode) throws UserNotFoundException, GameNotFoundException {
        // With no signed-in player this throws UserNotFoundException before any request is made.
        long userId = userCenter.getUserId();
        chatRepository.sendChat(message, CHAT_CODE_TEXT, userId, gameId, new IRemoteServiceCallback<ChatMessage>() {
            @Override
            public void onComplete(int commandID, final ChatMessage result) {
                // A null result is passed to the callback without being stored.
                if (result != null) {
                    chatRepository.addChatMessage(result);
                }
                // The message is stored before the callback runs, so reading the chat inside
                // onComplete already shows it.
                deliver(threadMode, () -> callback.onComplete(result));
            }

            @Override
            public void onError(int commandID, RemoteServiceErrorCode errorCode, final String errorMessage) {
                // Every server error becomes UnknownServerFailure; only the error text is passed
                // on.
                deliver(threadMode, () -> callback.onError(AppModelErrorCode.UnknownServerFailure, errorMessage));
            }

            @Override
            public void onPostExecute(int commandID, int minClientVersion, int userResultCode, boolean dbReset, boolean gdbDataReset, ChatMessage result) {
            }
        });
    }

    /**
     * BackgroundThreadCallbackToUI posts the runnable to the main looper, so it runs later on the
     * UI thread. Every other mode runs it at once on the thread that delivered the server answer.
     */
    private static void deliver(ThreadMode threadMode, Runnable runnable) {
        if (threadMode == ThreadMode.BackgroundThreadCallbackToUI) {
            new Handler(Looper.getMainLooper()).post(runnable);
        } else {
            runnable.run();
        }
    }
}
