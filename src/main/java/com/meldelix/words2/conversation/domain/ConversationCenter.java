/*
 * Coordinates chat conversations. Each public request starts an RxJava call on the repository,
 * running on the executor scheduler, and reports the outcome as a success or failure event on the
 * event bus instead of returning it. The class also listens on that bus: it stores each incoming
 * real-time message, re-dispatches it as CONVERSATION_MESSAGE_RECEIVED, and requests any messages
 * skipped between the last cached id and the new one. Mute state, availability and per-game chat
 * routing are answered at once from the repository, user center and game center. Message ids
 * hidden on this device live only in an in-memory map guarded by the instance lock.
 */
package com.meldelix.words2.conversation.domain;


import android.util.LongSparseArray;

import com.meldelix.words2.base.appmodel.AppModelCenter;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.appmodel.user.IUserCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Actions;

@Singleton
public class ConversationCenter extends AppModelCenter implements EventBus.IEventHandler, IConversationCenter {

    private boolean pendingRefresh = false;
    private ExceptionLogger exceptionLogger;
    private ConversationRepository conversationRepository;
    private EventBus eventBus;
    private IUserCenter userCenter;
    private IFeatureManager featureManager;
    private GameCenter gameCenter;
    private LongSparseArray<Boolean> mutedUserCache = new LongSparseArray<>();
    private List<Long> pendingConversationIds = new ArrayList<>();

    /**
     * Registers for three bus event types before any request can be made. It then starts one read
     * of the muted-user list: take(1) keeps only the first emission, and both the value and any
     * error go to empty actions, so the constructor never uses the result.
     */
    @Inject
    public ConversationCenter(ExceptionLogger exceptionLogger, IFeatureManager featureManager, EventBus eventBus, IUserCenter userCenter, GameCenter gameCenter, ConversationRepository conversationRepository) {

        this.exceptionLogger = exceptionLogger;
        this.featureManager = featureManager;
        this.eventBus = eventBus;
        this.userCenter = userCenter;
        this.gameCenter = gameCenter;
        this.conversationRepository = conversationRepository;

        this.eventBus.registerEvent(Event.Type.CONVERSATIONS_SYNC_FAILED, this);
        this.eventBus.registerEvent(Event.Type.CONVERSATIONS_SYNCED, this);
        this.eventBus.registerEvent(Event.Type.ZOOM_MESSAGE_RECEIVED, this);

        // Get user muted cache
        this.conversationRepository.getMutedUsers()
                .subscribeOn(W2Schedulers.executorScheduler())
                .take(1)
                .subscribe(Actions.empty(), Actions.empty());
    }

    /**
     * The lock covers only building and subscribing the call. The repository work and both
     * callbacks run later on the executor scheduler, outside the lock. Callers learn the outcome
     * only through CONVERSATIONS_SYNCED or CONVERSATIONS_SYNC_FAILED.
     */
    @Override
    public synchronized void syncConversations() {
        conversationRepository.syncConversations()
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::dispatchConversationsSynced, this::onSyncConversationsError);
    }

    private void dispatchConversationsSynced(){
        this.eventBus.dispatchEvent(new Event(Event.Type.CONVERSATIONS_SYNCED));
    }

    /**
     * The throwable is not forwarded, so the failure event carries no parameter.
     */
    private void onSyncConversationsError(Throwable e) {
        this.eventBus.dispatchEvent(new Event(Event.Type.CONVERSATIONS_SYNC_FAILED));
    }

    @Override
    public synchronized void fetchSubscribedConversations() {
        conversationRepository.getSubscribedConversations()
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::onSubscribedConversationsFetched, this::onFetchSubscribedError);
    }

    /**
     * The raw list from the repository becomes the event parameter unchanged.
     */
    private void onSubscribedConversationsFetched(List subscribed) {
        this.eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.SUBSCRIBED_CONVERSATIONS_FETCHED, subscribed));
    }

    private void onFetchSubscribedError(Throwable e) {
        this.eventBus.dispatchEvent(new Event(Event.Type.SUBSCRIBED_CONVERSATIONS_FETCH_FAILED));
    }

    @Override
    public synchronized void joinConversation(long meldelixAccountId) {
        conversationRepository.joinConversation(meldelixAccountId)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::onConversationJoined, this::onJoinConversationError);
    }

    private void onConversationJoined(Conversation conversation) {
        this.eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.CONVERSATION_JOINED, conversation));
    }

    private void onJoinConversationError(Throwable e) {
        // Unlike the other failure callbacks in this class, this one passes the throwable along as
        // the event parameter.
        this.eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.CONVERSATION_JOIN_FAILED, e));
    }

    @Override
    public synchronized void markConversationMessageRead(String conversationId, int messageId) {
        conversationRepository.markConversationMessageRead(conversationId, messageId)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::onMessageMarkedRead, this::onMarkMessageReadError);
    }

    /**
     * The updated conversation returned by the repository is dropped, and the event carries no
     * parameter.
     */
    private void onMessageMarkedRead(Conversation conversation) {
        this.eventBus.dispatchEvent(new Event(Event.Type.CONVERSATION_MESSAGE_MARKED_READ));
    }

    private void onMarkMessageReadError(Throwable e) {
        this.eventBus.dispatchEvent(new Event(Event.Type.CONVERSATION_MESSAGE_MARK_READ_FAILED));
    }

    /**
     * Returns 0 when the opponent derived from the conversation id is muted. If the opponent
     * cannot be found or the id is rejected, the exception is logged and the repository count is
     * returned, as if the user were not muted.
     */
    @Override
    public synchronized int getUnreadCount(String conversationId) {
        try {
            if (isUserMuted(ConversationUtils.getOpponentUserByConversationId(conversationId).getUserId())) {
                return 0;
            }
        } catch (UserNotFoundException | IllegalArgumentException e) {
            this.exceptionLogger.caughtException(e);
        }
        return this.conversationRepository.getUnreadCount(conversationId);
    }

    @Override
    public void onEventDispatched(Event event) {
        // CONVERSATIONS_SYNC_FAILED is also registered but reaches the default case, so nothing
        // happens for it.
        switch(event.getEventType()) {
            case CONVERSATIONS_SYNCED:
                this.pendingRefresh = true;
                break;
            case ZOOM_MESSAGE_RECEIVED:
                // The unchecked cast assumes every ZOOM_MESSAGE_RECEIVED event is a
                // ParametizedEvent carrying a Message. Any other event object with that type would
                // throw ClassCastException here.
                Message message = ((ParametizedEvent<Message>)event).getParamObject();
                if (message != null) {
                    conversationRepository.handleNewMessageFromZoom(message);
                    this.eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.CONVERSATION_MESSAGE_RECEIVED, message));
                    // Gap fill, for example: last cached id 10 and incoming id 14 request the
                    // range [11, 13]. An incoming id of 11 gives 11 > 11, which is false, so
                    // nothing is fetched.
                    int lastCachedId = conversationRepository.getLastCachedMessageID(message.getConversationId());
                    if (message != null && message.getMessageId() > lastCachedId + 1) {
                        // Fetch missing messages
                        fetchConversation(message.getConversationId(), lastCachedId + 1, message.getMessageId() - 1, -1);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passes -1 for both endId and limit, which leaves the bounds of the fetch to the repository.
     */
    @Override
    public void fetchConversation(String conversationId, int offset) {
        fetchConversation(conversationId, offset, -1, -1);
    }

    /**
     * Interval [offsetId, endId]
     */
    @Override
    public void fetchConversation(String conversationId, int offsetId, int endId, int limit) {
        List<String> idList = new ArrayList<>();
        idList.add(conversationId);
        fetchConversations(idList, offsetId, endId, limit);
    }

    /**
     * Interval [offsetId, endId]
     */
    @Override
    public synchronized void fetchConversations(List<String> conversationIds, int offsetId, int endId, int limit) {
        conversationRepository.getConversations(conversationIds, offsetId, endId, limit)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::onConversationsFetched, this::onFetchConversationsError);
    }

    /**
     * The result map is forwarded raw as the event parameter.
     */
    private void onConversationsFetched(Map conversationsResult) {
        this.eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.CONVERSATIONS_FETCHED, conversationsResult));
    }

    private void onFetchConversationsError(Throwable e) {
        this.eventBus.dispatchEvent(new Event(Event.Type.CONVERSATIONS_FETCH_FAILED));
    }

    /**
     * A lookup failure comes back as -1 and becomes an error Observable. The repository is
     * therefore never asked to mute -1, and callers see the failure in onError instead of as a
     * thrown exception.
     */
    @Override
    public Observable<List<Long>> muteUser(final long gwfId) {
        long meldelixId = resolveMeldelixAccountId(gwfId);
        if (meldelixId == -1) {
            return Observable.error(new IllegalArgumentException("User not found: " + gwfId));
        }
        return conversationRepository.muteUser(meldelixId);
    }

    @Override
    public Observable<List<Long>> unmuteUser(final long gwfId) {
        long meldelixId = resolveMeldelixAccountId(gwfId);
        if (meldelixId == -1) {
            return Observable.error(new IllegalArgumentException("User not found: " + gwfId));
        }
        return conversationRepository.unmuteUser(meldelixId);
    }

    @Override
    public boolean isUserMuted(final long mutedGwfId) {
        try {
            Conversation conversation = getConversation(ConversationUtils.generateConversationIdFromGWFID(mutedGwfId));
            if (conversation != null) {
                return conversation.isMuted();
            }
        } catch (UserNotFoundException e) {
            this.exceptionLogger.caughtException(e);
        }
        return false;
    }

    /**
     * -1 is the not-found sentinel that muteUser and unmuteUser test for.
     */
    private long resolveMeldelixAccountId(final long gwfId) {
        long mutedMeldelixId = -1;
        try {
            mutedMeldelixId = userCenter.getUser(gwfId).getMeldelixAccountId();
        } catch (UserNotFoundException e) {
            this.exceptionLogger.caughtException(e);
        }
        return mutedMeldelixId;
    }

    /**
     * isUserMuted treats a null result as not muted.
     */
    public Conversation getConversation(String conversationId) {
        return conversationRepository.getConversation(conversationId);
    }

    /**
     * Conversations are keyed by Meldelix account ids, so they work only while the current user
     * has one.
     */
    @Override
    public boolean isAvailable() {
        // A value set from the admin screen always wins. Otherwise the feature is available only
        // if the current user exists and has a Meldelix account id different from the
        // uninitialized marker.
        if (availableViaAdminPreferences != null) {
            return availableViaAdminPreferences;
        }
        try {
            return userCenter.getUser().getMeldelixAccountId() != com.meldelix.wwf3.user.data.User.UNINITIALIZED_USER_MELDELIX_ACCOUNT_ID;
        } catch (UserNotFoundException e) {
            return false;
        }
    }

    /**
     * A game's chat runs through conversations once its opponent has been seen using them.
     */
    @Override
    public boolean isGameUsingZConv(long gameId) {
        try {
            // Only these three chat states count. A missing game or a missing opponent both give
            // false instead of an exception.
            long opponentId = gameCenter.getGame(gameId).getOpponentId();
            int chatState = userCenter.getUser(opponentId).getChatFeatureState();
            return chatState == com.meldelix.wwf3.user.data.User.ChatFeatureStates.USE_ZCONVERSATION_IN_ALL_GAMES.getValue()
                    || chatState == com.meldelix.wwf3.user.data.User.ChatFeatureStates.MESSAGE_RECEIVED.getValue()
                    || chatState == com.meldelix.wwf3.user.data.User.ChatFeatureStates.CHAT_RECEIVED.getValue();
        } catch (com.meldelix.words2.game.data.GameNotFoundException | UserNotFoundException e) {
            return false;
        }
    }

    /**
     * The result arrives on the bus as SEND_CONVERSATION_MESSAGE_COMPLETED, carrying the sent
     * message, or as SEND_CONVERSATION_MESSAGE_FAILED.
     */
    public synchronized void sendMessage(String conversationId, String message, long gameId) {
        dispatchSendResult(conversationRepository.sendConversationMessage(conversationId, message, gameId),
                com.meldelix.toybox.EventBus.Event.Type.SEND_CONVERSATION_MESSAGE_COMPLETED,
                com.meldelix.toybox.EventBus.Event.Type.SEND_CONVERSATION_MESSAGE_FAILED);
    }

    public synchronized void sendSticker(String conversationId, String stickerUrl, long gameId) {
        dispatchSendResult(conversationRepository.sendConversationSticker(conversationId, stickerUrl, gameId),
                com.meldelix.toybox.EventBus.Event.Type.SEND_CONVERSATION_STICKER_COMPLETED,
                com.meldelix.toybox.EventBus.Event.Type.SEND_CONVERSATION_STICKER_FAILED);
    }

    /**
     * The success event carries the sent message as its parameter, while the failure event drops
     * the throwable. These events use the toybox event classes, not the base event bus classes the
     * rest of this class dispatches.
     */
    private void dispatchSendResult(Observable<Message> sent, com.meldelix.toybox.EventBus.Event.Type completed,
                                    com.meldelix.toybox.EventBus.Event.Type failed) {
        sent.subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(message -> eventBus.dispatchEvent(new com.meldelix.toybox.EventBus.ParametizedEvent<>(completed, message)),
                        e -> eventBus.dispatchEvent(new com.meldelix.toybox.EventBus.Event(failed)));
    }

    public List<Message> getMessages(String conversationId) {
        return conversationRepository.getMessages(conversationId);
    }

    /** Message ids hidden on this device, by conversation. */
    private final Map<String, java.util.Set<Integer>> deletedMessageIds = new java.util.HashMap<>();

    /**
     * Returns a fresh copy, so callers cannot change the stored set. Order follows the HashSet and
     * is not sorted; an unknown conversation gives an empty list, not null.
     */
    public synchronized List<Integer> getDeletedMessageIDsForConversation(String conversationId) {
        java.util.Set<Integer> ids = deletedMessageIds.get(conversationId);
        return ids == null ? new ArrayList<Integer>() : new ArrayList<>(ids);
    }

    /**
     * Hides the message on this device; the chat leaves it out from then on.
     */
    public synchronized void markChatMessageDeleted(String conversationId, int messageId) {
        // The set is created on first use for each conversation. Marking the same id again has no
        // effect because it is a Set.
        java.util.Set<Integer> ids = deletedMessageIds.get(conversationId);
        if (ids == null) {
            ids = new java.util.HashSet<>();
            deletedMessageIds.put(conversationId, ids);
        }
        ids.add(messageId);
    }

    /**
     * Hides every message the conversation has so far.
     */
    public synchronized void deleteAllMessages(String conversationId) {
        // Only messages the repository returns right now are hidden, not later ones. The nested
        // call re-enters the same monitor, which Java allows.
        for (Message message : getMessages(conversationId)) {
            markChatMessageDeleted(conversationId, message.getMessageId());
        }
    }

    /** Set from the admin screen; null while the account decides. */
    private volatile Boolean availableViaAdminPreferences;

    @Override
    public void setAvailableViaAdminPreferences(boolean available) {
        this.availableViaAdminPreferences = available;
    }
}
