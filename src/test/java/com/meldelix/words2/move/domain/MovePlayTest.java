package com.meldelix.words2.move.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.gameslist.ui.GamePresenter;
import com.meldelix.words2.gameslist.ui.GameViewModel;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.pushnotification.domain.FcmIntentService;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words3.AppStartTest;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import com.meldelix.wwf3.user.data.User;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

/**
 * A game between the signed-in user and a rival on another device, played as the board does it: the board engine
 * hands each move to {@code Words2Bindings.sendMove}, the move manager stores it and asks React Native to send it, and
 * React Native's answers and syncs come back through the game list bridge. React Native's JS can't run here: the test
 * does its part, posting to the game-server stand-in what the client asked it to send.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MovePlayTest.ReactNativeEvents.class, instrumentedPackages = "com.meldelix.words2.reactnative.RNHelper")
public class MovePlayTest {
    /**
     * Numbers each setup, so every test signs up a user and rival pair with new addresses.
     */
    private static final AtomicInteger users = new AtomicInteger();
    private static GameServerStandIn server;
    /**
     * reactNativeSendsTheMove reads this right after its post, before any other call can overwrite
     * it.
     */
    private static int status;
    private User me;
    private String rival;
    private long rivalId;
    private long gameId;
    private RNGameListBridge bridge;

    /** The events the client hands React Native, as its JS would receive them. */
    @Implements(RNHelper.class)
    public static class ReactNativeEvents {
        /**
         * Copy-on-write, so events recorded on other threads can be read and removed while more
         * arrive. Each entry holds the event name and its data as text.
         */
        static final List<String[]> sent = new CopyOnWriteArrayList<>();

        @Implementation
        protected void sendEvent(String eventName, Object data) {
            sent.add(new String[]{eventName, String.valueOf(data)});
        }

        /**
         * The WritableMap overload is matched apart from the Object one, so both are recorded here
         * in the same way.
         */
        @Implementation
        protected void sendEvent(String eventName, WritableMap data) {
            sent.add(new String[]{eventName, String.valueOf(data)});
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = SignedIn.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The rival starts a game against the user and plays "CAT" for 10; the game reaches the user by the sync. */
    @Before
    public void startGame() throws Exception {
        me = SignedIn.signUp("player" + users.incrementAndGet() + "@example.com");
        // Basic credentials for the rival. users.get() reuses the number just taken for the user,
        // so one test gets, for example, player3 and rival3.
        rival = "Basic " + Base64.getEncoder().encodeToString(("rival" + users.get() + "@example.com:pw").getBytes(StandardCharsets.UTF_8));
        rivalId = call("POST", "users", null, "{\"user\":{\"login\":\"rival" + users.get() + "@example.com\",\"password\":\"pw\"}}").getLong("id");
        // The rival opens the game against the user, and its id keys every later lookup.
        gameId = call("POST", "games?opponent_id=" + me.getUserId(), rival, "{\"game\":{\"game_data\":{\"game_lang\":\"en\"}}}").getLong("id");
        // Move index 0: CAT for 10 points, y from 0 to 2 in column 7 (see rivalMove).
        call("POST", "moves", rival, rivalMove(0, "CAT", 10));
        bridge = new RNGameListBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        // Cleared after the bridge is built and before the sync, so takeEvent only finds events
        // raised by this test's own steps.
        ReactNativeEvents.sent.clear();
        reactNativeSyncs();
        // The game screen makes it the current game.
        GameCenter games = W2ComponentProvider.get().provideGameCenter();
        games.setCurrentGame(gameId, null);
        // Idles the main looper until the game is current, so the steps below see it.
        await(() -> games.hasCurrentGame());
    }

    @Test
    public void aSubmittedMoveReachesTheOpponentAndPassesTheTurnScoresAddUp() throws Exception {
        assertTrue(game().isYourTurn());

        // The move is only handed to React Native as an event here. Nothing reaches the server
        // until reactNativeSendsTheMove posts it.
        play(7, 8, 7, 10, "DOGS", 12);
        // Stored and applied before it is sent: the turn has passed on this device.
        assertTrue(game().isTheirTurn());
        assertTrue(moves().getNextLocalMove(gameId).isLocal());

        assertEquals(200, reactNativeSendsTheMove());
        // The local move is cleared only once the bridge has processed the server's answer, which
        // may finish after the call above returns.
        await(() -> moves().getNextLocalMove(gameId) == null);
        // The rival's CAT and the user's DOGS.
        assertEquals(2, moves().getMoves(gameId).size());
        JSONObject onServer = call("GET", "games/" + gameId, rival, null);
        // The server now gives the turn to the rival.
        assertEquals(rivalId, onServer.getLong("current_move_user_id"));
        assertEquals("DOGS", onServer.getJSONArray("moves").getJSONObject(1).getJSONArray("words").getString(0));

        // Move index 2: QI for 7, y from 2 to 4.
        call("POST", "moves", rival, rivalMove(2, "QI", 7));
        reactNativeSyncs();

        assertTrue(game().isYourTurn());
        assertEquals(3, moves().getMoves(gameId).size());
        com.meldelix.words2.game.GameSimulationResult scores = W2ComponentProvider.get().provideGameSimulator().simulateGame(gameId, rivalId);
        // The user scored only DOGS, 12. The rival scored CAT and QI, 10 + 7 = 17.
        assertEquals(12, scores.currentUserScore());
        assertEquals(17, scores.opponentScore());
    }

    @Test
    public void theGameListRowShowsEachPlayersOwnScore() throws Exception {
        GameViewModel row = new GameViewModel(game(), GamePresenter.GameSection.YOUR_MOVE, true, false);

        // Only the rival has moved so far, so the row shows 0 for the user and 10 for the rival's
        // CAT.
        assertEquals(0, row.getPlayerScore());
        assertEquals(10, row.getOpponentScore());
    }

    @Test
    public void resigningEndsTheGameWithTheOpponentAsWinner() throws Exception {
        // An x1 of 99 with an empty word is the move the client treats as a resignation, as the
        // display state below shows. No points are sent with it.
        play(99, 0, 0, 0, "", 0);
        // The state changes on this device before anything is sent.
        assertEquals(GameDisplayState.RESIGNED_USER, game().getGameDisplayState());

        assertEquals(200, reactNativeSendsTheMove());
        await(() -> moves().getNextLocalMove(gameId) == null);

        JSONObject onServer = call("GET", "games/" + gameId, rival, null);
        // The server records the rival as winner.
        assertEquals(rivalId, onServer.getLong("winner_id"));
        reactNativeSyncs();
        // The game counts as over here only after the sync.
        assertTrue(game().isGameOver());
        assertEquals(GameDisplayState.RESIGNED_USER, game().getGameDisplayState());
    }

    @Test
    public void aMoveTheServerRefusesIsTakenBack() throws Exception {
        // The rival resigned meanwhile; this device has not synced yet.
        call("POST", "moves", rival, "{\"move\":{\"game_id\":" + gameId + ",\"from_x\":99,\"to_x\":0,\"from_y\":0,\"to_y\":0,\"text\":\"\",\"move_index\":1}}");

        play(7, 8, 7, 10, "DOGS", 12);
        assertTrue(game().isTheirTurn());
        // The server answers 409, and for any status other than 200 the bridge gets no move map.
        assertEquals(409, reactNativeSendsTheMove());

        // The refusal is handled once the manager has no action in flight.
        await(() -> !W2ComponentProvider.get().provideMoveManager().hasInFlightGameActions());
        // The local move is removed, so only the rival's CAT is left and the turn comes back to
        // the user.
        assertEquals(1, moves().getMoves(gameId).size());
        assertTrue(game().isYourTurn());
    }

    @Test
    public void aMoveLostOnTheWayStaysAndIsSentAgain() throws Exception {
        play(7, 8, 7, 10, "DOGS", 12);
        String[] event = takeEvent("sendGameMoveRequested");
        // A 500 answer with no move: the server never stored it.
        bridge.handleSendMoveToRNResponse(null, 500.0, new JSONObject(event[1]).getString("requestId"));
        await(() -> !W2ComponentProvider.get().provideMoveManager().hasInFlightGameActions());
        // The move stays stored as local, and the board still shows it as played.
        assertTrue(moves().getNextLocalMove(gameId).isLocal());
        assertTrue(game().isTheirTurn());

        // Resubmitting raises a new sendGameMoveRequested event, which the next line posts.
        W2ComponentProvider.get().provideMoveManager().submitPendingGameActionsForGame(gameId);
        assertEquals(200, reactNativeSendsTheMove());
        await(() -> moves().getNextLocalMove(gameId) == null);
        // Exactly two moves on the server, CAT and DOGS, so the lost attempt left nothing behind.
        assertEquals(2, call("GET", "games/" + gameId, rival, null).getJSONArray("moves").length());
    }

    @Test
    public void aMoveAnsweredWithoutTheMoveIsNotStuckAndIsSentAgain() throws Exception {
        play(7, 8, 7, 10, "DOGS", 12);
        String[] event = takeEvent("sendGameMoveRequested");
        // React Native reports success but its answer carries no move.
        bridge.handleSendMoveToRNResponse(null, 200.0, new JSONObject(event[1]).getString("requestId"));
        await(() -> !W2ComponentProvider.get().provideMoveManager().hasInFlightGameActions());
        // An answer that claims success but carries no move must not clear the local move. It
        // stays so it can be sent again.
        assertTrue(moves().getNextLocalMove(gameId).isLocal());

        W2ComponentProvider.get().provideMoveManager().submitPendingGameActionsForGame(gameId);
        assertEquals(200, reactNativeSendsTheMove());
        await(() -> moves().getNextLocalMove(gameId) == null);
        assertEquals(2, call("GET", "games/" + gameId, rival, null).getJSONArray("moves").length());
    }

    @Test
    public void gamesTheRivalOpensLaterArriveByEachPushSync() throws Exception {
        // Two rounds show that each push after a finished sync starts a new one, not only the
        // first push.
        for (int push = 0; push < 2; push++) {
            long next = call("POST", "games?opponent_id=" + me.getUserId(), rival, "{\"game\":{\"game_data\":{\"game_lang\":\"en\"}}}").getLong("id");
            // The push names the new game in action_params, and its move extra is an empty JSON
            // object.
            Intent movePush = new Intent().putExtra("alert", "Rival played").putExtra("move", "{}")
                    .putExtra("action_params", new JSONObject().put("game_id", next).toString());
            new FcmIntentService().onHandleWork(movePush);
            // The push's sync asks React Native for the games; its JS fetches them and answers.
            takeEvent("gamesFetchRequested");
            reactNativeSyncs();
            // The new game is stored once the bridge has processed the games list.
            await(() -> W2ComponentProvider.get().provideGameRepository().hasGame(next));
        }
    }

    @Test
    public void aFailedFetchLetsTheNextPushSyncAgain() throws Exception {
        long next = call("POST", "games?opponent_id=" + me.getUserId(), rival, "{\"game\":{\"game_data\":{\"game_lang\":\"en\"}}}").getLong("id");
        Intent movePush = new Intent().putExtra("alert", "Rival played").putExtra("move", "{}")
                .putExtra("action_params", new JSONObject().put("game_id", next).toString());
        // Cleared so that takeEvent below can only match the fetch this push raises.
        ReactNativeEvents.sent.clear();
        new FcmIntentService().onHandleWork(movePush);
        takeEvent("gamesFetchRequested");
        // React Native's fetch fails (no connection): no games come back.
        bridge.handleFetchGamesResponse(null, new PromiseImpl(args -> { }, args -> { }));
        // The refresh flag has to clear after the failure before the second push below is expected
        // to raise a new fetch.
        await(() -> !W2ComponentProvider.get().provideGameSyncManager().isRefreshInProgress());

        new FcmIntentService().onHandleWork(movePush);
        takeEvent("gamesFetchRequested");
        reactNativeSyncs();
        await(() -> W2ComponentProvider.get().provideGameRepository().hasGame(next));
    }

    @Test
    public void aNudgePushWithoutActionParamsIsHandled() {
        // There is no assertion: the test passes if a push with no action_params and no move
        // throws nothing.
        new FcmIntentService().onHandleWork(new Intent().putExtra("alert", "Rival nudged you").putExtra("ztrack_key", "nudge"));
    }

    // ---- the board, React Native and the rival's device ----

    /** As the board engine does when the user plays a word: tiles from (x1, y1) to (x2, y2), the word and its points. */
    private void play(int x1, int x2, int y1, int y2, String word, int points) {
        // The word is passed twice and the points go as text. An empty word sends an empty points
        // string, so a resignation carries no score. The other arguments are fixed at 0, false and
        // empty strings.
        Words2Bindings.sendMove(gameId, me.getUserId(), x1, x2, y1, y2, word, 0, false,
                word, word.isEmpty() ? "" : String.valueOf(points), "", "", "", "", "");
    }

    private String rivalMove(int index, String word, int points) {
        // Tiles run down column 7 from row index to index + 2, and move_index equals that row. For
        // example, index 2 gives from_y 2, to_y 4 and move_index 2. Points go as a string and
        // board_checksum as 0.
        return "{\"move\":{\"game_id\":" + gameId + ",\"from_x\":7,\"to_x\":7,\"from_y\":" + index + ",\"to_y\":" + (index + 2)
                + ",\"text\":\"" + word + "\",\"move_index\":" + index + ",\"board_checksum\":0,\"words\":\"" + word + "\",\"points\":\"" + points + "\"}}";
    }

    /** React Native's JS on "sendGameMoveRequested": posts the move and hands the server's answer to the bridge. */
    private int reactNativeSendsTheMove() throws Exception {
        // The event data is the text of a JSON object holding the requestId and the payload to
        // post.
        JSONObject request = new JSONObject(takeEvent("sendGameMoveRequested")[1]);
        // Posted with the user's session cookie, as the client itself would send it.
        JSONObject answer = call("POST", "moves", "cookie", request.getJSONObject("payload").toString());
        // Only a 200 answer is wrapped as the move map React Native would pass. Any other status
        // passes null, so the bridge has only the status and the requestId.
        bridge.handleSendMoveToRNResponse(status == 200 ? (JavaOnlyMap) AppStartTest.rn(new JSONObject().put("move", answer)) : null, (double) status, request.getString("requestId"));
        return status;
    }

    /**
     * Takes the last event with that name, because later matches overwrite earlier ones in the
     * loop. It then removes that event so no later call can take it, and fails the test if none
     * was sent.
     */
    private static String[] takeEvent(String name) {
        String[] event = null;
        for (String[] e : ReactNativeEvents.sent) {
            if (e[0].equals(name)) {
                event = e;
            }
        }
        assertTrue("nothing was handed to React Native as " + name, event != null);
        ReactNativeEvents.sent.remove(event);
        return event;
    }

    /** React Native's JS fetching the games list for the signed-in user and handing it to the bridge. */
    private void reactNativeSyncs() throws Exception {
        // A one-element array so the lambdas can set it. Resolve and reject both count as
        // answered.
        boolean[] resolved = new boolean[1];
        // Fetches the user's games with the session cookie and converts the JSON into the map
        // React Native would pass.
        bridge.handleFetchGamesResponse((JavaOnlyMap) AppStartTest.rn(call("GET", "games", "cookie", null)), new PromiseImpl(args -> resolved[0] = true, args -> resolved[0] = true));
        await(() -> resolved[0]);
    }

    private Game game() throws Exception {
        return W2ComponentProvider.get().provideGameRepository().getGame(gameId);
    }

    private static MoveRepository moves() {
        return W2ComponentProvider.get().provideMoveRepository();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        // Each round checks the condition, fails once 10 seconds have passed, idles the main
        // looper so posted work runs, then sleeps 20 ms.
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
    }

    /** A call to the stand-in; "cookie" sends the signed-in user's session. Answers the JSON; the status is kept in {@link #status}. */
    private static JSONObject call(String method, String path, String auth, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        // "cookie" sends the signed-in user's session. Any other non-null auth goes as the
        // Authorization header, and null sends neither.
        if ("cookie".equals(auth)) {
            connection.setRequestProperty("Cookie", WFCookieJar.getCookie());
        } else if (auth != null) {
            connection.setRequestProperty("Authorization", auth);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Statuses of 400 or more carry their body on the error stream, not the input stream.
        status = connection.getResponseCode();
        try (Scanner in = new Scanner(status < 400 ? connection.getInputStream() : connection.getErrorStream(), "UTF-8")) {
            // The \A delimiter reads the whole body as one token. An empty body gives an empty
            // object rather than a parse failure.
            String text = in.useDelimiter("\\A").hasNext() ? in.next() : "{}";
            return new JSONObject(text);
        }
    }
}
