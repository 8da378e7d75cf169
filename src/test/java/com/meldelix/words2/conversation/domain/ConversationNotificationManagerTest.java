/*
 * Runs end to end against a game server started once for the class. A user signs up, a rival
 * account and a game between them are created over plain HTTP, and the game list is handed to the
 * React Native bridge as its JS side would. One test then handles a chat push and checks the tap
 * intent of the posted notification; the other checks that a message the rival posted arrives in
 * the game's chat. Results are polled for, idling the main looper every 20 ms for up to ten
 * seconds. Each test signs up its own users, since the server and its data stay up across both
 * tests.
 */
package com.meldelix.words2.conversation.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.words2.pushnotification.domain.FcmIntentService;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words3.AppStartTest;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import com.meldelix.wwf3.user.data.User;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A chat message from the rival of a synced game arrives as a push: a notification is posted whose tap opens the
 * main screen on that conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationNotificationManagerTest {
    /**
     * Shared by both tests: started in startServer and stopped in stopServer.
     */
    private static GameServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SignedIn.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aChatPushPostsANotificationThatOpensTheConversation() throws Exception {
        User me = SignedIn.signUp("chatter@example.com");
        // Created without authorization. The reply's id and meldelix_account_id are read later.
        JSONObject rival = call("POST", "users", null, "{\"user\":{\"login\":\"rival@example.com\",\"password\":\"pw\"}}");
        // HTTP Basic credentials: login and password joined by a colon, encoded as UTF-8, then
        // Base64.
        String rivalAuth = "Basic " + Base64.getEncoder().encodeToString("rival@example.com:pw".getBytes(StandardCharsets.UTF_8));
        // The rival creates the game with the signed-up user as opponent, so the game belongs to
        // both.
        long gameId = call("POST", "games?opponent_id=" + me.getUserId(), rivalAuth, "{\"game\":{\"game_data\":{\"game_lang\":\"en\"}}}").getLong("id");
        // React Native's JS fetches the games and hands them to the bridge: the game and its rival reach the device;
        // the rival, stored from the game by id and name, gets the rest (account id too) from a fetch of their user.
        boolean[] synced = new boolean[1];
        new RNGameListBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()))
                .handleFetchGamesResponse((JavaOnlyMap) AppStartTest.rn(call("GET", "games", "cookie", null)), new PromiseImpl(args -> synced[0] = true, args -> synced[0] = true));
        Words2UserCenter users = W2ComponentProvider.get().provideUserCenter();
        // Loops until the sync has answered and the rival is stored with an account ID. Each pass
        // checks the deadline, idles the looper, then sleeps 20 ms.
        for (long end = System.currentTimeMillis() + 10000; !(synced[0] && users.hasUser(rival.getLong("id"))
                && users.getUser(rival.getLong("id")).hasMeldelixAccountId()); Thread.sleep(20)) {
            assertTrue("the rival did not reach the device", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }

        long mine = me.getMeldelixAccountId();
        long theirs = rival.getLong("meldelix_account_id");
        // The smaller account ID comes first, so IDs 42 and 7 give 7:42 whichever side sends.
        String conversationId = Math.min(mine, theirs) + ":" + Math.max(mine, theirs);
        Intent push = new Intent();
        push.putExtra("alert", "rival: good game!");
        // The conversation ID and game ID go into action_params as cid and mgid, and the tap
        // intent must carry both back.
        push.putExtra("action_params", new JSONObject().put("cid", conversationId).put("mid", 1).put("mgid", gameId).toString());
        // Handles the push directly, with no system service around it.
        new FcmIntentService().onHandleWork(push);

        Notification posted = null;
        // Unlike the first wait, this one exits on timeout, and the assert after it reports the
        // failure.
        for (long end = System.currentTimeMillis() + 10000; posted == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            List<Notification> all = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
            // The last notification in the list is taken as the newest.
            posted = all.isEmpty() ? null : all.get(all.size() - 1);
        }
        assertTrue("no chat notification posted", posted != null);
        // The shadow exposes the Intent that the PendingIntent wraps, so its target and extras can
        // be checked.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(Words3UXActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(conversationId, tap.getStringExtra("ZCONVERSATION_ID"));
        // The -1 default makes a missing extra fail the check.
        assertEquals(gameId, tap.getLongExtra("GAME_ID", -1));
    }

    @Test
    public void aMessageTheRivalSentReachesTheGamesChatByTheSync() throws Exception {
        User me = SignedIn.signUp("listener@example.com");
        // The talker's ID is not needed, because the chat check goes by game ID alone.
        call("POST", "users", null, "{\"user\":{\"login\":\"talker@example.com\",\"password\":\"pw\"}}");
        String rivalAuth = "Basic " + Base64.getEncoder().encodeToString("talker@example.com:pw".getBytes(StandardCharsets.UTF_8));
        long gameId = call("POST", "games?opponent_id=" + me.getUserId(), rivalAuth, "{\"game\":{\"game_data\":{\"game_lang\":\"en\"}}}").getLong("id");
        // The message is posted to the server before the sync starts.
        call("POST", "chat_messages", rivalAuth, "{\"chat_message\":{\"game_id\":" + gameId + ",\"message\":\"good luck!\",\"code\":0}}");

        boolean[] synced = new boolean[1];
        new RNGameListBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()))
                .handleFetchGamesResponse((JavaOnlyMap) AppStartTest.rn(call("GET", "games", "cookie", null)), new PromiseImpl(args -> synced[0] = true, args -> synced[0] = true));
        IChatCenter chat = W2ComponentProvider.get().provideChatCenter();
        // Waits for the sync to answer and for at least one message in the game's chat, asking for
        // up to 10.
        for (long end = System.currentTimeMillis() + 10000; !(synced[0] && chat.getChatMessages(gameId, 10).size() > 0); Thread.sleep(20)) {
            assertTrue("the rival's message did not reach the chat", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("good luck!", chat.getChatMessages(gameId, 10).get(0).getMessage());
    }

    /** A call to the stand-in; "cookie" sends the signed-in user's session. */
    private static JSONObject call(String method, String path, String auth, String body) throws Exception {
        // Paths are passed without a leading slash and appended to the base URL as they are.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        // The word cookie is checked first, so it is never sent as an Authorization value.
        if ("cookie".equals(auth)) {
            connection.setRequestProperty("Cookie", WFCookieJar.getCookie());
        } else if (auth != null) {
            connection.setRequestProperty("Authorization", auth);
        }
        if (body != null) {
            // setDoOutput must come before the body is written. Writing the body before reading
            // the reply sends the request.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException on an error status, so a refused call fails the
        // test. The \A delimiter reads the whole body as one token.
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return new JSONObject(in.useDelimiter("\\A").next());
        }
    }
}
