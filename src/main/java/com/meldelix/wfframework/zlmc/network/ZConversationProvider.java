/*
 * Implements ConversationProvider over HTTP by turning each call's arguments into a Map request
 * body and handing it to the matching ZConversationService endpoint, whose Observable is returned
 * as is. Every body carries the injected clientId. Join and message bodies also take time-to-live
 * values from Config, and join derives the conversation id from the other user's id. Mute, unmute
 * and muted-user lookup are extra public methods reachable only through this concrete type, not
 * through the interface.
 */
package com.meldelix.wfframework.zlmc.network;

import android.support.annotation.NonNull;

import com.meldelix.wwf3.network.MeldelixApiBaseProvider;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.SubscribedConversationInfo;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.wwf2.free.SerializerConverterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class ZConversationProvider extends MeldelixApiBaseProvider<ZConversationService> implements ConversationProvider
{
    /**
     * Sent as "clientId" in the body of every request built here.
     */
    private final int clientId;

    @Inject
    public ZConversationProvider(@Named("dapi_base_url") String baseURL,
                                 @Named("client_id") int clientId,
                                 ISerializer serializer) {
        // Request and response conversion goes through a SerializerConverterFactory wrapping the
        // injected ISerializer.
        super(baseURL, new SerializerConverterFactory(serializer));
        this.clientId = clientId;
    }

    @Override
    public Observable<com.meldelix.wfframework.datamodel.Conversation> joinConversation(long toID)
    {
        ZConversationService service = this.service;
        String conversationId;


        try
        {
            // The conversation id is computed from the other user's id. If that user can't be
            // resolved, the exception is reported to the application and returned as an error
            // Observable, so subscribers get onError instead of a thrown exception and no request
            // is made.
            conversationId = ConversationUtils.generateConversationIdFromMeldelixID(toID);
        }
        catch (UserNotFoundException e)
        {
            WFApplication.getInstance().caughtException(e);
            return Observable.error(e);
        }

        Map<String, Object> body = new HashMap<>();
        body.put("clientId", clientId);
        body.put("id", conversationId);
        body.put("ttl", Config.getConversationTTL());
        // Only the other user's id is listed as a subscriber.
        body.put("subscribers", toID);

        // accessType "private" is added only while the disable flag in Config is off; with the
        // flag on, the key is left out of the body entirely.
        if (!Config.getConversationDisableAccessTypeEnabled()) {
            body.put("accessType", "private");
        }

        return service.joinConversation(body);
    }

    @Override
    public Observable<Map<String, com.meldelix.wfframework.datamodel.Conversation>> getConversations(@NonNull List<String> conversationIds, int begin, int end, int limit, List<String> conversationAttributes) {
        ZConversationService service = this.service;

        // The ids are copied into a fresh list for the body; size() is called directly, so the
        // caller's list must not be null.
        List<String> gids = new ArrayList<>();
        for(int i=0; i< conversationIds.size(); i++)
            gids.add(conversationIds.get(i));

        // Each bound is sent only when it is non-negative, so a negative value such as -1 leaves
        // it out; for example limit=20, begin=-1, end=5 yields range {limit:20, end:5}.
        Map<String, Object> range = new HashMap<>();
        if (limit >= 0) range.put("limit", limit);
        if (begin >= 0) range.put("begin", begin);
        if (end >= 0) range.put("end", end);

        Map<String, Object> filters = new HashMap<>();
        // range is always put in filters, even as an empty map when all three bounds are negative.
        filters.put("range", range);

        // attrs goes into filters only when ListUtils reports the attribute list as non-empty;
        // otherwise the key is absent.
        if(!ListUtils.isEmpty(conversationAttributes)){
            List<String> attrs = new ArrayList<>();
            for (int i=0; i< conversationAttributes.size(); i++) {
                attrs.add(conversationAttributes.get(i));
            }
            filters.put("attrs", attrs);
        }

        Map<String, Object> body = new HashMap<>();
        body.put("clientId", clientId);
        body.put("filters", filters);
        body.put("ids", gids);

        return service.getConversations(body);
    }
    @Override
    public Observable<List<SubscribedConversationInfo>> getSubscribedConversations(int page)
    {
        Map<String, Object> filters = new HashMap<>();

        // The body holds only a fixed pageSize of 100 and the "unread" attribute under filters,
        // besides clientId.
        filters.put("pageSize", 100);

        List<String> attrs = new ArrayList<>();
        attrs.add("unread");
        filters.put("attrs", attrs);

        Map<String, Object> body = new HashMap<>();
        body.put("clientId", clientId);
        body.put("filters", filters);

        return service.getSubscribedConversations(body);
    }

    @Override
    public Observable<com.meldelix.wfframework.datamodel.Conversation> markConversationMessageRead(String id, int received)
    {
        ZConversationService service = this.service;

        Map<String, Object> body = new HashMap<>();

        // The received argument is sent under the key "messageID".
        body.put("messageID", received);
        body.put("id", id);
        body.put("clientId", clientId);

        return service.markConversationMessageRead(body);
    }

    @Override
    public Observable<com.meldelix.wfframework.datamodel.Conversation> sendConversationMessage(String id, String message, long gameID)
    {
        ZConversationService dService = service;

        // meta marks the message as plain text and ties it to the given game id.
        Map<String, Object> meta = new HashMap<>();
        meta.put("type", "plaintext");
        meta.put("WFGameID", gameID);

        Map<String, Object> body = new HashMap<>();
        body.put("meta", meta);
        body.put("id", id);
        // The message time-to-live is read from Config at send time and is separate from the
        // conversation time-to-live used when joining.
        body.put("ttl", Config.getConversationMessageTTL());
        body.put("clientId", clientId);
        body.put("text", message);

        return dService.sendConversationMessage(body);
    }

    @Override
    public Observable<com.meldelix.wfframework.datamodel.Conversation> sendConversationSticker(String id, String stickerURL, long gameID)
    {
        ZConversationService dService = service;

        // Stickers use the same conversation/message endpoint as text; meta carries type "sticker"
        // and the URL, and the text field is a single space rather than empty.
        Map<String, Object> meta = new HashMap<>();
        meta.put("type", "sticker");
        meta.put("WFGameID", gameID);
        meta.put("url", stickerURL);

        Map<String, Object> body = new HashMap<>();
        body.put("meta", meta);
        body.put("id", id);
        body.put("ttl", Config.getConversationMessageTTL());
        body.put("clientId", clientId);
        body.put("text", " ");

        return dService.sendConversationMessage(body);
    }

    @Override
    protected Class<ZConversationService> getServiceClass() {
        return ZConversationService.class;
    }

    /**
     * Mutes the user's conversations; the answer is the muted user ids.
     */
    public Observable<List<Long>> muteUser(long userId)
    {
        // The body holds the target userID plus clientId.
        Map<String, Object> body = new HashMap<>();
        body.put("userID", userId);
        body.put("clientId", clientId);
        return service.muteUser(body);
    }

    /**
     * Unmutes the user's conversations; the answer is the muted user ids.
     */
    public Observable<List<Long>> unmuteUser(long userId)
    {
        // Same body shape as muteUser, posted to conversation/unmuteUser.
        Map<String, Object> body = new HashMap<>();
        body.put("userID", userId);
        body.put("clientId", clientId);
        return service.unmuteUser(body);
    }

    public Observable<List<Long>> getMutedUsers()
    {
        // Only clientId is sent; the answer is the list of muted user ids.
        Map<String, Object> body = new HashMap<>();
        body.put("clientId", clientId);
        return service.getMutedUsers(body);
    }
}
