/*
 * Runs two players against GameServerStandIn over plain HttpURLConnection. The first signs up by
 * device id and keeps the session cookie, the second signs up with a login and password and later
 * authenticates with them. The first creates a game against the second and plays a move, and the
 * server refuses a second move in a row. The second player's sync then shows the move, and a wrong
 * password is refused. `call` sends one request and stores the status and any Set-Cookie value in
 * fields that the test reads after each call.
 */
package com.meldelix.standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Two players over the stand-in: sign up, create a game, play a move, and the other side syncs it. */
public class GameServerStandInTest {

    private GameServerStandIn server;
    /**
     * Status of the most recent call; each assertion on it must follow the call it checks.
     */
    private int status;
    /**
     * Last Set-Cookie header seen; it is kept across calls that set none.
     */
    private String cookie;

    @Before
    public void setUp() throws Exception {
        server = GameServerStandIn.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aMoveOneSideSendsComesBackInTheOtherSidesSync() throws Exception {
        JsonObject ann = call("POST", "gwf/users/create_with_no_creds", null, null, "device-ann");
        // Only the part before the first ';' is the cookie pair, since the attributes after it
        // must not be sent back.
        String annSession = cookie.split(";")[0];
        JsonObject bea = call("POST", "gwf/users?hash=x", "{\"user\":{\"login\":\"bea@mail.example\",\"password\":\"pw\",\"name\":\"Bea\"}}", null, "device-bea");
        // Base64 of "login:password", sent as the raw Authorization value with no scheme word in
        // front.
        String beaAuth = Base64.getEncoder().encodeToString("bea@mail.example:pw".getBytes(StandardCharsets.UTF_8));

        // Created by the first player against the second player's id; the response lists the
        // creator first and the opponent second, and echoes the given game language.
        JsonObject game = call("POST", "gwf/games?game_type=WordGame&create_type=username&opponent_id=" + bea.get("id").getAsLong(),
                "{\"game\":{\"game_data\":{\"game_lang\":\"fr\"}}}", annSession, null);
        long gameId = game.get("id").getAsLong();
        assertEquals(ann.get("id"), game.getAsJsonArray("users").get(0).getAsJsonObject().get("id"));
        assertEquals(bea.get("id"), game.getAsJsonArray("users").get(1).getAsJsonObject().get("id"));
        assertEquals("fr", game.getAsJsonObject("game_data").get("game_lang").getAsString());

        String move = "{\"move\":{\"game_id\":" + gameId + ",\"move_index\":0,\"text\":\"CHAT\",\"from_x\":5,\"to_x\":8,\"from_y\":7,\"to_y\":7,\"points\":\"14\"}}";
        JsonObject sent = call("POST", "gwf/moves", move, annSession, null);
        assertEquals(200, status);
        // The same move with the next index from the same player must get 412, since turns
        // alternate.
        call("POST", "gwf/moves", move.replace("\"move_index\":0", "\"move_index\":1"), annSession, null);
        assertEquals("the same player may not move twice in a row", 412, status);

        // Synced by the second player with the Authorization header; `moves_since=0` asks for
        // moves from the start, and only the accepted move may appear.
        JsonObject sync = call("GET", "gwf/games?game_type=WordGame&moves_since=0", null, "Authorization:" + beaAuth, null);
        JsonObject synced = sync.getAsJsonArray("games").get(0).getAsJsonObject();
        JsonArray moves = synced.getAsJsonArray("moves");
        assertEquals(1, moves.size());
        assertEquals(sent.get("id"), moves.get(0).getAsJsonObject().get("id"));
        assertEquals("CHAT", moves.get(0).getAsJsonObject().get("text").getAsString());
        assertEquals(ann.get("id"), moves.get(0).getAsJsonObject().get("user_id"));
        // The game id is looked for in the array's text, so it must appear in the second player's
        // your-turn list.
        assertTrue(sync.getAsJsonObject("user").getAsJsonArray("your_turn_server_game_ids").toString().contains(String.valueOf(gameId)));

        call("POST", "gwf/sessions/create", "{\"credentials\":{\"login\":\"bea@mail.example\",\"password\":\"nope\"}}", null, null);
        assertEquals(401, status);
    }

    /** auth is a "Cookie" value or "Authorization:..." */
    private JsonObject call(String method, String path, String body, String auth, String deviceId) throws Exception {
        // Paths are appended as given, so they carry no leading slash.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (auth != null && auth.startsWith("Authorization:")) {
            c.setRequestProperty("Authorization", auth.substring("Authorization:".length()));
        } else if (auth != null) {
            c.setRequestProperty("Cookie", auth);
        }
        if (deviceId != null) {
            c.setRequestProperty("Device-Id", deviceId);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Reading the response code sends the request and completes the exchange before any header
        // or body is read.
        status = c.getResponseCode();
        if (c.getHeaderField("Set-Cookie") != null) {
            cookie = c.getHeaderField("Set-Cookie");
        }
        // HttpURLConnection throws from `getInputStream` on error statuses, so for 400 and above
        // the error stream is read, and that stream may be null.
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(text);
        }
        String s = new String(text.toByteArray(), StandardCharsets.UTF_8);
        // An empty body becomes an empty object so callers never get null; a body that is not a
        // JSON object throws.
        return s.isEmpty() ? new JsonObject() : new JsonParser().parse(s).getAsJsonObject();
    }
}
