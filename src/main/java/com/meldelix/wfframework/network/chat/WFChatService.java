/*
 * Retrofit declarations for chat, with paths relative to the client's base URL.
 */
package com.meldelix.wfframework.network.chat;

import com.meldelix.wfframework.datamodel.ChatMessage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The game chat calls of the game server.
 */
public interface WFChatService {
    @POST("chat_messages")
    Call<ChatMessage> sendChatMessage(@Body Map<String, Object> chatMessage);

    /**
     * Sends both ids as query parameters on a POST with no body. The Void result carries no
     * response content.
     */
    @POST("chat_messages/read")
    Call<Void> setChatMessageRead(@Query("user_id") long userId, @Query("game_id") long gameId);
}
