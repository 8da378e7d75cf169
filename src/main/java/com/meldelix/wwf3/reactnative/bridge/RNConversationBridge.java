package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

/**
 * React Native module of the chat screens: muting an opponent, marking a conversation read and
 * joining a conversation JS has opened, each handed to the delegate.
 */
public class RNConversationBridge extends ReactContextBaseJavaModule {

    @Inject RNHelper mRNHelper;
    @Inject RNConversationBridge.IDelegate mDelegate;

    public RNConversationBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public String getName() {
        return "RNConversationBridge";
    }

    /**
     * JS numbers arrive as doubles; the account id is whole.
     */
    @ReactMethod
    public void updateUserIsMuted(double meldelixIdToMute, boolean isMuted) {
        mDelegate.updateUserIsMuted((long) meldelixIdToMute, isMuted);
    }

    @ReactMethod
    public void markConversationAsRead(String conversationId) {
        mDelegate.markConversationAsRead(conversationId);
    }

    @ReactMethod
    public void handleJoinConversationWithZid(ReadableMap data) {
        mDelegate.handleJoinConversationWithZid(data);
    }

    public interface IDelegate {
        void updateUserIsMuted(long meldelixIdToMute, boolean isMuted);

        void markConversationAsRead(String conversationId);

        void handleJoinConversationWithZid(ReadableMap data);
    }
}
