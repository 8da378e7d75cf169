/*
 * Starts the game server through SignedIn, signs a user up and builds every native module the
 * app's React Native package creates, using a ReactApplicationContext over the Robolectric
 * application. The modules are gathered into a map by name, so a name returned twice fails the
 * test, and every expected bridge name must be in the map. The conversation bridge is then driven
 * the way the chat's JavaScript drives it: it joins a conversation that carries an unread count
 * for the signed-up user. The shared conversation center, reached through W2ComponentProvider,
 * must then report that count.
 */
package com.meldelix.words2.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.reactnative.bridge.RNConversationBridge;
import com.meldelix.wwf3.user.data.User;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's package, which RNHelper hands React Native, registers each bridge module of the build under its name,
 * once; the chat's JavaScript reaches the conversation store through its bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class W2RNPackageTest {
    /**
     * Runs once, before any test in the class, so the sign-up inside the test already has a server
     * to talk to.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        SignedIn.server();
    }

    @Test
    public void everyBridgeIsRegisteredOnceAndTheChatBridgeReachesItsDelegate() throws Exception {
        User me = SignedIn.signUp("bridges@example.com");
        Map<String, NativeModule> byName = new HashMap<>();
        for (NativeModule module : new W2RNPackage().createNativeModules(new ReactApplicationContext(RuntimeEnvironment.getApplication()))) {
            // Map.put returns the value already stored under the key, so a non-null result means
            // two modules reported the same name; the failure message names that module.
            assertNull(module.getName() + " registered twice", byName.put(module.getName(), module));
        }
        // containsAll only requires these names to be present, so the package may register further
        // modules without failing the test.
        assertTrue(byName.keySet().containsAll(Arrays.asList("RNGameListBridge", "RNConversationBridge", "RNSocialBridge",
                "RNSoundBridge", "RNDeepLinkBridge", "RNChallengesBridge", "RNWithFriendsDeviceInfo", "AndroidKeyboardBehavior")));

        // as the chat's JavaScript hands over a conversation it joined, then reads it
        String conversationId = "1:" + me.getMeldelixAccountId();
        // The unread map is keyed by the account id as a string and holds the count as the double
        // 2.0, the numeric type a JavaScript bridge map carries; the conversation center later
        // reports it as the int 2.
        JavaOnlyMap unread = JavaOnlyMap.of(String.valueOf(me.getMeldelixAccountId()), 2.0);
        // The cast holds only if the module stored under this name is an RNConversationBridge.
        RNConversationBridge chat = (RNConversationBridge) byName.get("RNConversationBridge");
        chat.handleJoinConversationWithZid(JavaOnlyMap.of("conversationID", conversationId, "creator", 1.0,
                "creationTime", "1428875622.726", "modifiedTime", "1428875622.726", "unread", unread));
        // The count is read back through the shared provider rather than the bridge, so this shows
        // that the join reached the store the rest of the app reads.
        assertEquals(2, W2ComponentProvider.get().provideConversationCenter().getConversation(conversationId).getUnreadCount());
        // Nothing is checked after this call, so it only has to complete without throwing.
        chat.markConversationAsRead(conversationId);
    }
}
