/*
 * Declares the Retrofit endpoints behind ZConversationProvider. Each method POSTs a prebuilt Map
 * body to a path relative to the provider's base URL and exposes the decoded response as an rx
 * Observable. The interface is package-private, so only code in this package, such as the
 * provider, can call it.
 */
package com.meldelix.wfframework.zlmc.network;

import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.SubscribedConversationInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

interface ZConversationService
{
    @POST("conversation/join")
    Observable<com.meldelix.wfframework.datamodel.Conversation> joinConversation(@Body Map<String, Object> body);

    /**
     * Carries both text and sticker messages; the meta type in the body tells them apart.
     */
    @POST("conversation/message")
    Observable<com.meldelix.wfframework.datamodel.Conversation> sendConversationMessage(@Body Map<String, Object> body);

    @POST("conversation/markRead")
    Observable<com.meldelix.wfframework.datamodel.Conversation> markConversationMessageRead(@Body Map<String, Object> body);

    @POST("conversation/getSubscribedConversations")
    Observable<List<SubscribedConversationInfo>> getSubscribedConversations(@Body Map<String, Object> body);

    @POST("conversation/get")
    Observable<Map<String, com.meldelix.wfframework.datamodel.Conversation>> getConversations(@Body Map<String, Object> body);

    @POST("conversation/muteUser")
    Observable<List<Long>> muteUser(@Body Map<String, Object> body);

    @POST("conversation/unmuteUser")
    Observable<List<Long>> unmuteUser(@Body Map<String, Object> body);

    @POST("conversation/getMutedUsers")
    Observable<List<Long>> getMutedUsers(@Body Map<String, Object> body);
}
