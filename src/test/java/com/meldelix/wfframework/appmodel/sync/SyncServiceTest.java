/*
 * Signs a user up against the shared GameServerStandIn, has a second account start a game against
 * them directly over HTTP, then starts SyncService with a forced poll. The test polls the
 * service's game center until the game appears, pumping the main looper between tries. It then
 * compares the stored game with the server's answer and with the app's own local storage of the
 * same id.
 */
package com.meldelix.wfframework.appmodel.sync;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.user.data.User;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * A forced poll of the framework's sync service brings a game another player started against the
 * signed-in user into local storage: the framework game center reads it back, and so does the
 * app's own storage of the same database.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {
    /**
     * One server for the whole class, stopped once after every test.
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
    public void forcedPollStoresTheGameTheServerHolds() throws Exception {
        User me = SignedIn.signUp("synced@example.com");
        JsonObject started = rivalStartsGameAgainst(me.getUserId());
        long gameId = started.get("id").getAsLong();

        // The poll type travels as the enum constant's name in the "PollType" extra.
        Intent poll = new Intent(RuntimeEnvironment.getApplication(), SyncService.class)
                .putExtra("PollType", SyncService.SyncServicePollType.Force.name());
        // Robolectric runs `onCreate` and `onStartCommand` (flags 0, start id 1); the sync work
        // then proceeds while the test polls.
        SyncService service = Robolectric.buildService(SyncService.class, poll).create().startCommand(0, 1).get();

        Game game = null;
        // Polls for up to 20 seconds, idling the main looper each round so work posted there can
        // run, and sleeping 20 ms between tries.
        for (long end = System.currentTimeMillis() + 20000; game == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            try {
                // Until the poll stores the game this lookup may throw, which is treated as "not
                // yet".
                game = service.mGameCenter.getGame(gameId);
            } catch (Exception notYet) {
                // the poll has not stored it yet
            }
        }
        if (game == null) {
            throw new AssertionError("the poll stored no game " + gameId);
        }
        // The stored opponent must be the account that created the game on the server.
        assertEquals(started.get("created_by_user_id").getAsLong(), game.getOpponentId());
        // The app's storage of the same database must agree on the opponent and on the display
        // state index.
        com.meldelix.words2.game.data.Game appView = ((com.meldelix.wwf3.base.localstorage.LocalStorage)
                Words2Application.getInstance().getLocalStorage()).getGameStorage().get(gameId);
        assertEquals(game.getOpponentId(), appView.getOpponentId());
        assertEquals(game.getDisplayState().index(), appView.getGameDisplayState().index());
    }

    /** Another account, made straight on the server, starts a game against the user: the rival moves first. */
    private static JsonObject rivalStartsGameAgainst(long userId) throws Exception {
        RequestBody empty = RequestBody.create(MediaType.parse("application/json"), "{}");
        OkHttpClient plain = new OkHttpClient();
        // Creates the rival's account by device id; the response is closed unread.
        plain.newCall(new Request.Builder().url(server.baseUrl() + "users/create_with_no_creds")
                .header("Device-Id", "rival").post(empty).build()).execute().close();
        String login = Base64.getEncoder().encodeToString("rival:rival".getBytes(StandardCharsets.UTF_8));
        // The interceptor adds the Basic header to every request of this client, so the game
        // request below goes out as the rival.
        OkHttpClient rival = plain.newBuilder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Basic " + login).build())).build();
        try (Response created = rival.newCall(new Request.Builder()
                .url(server.baseUrl() + "games?opponent_id=" + userId).post(empty).build()).execute()) {
            JsonObject body = new JsonParser().parse(created.body().string()).getAsJsonObject();
            // The game may come wrapped under "game" or bare, and both shapes are accepted.
            return body.has("game") ? body.getAsJsonObject("game") : body;
        }
    }
}
