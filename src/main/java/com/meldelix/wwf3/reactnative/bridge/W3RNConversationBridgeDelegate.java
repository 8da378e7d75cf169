/*
 * Implementation of the conversation bridge's delegate that routes calls from React Native to the
 * conversation repository: muting an opponent, marking a conversation read and joining a
 * conversation. Its constructor injects itself through the app component; when it is built through
 * its factory, the factory then assigns every field again. Join data is converted from a
 * ReadableMap to JSON, parsed into a Conversation and handed to the repository.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.ReadableMap;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.wfframework.appmodel.user.IUserCenter;

import javax.inject.Inject;

import android.util.Log;

import org.json.JSONObject;

public class W3RNConversationBridgeDelegate implements RNConversationBridge.IDelegate {

    private static String TAG = W3RNConversationBridgeDelegate.class.getSimpleName();
    @Inject public Words2Application application;
    @Inject ConversationCenter             conversationCenter;
    @Inject ExceptionLogger                    exceptionLogger;
    @Inject IUserCenter userCenter;
    @Inject ConversationRepository conversationRepository;
    @Inject
    RNUtilityHelper rnUtilityHelper;
    @Inject
    ISerializer serializer;

    @Inject
    public W3RNConversationBridgeDelegate() {
        // Runs injection at construction, so the fields are filled before any method is called,
        // even when the class is created with new.
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public void updateUserIsMuted(long meldelixIdToMute, boolean isMuted) {
        conversationRepository.updateIsMutedForOpponentMeldelixId(meldelixIdToMute, isMuted);
    }

    @Override
    public void markConversationAsRead(String conversationId) {
        conversationRepository.markConversationReadViaRN(conversationId);
    }

    @Override
    public void handleJoinConversationWithZid(ReadableMap data) {
        // Any failure in conversion, parsing or the repository call is logged under TAG and
        // swallowed, so the React Native caller receives no error.
        try {
            JSONObject jsonObject = rnUtilityHelper.toRawJSONObject(data);
            Conversation conversation = serializer.parseConversation(jsonObject);
            conversationRepository.handleJoinConversationWithZidViaRN(conversation);
        } catch (Exception e) {
            Log.e(TAG, "Failed to handle join conversation data from bridge", e);
        }
    }
}
