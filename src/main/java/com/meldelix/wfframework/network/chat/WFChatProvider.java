/*
 * Sends chat messages and marks a game's chat as read through the injected chat service. Each
 * method builds the request arguments, wraps the caller's IRemoteServiceCallback in a
 * WFServiceCallback and enqueues the call. Results reach the caller only through that wrapper. The
 * @Singleton and @Inject constructor let the injection graph build one instance from the named
 * OkHttp client, game type and base URL.
 */
package com.meldelix.wfframework.network.chat;

import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * Provider for chat services
 */
@Singleton
public class WFChatProvider extends WFBaseProvider<WFChatService> implements ChatProvider {

    @Inject
    WFChatProvider(@Named("wf_okhttp_client") OkHttpClient client, @Named("game_type") String gameType,
                   @Named("base_url") String baseUrlFactory, WFServiceConverterFactory converterFactory) {
        super(client, gameType, baseUrlFactory, converterFactory);
    }

    @Override
    protected Class<WFChatService> getServiceClass() {
        return WFChatService.class;
    }

    @Override
    public void sendChat(String message, int type, long userId, long gameId, IRemoteServiceCallback<ChatMessage> callback) {
        // Builds the nested body {"chat_message": {"message", "code", "user_id", "game_id"}}; the
        // message type is sent under the key "code".
        Map<String, Object> chatMessage = new HashMap<>(4);
        chatMessage.put("message", message);
        chatMessage.put("code", type);
        chatMessage.put("user_id", userId);
        chatMessage.put("game_id", gameId);
        Map<String, Object> postData = new HashMap<>();
        postData.put("chat_message", chatMessage);
        WFServiceCallback<ChatMessage> serviceCallback = new WFServiceCallback<>(callback);
        mService.sendChatMessage(postData).enqueue(serviceCallback);
    }

    @Override
    public void setChatMessageRead(long gameId, long userId, IRemoteServiceCallback<Void> callback) {
        WFServiceCallback<Void> serviceCallback = new WFServiceCallback<>(callback);
        // The service call takes the user id first, the reverse of this method's parameter order,
        // so keep the two longs in this order when editing.
        mService.setChatMessageRead(userId, gameId).enqueue(serviceCallback);
    }
}
