// Stand-in for the game's server (not the product's server): a small HTTP server on localhost.
package com.meldelix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the client's calls (accounts, sessions, users, games, moves, chat, conversations, user data,
 * coop parties, ...) from what clients sent and from the state it keeps in memory. Paths are served
 * both under "/gwf/" and at the root, so one address serves the game API and the account API.
 * Tracking, logs and optimization events answer an empty success; experiment assignments put the caller in
 * each experiment's control variant; packages are bought with the account's coins, real-money purchases are refused.
 *
 * Start: {@code GameServerStandIn server = GameServerStandIn.start(0).pointClientHere();} then
 * {@code server.baseUrl()} gives "http://127.0.0.1:PORT/"; {@code server.stop()} ends it.
 */
public final class GameServerStandIn {

    public static final String SESSION_COOKIE = "_CWFServer_session";
    /** The system property the client reads its server address from. */
    public static final String CLIENT_SETTING = "meldelix.server";

    private final StandInState state = new StandInState();
    private final HttpServer server;
    private final ExecutorService executor;

    private GameServerStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "game-server-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static GameServerStandIn start(int port) throws IOException {
        GameServerStandIn s = new GameServerStandIn(port);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the address the client's base URL setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** "http://127.0.0.1:PORT", the value of the client's "meldelix.server" setting. */
    public String origin() {
        return "http://127.0.0.1:" + port();
    }

    /**
     * Points the client at this server: Words2Application.getGWFServerUrl() and getDapiServerUrl()
     * read the system property "meldelix.server" (their fixed address is its default).
     */
    public GameServerStandIn pointClientHere() {
        System.setProperty(CLIENT_SETTING, origin());
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        GameServerStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.origin());
    }

    // ---- HTTP plumbing ----

    static final class Answer {
        final int status;
        final JsonElement body;
        final Map<String, String> headers = new HashMap<>();

        Answer(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    final class Call {
        String method;
        String path;
        String[] parts;
        final Map<String, String> query = new HashMap<>();
        HttpExchange exchange;
        JsonElement body = JsonNull.INSTANCE;
        StandInState.Account caller;

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String q(String name) {
            return query.get(name);
        }

        JsonObject bodyObject() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Call call = read(exchange);
            synchronized (state) {
                call.caller = identify(call);
                if (call.caller != null) {
                    call.caller.lastSeenMillis = System.currentTimeMillis();
                }
                answer = route(call);
            }
        } catch (RuntimeException e) {
            answer = error(500, String.valueOf(e));
        }
        byte[] bytes = answer.body == null ? new byte[0] : answer.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        for (Map.Entry<String, String> h : answer.headers.entrySet()) {
            exchange.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        if (answer.status == 204 || bytes.length == 0) {
            exchange.sendResponseHeaders(answer.status, -1);
        } else {
            exchange.sendResponseHeaders(answer.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Call read(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.exchange = exchange;
        call.method = exchange.getRequestMethod().toUpperCase();
        // a doubled slash (base URL + "/jumps/config") counts as one
        String path = exchange.getRequestURI().getRawPath().replaceAll("/+", "/");
        if (path.startsWith("/gwf/") || path.equals("/gwf")) {
            path = path.substring(4);
        }
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        call.path = path;
        call.parts = path.isEmpty() ? new String[0] : path.split("/");
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                call.query.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        String text = readAll(exchange.getRequestBody());
        if (!text.trim().isEmpty()) {
            try {
                call.body = new JsonParser().parse(text);
            } catch (RuntimeException e) {
                call.body = JsonNull.INSTANCE;
            }
        }
        return call;
    }

    /** Session cookie, then game or network token, then "login:password" in Base64. */
    private StandInState.Account identify(Call call) {
        String cookie = call.header("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String p = part.trim();
                if (p.startsWith(SESSION_COOKIE + "=")) {
                    Long id = state.sessions.get(p.substring(SESSION_COOKIE.length() + 1));
                    if (id != null) {
                        return state.accounts.get(id);
                    }
                }
            }
        }
        // the older client sends the encoded login as "Gwf-Authorization" and its token as "Authorization"
        StandInState.Account byLogin = byEncodedLogin(call.header("Gwf-Authorization"));
        if (byLogin != null) {
            return byLogin;
        }
        String auth = call.header("Authorization");
        if (auth != null && !auth.isEmpty()) {
            String token = auth.startsWith("Bearer ") ? auth.substring(7) : auth;
            Long id = state.gameTokens.get(token);
            if (id == null) {
                id = state.networkTokens.get(token);
            }
            if (id != null) {
                return state.accounts.get(id);
            }
            byLogin = byEncodedLogin(auth);
            if (byLogin != null) {
                return byLogin;
            }
        }
        String network = call.header("X-Access-Network-Token");
        if (network != null) {
            Long id = state.networkTokens.get(network);
            if (id != null) {
                return state.accounts.get(id);
            }
        }
        return null;
    }

    /** Base64 of "login:password", with or without "Basic "; null unless it names an account. */
    private StandInState.Account byEncodedLogin(String auth) {
        if (auth == null || auth.isEmpty()) {
            return null;
        }
        String encoded = auth.startsWith("Basic ") ? auth.substring(6) : auth;
        try {
            String pair = new String(Base64.getMimeDecoder().decode(encoded.trim()), StandardCharsets.UTF_8);
            int colon = pair.indexOf(':');
            if (colon > 0) {
                StandInState.Account a = state.byLogin(pair.substring(0, colon));
                if (a != null && passwordMatches(a, pair.substring(colon + 1))) {
                    return a;
                }
            }
        } catch (IllegalArgumentException e) {
            // not Base64: no account
        }
        return null;
    }

    private static boolean passwordMatches(StandInState.Account a, String password) {
        return a.password != null && a.password.equals(password);
    }

    // ---- routing ----

    private Answer route(Call c) {
        String m = c.method;
        String[] p = c.parts;
        String first = p.length > 0 ? p[0] : "";
        if (first.endsWith(".json")) {
            first = first.substring(0, first.length() - 5);
        }
        // fire-and-forget calls that carry no game state
        if (first.equals("log") || c.path.equals("stats/batch") || c.path.equals("optimize/v3/events")
                || c.path.equals("purchases/unregister") || first.equals("track")) {
            return ok(new JsonObject());
        }
        switch (first) {
            case "users":
                return users(c);
            case "sessions":
                return m.equals("POST") ? login(c) : error(404, "no such call");
            case "optimize":
                return c.path.equals("optimize/v3/assignments") ? assignments(c) : error(404, "no such call");
            case "password":
                return state.byLogin(c.q("login")) != null ? ok(new JsonObject()) : error(404, "user not found");
            case "jumps":
                return ok(new JsonObject());
            case "user_data":
                return c.caller == null ? unauthorized() : ok(userData(c.caller));
            case "update":
                return updateUserData(c);
            case "games":
                return games(c);
            case "moves":
                return move(c);
            case "chat_messages":
            case "chat":
                return chat(c);
            case "conversation":
                return conversation(c);
            case "challenges": {
                // PUT challenges/opt_in or opt_out?challenge_type=...
                if (c.caller == null) {
                    return unauthorized();
                }
                String type = c.q("challenge_type");
                if (type == null || c.parts.length < 2) {
                    return error(400, "no challenge type");
                }
                c.caller.challengeOptIns.addProperty(type, c.parts[1].equals("opt_in") ? "IN" : "OUT");
                return ok(challenges(c.caller));
            }
            case "packages":
                if (c.path.equals("packages") && m.equals("GET")) {
                    JsonArray packages = new JsonArray();
                    for (JsonObject storePackage : state.storePackages) {
                        packages.add(storePackage);
                    }
                    return ok(packages);
                }
                return c.path.equals("packages/grant") && m.equals("POST") ? grantPackage(c) : error(403, "nothing to grant");
            case "coin_transactions":
                return buyWithCoins(c);
            case "inventory_items":
                return inventory(c);
            case "suggest_words":
                return suggestWords(c);
            case "parties":
                return parties(c);
            case "networkaccount":
                return networkAccount(c);
            case "achievements":
                return achievements(c);
            case "leaderboard":
                return leaderboard(c);
            case "buzz":
                return buzzStats(c);
            case "dictionary":
                return dictionary(c);
            default:
                return byKeyword(c);
        }
    }

    /** Services named only by the client's provider classes, known here by a word of their path. */
    private Answer byKeyword(Call c) {
        String lower = c.path.toLowerCase();
        if (lower.contains("purchase") || lower.contains("transaction") || lower.contains("receipt")) {
            return error(402, "payment required");
        }
        if (lower.contains("friends") || lower.contains("candidates")) {
            // other players to suggest: the stand-in ranks none
            return c.caller == null ? unauthorized() : ok(new JsonArray());
        }
        if (lower.contains("xpromo") || lower.contains("suggest")) {
            return c.caller == null ? unauthorized() : ok(new JsonObject());
        }
        return error(404, "no such call: " + c.method + " " + c.path);
    }

    // ---- dictionary ----

    /** The few words the stand-in can define: part of speech, then its definitions. */
    private static final String[][] DICTIONARY = {
        {"cat", "noun", "A small furry animal with whiskers, often kept as a pet."},
        {"dog", "noun", "A four-legged animal that barks, kept as a pet or for work."},
        {"quiz", "noun", "A short test of what someone knows.", "verb", "To ask someone a series of questions."},
        {"word", "noun", "A unit of language that carries a meaning of its own."},
        {"zephyr", "noun", "A soft, gentle breeze."},
    };

    /** GET dictionary/{word}: the word's entry from the list above; any other word is not found (404). */
    private Answer dictionary(Call c) {
        if (c.caller == null) {
            return unauthorized();
        }
        String word = c.parts.length == 2 ? c.parts[1].toLowerCase() : "";
        for (String[] entry : DICTIONARY) {
            if (entry[0].equals(word)) {
                JsonObject definitions = new JsonObject();
                for (int i = 1; i < entry.length; i += 2) {
                    JsonArray meanings = new JsonArray();
                    meanings.add(entry[i + 1]);
                    definitions.add(entry[i], meanings);
                }
                JsonObject o = new JsonObject();
                o.addProperty("entry_rich", entry[2]);
                o.add("definitions", definitions);
                return ok(o);
            }
        }
        return error(404, "word not found: " + word);
    }

    // ---- leaderboard ----

    /**
     * GET leaderboard?player_ids=..&game_mode_id=en&leaderboard_type=global_leaderboard_this_week_total_points: the
     * players asked for and the caller's opponents, ranked by the points their moves scored in that week (weeks start
     * Monday 00:00 UTC) in games of that language ("aggregated": every language), as a total or as the average of the
     * moves that scored. POST leaderboard/opt_out keeps the caller off every board (user data "leaderboard_show_user").
     */
    private Answer leaderboard(Call c) {
        if (c.caller == null) {
            return unauthorized();
        }
        if (c.parts.length == 2 && c.parts[1].equals("opt_out") && c.method.equals("POST")) {
            c.caller.userData.addProperty("leaderboard_show_user", String.valueOf(!"true".equals(c.q("opt_out"))));
            return ok(new JsonObject());
        }
        if (c.parts.length != 1 || !c.method.equals("GET")) {
            return error(404, "no such call: " + c.method + " " + c.path);
        }
        String type = c.q("leaderboard_type") != null ? c.q("leaderboard_type") : "";
        String language = c.q("game_mode_id");
        long week = 7 * 24 * 3600 * 1000L;
        long thisWeek = java.time.LocalDate.now(java.time.ZoneOffset.UTC)
                .with(java.time.temporal.TemporalAdjusters.previousOrSame(java.time.DayOfWeek.MONDAY))
                .atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
        long from = type.contains("last_week") ? thisWeek - week : thisWeek;
        java.util.Set<Long> players = new java.util.LinkedHashSet<>(ids(c.q("player_ids")));
        players.addAll(opponentsOf(c.caller.id));
        List<double[]> scores = new ArrayList<>();
        for (long id : players) {
            StandInState.Account a = state.accounts.get(id);
            JsonElement show = a == null ? null : a.userData.get("leaderboard_show_user");
            if (a != null && (show == null || !"false".equals(show.getAsString()))) {
                int[] points = weekPoints(id, language, from, from + week);
                double score = !type.contains("average") ? points[0] : points[1] == 0 ? 0 : (double) points[0] / points[1];
                scores.add(new double[] {id, score});
            }
        }
        scores.sort((x, y) -> Double.compare(y[1], x[1]));
        JsonArray leaders = new JsonArray();
        for (int i = 0; i < scores.size(); i++) {
            JsonObject leader = new JsonObject();
            leader.addProperty("member", (long) scores.get(i)[0]);
            leader.addProperty("score", scores.get(i)[1]);
            // tied scores share the rank of the first of them
            long rank = i > 0 && scores.get(i)[1] == scores.get(i - 1)[1] ? leaders.get(i - 1).getAsJsonObject().get("rank").getAsLong() : i + 1;
            leader.addProperty("rank", rank);
            leaders.add(leader);
        }
        JsonObject o = new JsonObject();
        o.add("leaders", leaders);
        o.add("divisions", new JsonArray());
        o.addProperty("size", leaders.size());
        o.addProperty("reset_at", StandInState.iso(new Date(thisWeek + week)));
        o.addProperty("reset_at_timestamp", (thisWeek + week) / 1000);
        return ok(o);
    }

    /** The players the user has games with, in the order of those games. */
    private java.util.Set<Long> opponentsOf(long userId) {
        java.util.Set<Long> opponents = new java.util.LinkedHashSet<>();
        for (StandInState.GameRecord g : state.games.values()) {
            if (g.players.contains(userId)) {
                for (long other : g.players) {
                    if (other != userId) {
                        opponents.add(other);
                    }
                }
            }
        }
        return opponents;
    }

    /** The points of the player's moves made in [from, to) in games of the language, and how many moves scored. */
    private int[] weekPoints(long userId, String language, long from, long to) {
        int[] sum = new int[2];
        for (StandInState.GameRecord g : state.games.values()) {
            if (!g.players.contains(userId) || !("aggregated".equals(language) || StandInState.equal(language, StandInState.language(g)))) {
                continue;
            }
            for (JsonObject m : g.moves) {
                Date at = StandInState.parseIso(m.get("created_at").getAsString());
                int points = StandInState.movePoints(m);
                if (m.get("user_id").getAsLong() == userId && at != null && at.getTime() >= from && at.getTime() < to && points > 0) {
                    sum[0] += points;
                    sum[1]++;
                }
            }
        }
        return sum;
    }

    // ---- buzz stats ----

    /**
     * GET buzz/p13n/v1.1/stats?user_ids=..&fields=..: per account id asked for (the players' zids), the fields asked
     * for that the stored games give. "moveScoreGraph" is the player's scored moves, oldest first, as five buckets
     * (bucketN: the average score of the first N fifths of them, so bucket5 is the average of all), sent as a JSON
     * string, and with it "averageMoveScore" (bucket5). An account with no scored moves gets an empty graph.
     */
    private Answer buzzStats(Call c) {
        if (!c.path.equals("buzz/p13n/v1.1/stats") || !c.method.equals("GET")) {
            return error(404, "no such call: " + c.method + " " + c.path);
        }
        List<String> fields = java.util.Arrays.asList(String.valueOf(c.q("fields")).split(","));
        JsonObject o = new JsonObject();
        for (long zid : ids(c.q("user_ids"))) {
            StandInState.Account a = state.byAccountId(zid);
            if (a == null) {
                continue;
            }
            JsonObject s = new JsonObject();
            if (fields.contains("moveScoreGraph")) {
                java.util.TreeMap<Long, Integer> scored = new java.util.TreeMap<>();
                for (StandInState.GameRecord g : state.games.values()) {
                    for (JsonObject m : g.moves) {
                        int points = StandInState.movePoints(m);
                        if (m.get("user_id").getAsLong() == a.id && points > 0) {
                            scored.put(m.get("id").getAsLong(), points);
                        }
                    }
                }
                List<Integer> points = new ArrayList<>(scored.values());
                JsonObject graph = new JsonObject();
                double average = 0;
                for (int bucket = 1; bucket <= 5 && !points.isEmpty(); bucket++) {
                    int upTo = Math.max(1, points.size() * bucket / 5);
                    long sum = 0;
                    for (int i = 0; i < upTo; i++) {
                        sum += points.get(i);
                    }
                    average = (double) sum / upTo;
                    graph.addProperty("bucket" + bucket, average);
                }
                s.addProperty("moveScoreGraph", graph.toString());
                s.addProperty("averageMoveScore", average);
            }
            o.add(String.valueOf(zid), s);
        }
        return ok(o);
    }

    // ---- accounts and users ----

    private Answer users(Call c) {
        String[] p = c.parts;
        String sub = p.length > 1 ? p[1] : "";
        if (p.length == 1 && c.method.equals("GET")) {
            StandInState.Account a = null;
            if (c.q("id") != null) {
                a = state.accounts.get(parseLong(c.q("id"), -1));
            } else if (c.q("name") != null) {
                a = state.byName(c.q("name"));
            }
            return a == null ? error(404, "user not found") : ok(state.userJson(a, a == c.caller));
        }
        if (p.length == 1 && c.method.equals("POST")) {
            return register(c);
        }
        switch (sub) {
            case "create_with_no_creds": {
                String device = c.header("Device-Id");
                if (device == null || device.isEmpty()) {
                    device = java.util.UUID.randomUUID().toString();
                }
                String login = state.byLogin(device) == null ? device : device + "-" + (state.accounts.size() + 1);
                StandInState.Account a = state.createAccount(login, device, null, device, true);
                return signedIn(a);
            }
            case "token": {
                if (c.caller == null) {
                    return unauthorized();
                }
                JsonObject o = new JsonObject();
                o.addProperty("meldelix_account_id", c.caller.accountId);
                JsonObject token = new JsonObject();
                token.addProperty("token", state.newToken(state.gameTokens, c.caller));
                token.addProperty("expiry", System.currentTimeMillis() / 1000 + 24 * 3600);
                o.add("game_token", token);
                return ok(o);
            }
            case "gwf_token": {
                if (c.caller == null) {
                    return unauthorized();
                }
                JsonObject o = new JsonObject();
                o.addProperty("meldelix_account_id", c.caller.accountId);
                JsonObject token = new JsonObject();
                token.addProperty("token", state.newToken(state.networkTokens, c.caller));
                token.addProperty("expiry", System.currentTimeMillis() / 1000 + 24 * 3600);
                o.add("network_token", token);
                return ok(o);
            }
            case "recent_from_udid": {
                StandInState.Account a = state.recentFromDevice(c.q("udid"));
                if (a == null) {
                    return error(404, "no user from this device");
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", a.id);
                o.addProperty("login", Base64.getEncoder().encodeToString(a.login.getBytes(StandardCharsets.UTF_8)));
                o.addProperty("name", a.name);
                o.addProperty("is_password_udid", a.passwordIsDeviceId);
                o.addProperty("is_facebook_user", false);
                return ok(o);
            }
            case "matching_gwfids": {
                JsonArray list = new JsonArray();
                for (long id : ids(c.q("gwf_ids"))) {
                    StandInState.Account a = state.accounts.get(id);
                    if (a != null) {
                        list.add(state.userJson(a, a == c.caller));
                    }
                }
                return ok(list);
            }
            case "matching_fbids":
                return ok(new JsonArray()); // no account here is tied to a Facebook id
            case "accept_eula":
                if (c.caller == null) {
                    return unauthorized();
                }
                c.caller.profile.addProperty("eula_accepted_at", StandInState.iso(new Date()));
                return ok(new JsonObject());
            case "presence": {
                JsonObject o = new JsonObject();
                for (long id : ids(c.q("ids"))) {
                    StandInState.Account a = state.accounts.get(id);
                    if (a != null) {
                        o.addProperty(String.valueOf(id), a.lastSeenMillis / 1000);
                    }
                }
                return ok(o);
            }
            case "user_stats":
            case "user_rivalries":
                return c.caller == null ? unauthorized() : ok(stats(c.caller, ids(c.q("user_ids")), sub.equals("user_rivalries")));
            case "challenges":
                return c.caller == null ? unauthorized() : ok("true".equals(c.q("only_personal_challenges")) ? personalChallenges(c.caller) : challenges(c.caller));
            case "unlock":
                return error(404, "no such challenge"); // its solo series sets no waits between attempts
            case "discover_candidates": {
                if (c.caller == null) {
                    return unauthorized();
                }
                return ok(new JsonArray());
            }
            default:
                if (p.length == 2 && c.method.equals("PUT")) {
                    return updateUser(c, parseLong(sub, -1));
                }
                if (p.length == 3 && p[2].equals("badges") && c.method.equals("GET")) {
                    return c.caller == null ? unauthorized() : badges(parseLong(sub, -1));
                }
                return byKeyword(c);
        }
    }

    /**
     * From the finished games: per user their record (user_stats), or the caller's record against
     * each of them (user_rivalries).
     */
    private JsonObject stats(StandInState.Account me, List<Long> userIds, boolean rivalries) {
        JsonObject o = new JsonObject();
        for (long id : userIds) {
            StandInState.Account a = state.accounts.get(id);
            if (a == null) {
                continue;
            }
            long self = rivalries ? me.id : id;
            int wins = 0, ties = 0, losses = 0, games = 0;
            long ownPoints = 0, otherPoints = 0;
            for (StandInState.GameRecord g : state.games.values()) {
                if (!g.over || g.winner == null || !g.players.contains(self) || (rivalries && !g.players.contains(id))) {
                    continue;
                }
                games++;
                if (g.winner == 0L) {
                    ties++;
                } else if (g.winner == self) {
                    wins++;
                } else {
                    losses++;
                }
                for (long p : g.players) {
                    if (p == self) {
                        ownPoints += StandInState.points(g, p);
                    } else {
                        otherPoints += StandInState.points(g, p);
                    }
                }
            }
            JsonObject s = new JsonObject();
            s.addProperty("name", a.name);
            s.addProperty("wins", wins);
            s.addProperty("ties", ties);
            s.addProperty("losses", losses);
            s.addProperty("games_played", games);
            if (rivalries) {
                s.addProperty("average_game_score_user", games == 0 ? 0.0 : (double) ownPoints / games);
                s.addProperty("average_game_score_opponent", games == 0 ? 0.0 : (double) otherPoints / games);
                s.addProperty("streak", 0);
                s.addProperty("streak_deadline", 0);
                s.addProperty("streak_last_player", 0);
            } else {
                s.addProperty("games_won", wins);
                s.addProperty("average_game_score", games == 0 ? 0.0 : (double) ownPoints / games);
            }
            o.add(String.valueOf(id), s);
        }
        return o;
    }

    /**
     * The player's opt-in states, and the challenges of the types the player has not opted out of:
     * this week's weekly challenge and score event, and the one solo series the stand-in runs: a week from
     * yesterday, one level a bot, a level done once the player has won a finished game against its
     * bot, the series' badge its reward.
     */
    private JsonObject challenges(StandInState.Account a) {
        JsonObject o = new JsonObject();
        o.add("challenge_types", a.challengeOptIns);
        JsonArray list = new JsonArray();
        long week = 7 * DAY;
        long weekStart = System.currentTimeMillis() / week * week;
        if (!optedOut(a, WEEKLY)) {
            list.add(periodChallenge(a, WEEKLY_ID, WEEKLY, "Weekly Challenge", weekStart, weekStart + week, WEEKLY_POINTS, WEEKLY_WORDS));
        }
        if (!optedOut(a, SCORE_EVENT)) {
            list.add(scoreEventChallenge(a, weekStart, weekStart + week));
        }
        if (!optedOut(a, SOLO_SERIES)) {
            long day = 24L * 60 * 60 * 1000;
            for (int i = 0; i < SOLO_SERIES_BOTS.length; i++) {
                // the series' bots are players a game can be made against
                if (!state.accounts.containsKey(SOLO_SERIES_BOTS[i])) {
                    StandInState.Account bot = new StandInState.Account();
                    bot.id = SOLO_SERIES_BOTS[i];
                    bot.accountId = 800000000L + bot.id;
                    bot.name = "Bot " + (i + 1);
                    state.accounts.put(bot.id, bot);
                }
            }
            JsonObject series = new JsonObject();
            series.addProperty("id", SOLO_SERIES_ID);
            series.addProperty("type", SOLO_SERIES);
            series.addProperty("status", "published");
            series.addProperty("name", "Solo Series");
            series.addProperty("started_at", StandInState.iso(new Date(SOLO_SERIES_START)));
            series.addProperty("ended_at", StandInState.iso(new Date(SOLO_SERIES_START + 8 * day)));
            series.addProperty("updated_at", StandInState.iso(new Date()));
            JsonObject badge = new JsonObject();
            badge.addProperty("id", SOLO_SERIES_BADGE);
            badge.addProperty("type", SOLO_SERIES);
            badge.addProperty("name", "solo_series_" + SOLO_SERIES_ID);
            badge.addProperty("image_name", "badge_solo_series");
            badge.addProperty("custom_attributes", "{\"en\":{\"badge_dialog\":{\"badge_dialog_primary_text\":\"Solo Series\"}}}");
            JsonArray badges = new JsonArray();
            badges.add(badge);
            JsonObject rewards = new JsonObject();
            rewards.add("badges", badges);
            series.add("rewards", rewards);
            JsonArray levels = new JsonArray();
            for (int i = 0; i < SOLO_SERIES_BOTS.length; i++) {
                boolean won = false;
                for (StandInState.GameRecord g : state.games.values()) {
                    won |= g.over && g.winner != null && g.winner == a.id && g.players.contains(SOLO_SERIES_BOTS[i]);
                }
                JsonObject level = new JsonObject();
                level.addProperty("index", i);
                level.addProperty("type", "defeat_solo_series_bot");
                level.addProperty("progress", won ? 1 : 0);
                level.addProperty("goal_value", 1);
                level.addProperty("completed", won);
                JsonObject config = new JsonObject();
                config.add("config", new JsonObject());
                config.getAsJsonObject("config").addProperty("bot_id", SOLO_SERIES_BOTS[i]);
                config.add("en", new JsonObject());
                config.getAsJsonObject("en").addProperty("bot_name", "Bot " + (i + 1));
                level.addProperty("goal_config_data", config.toString());
                levels.add(level);
            }
            series.add("progress", levels);
            list.add(series);
        }
        o.add("challenges", list);
        return o;
    }

    /** The personal challenges: today's daily goals. */
    private JsonObject personalChallenges(StandInState.Account a) {
        JsonObject o = new JsonObject();
        o.add("challenge_types", a.challengeOptIns);
        JsonArray list = new JsonArray();
        long today = System.currentTimeMillis() / DAY * DAY;
        if (!optedOut(a, DAILY_GOALS)) {
            list.add(periodChallenge(a, DAILY_GOALS_ID + today / DAY, DAILY_GOALS, "Daily Goals", today, today + DAY, DAILY_POINTS, DAILY_WORDS));
        }
        o.add("challenges", list);
        return o;
    }

    private static boolean optedOut(StandInState.Account a, String type) {
        return a.challengeOptIns.has(type) && a.challengeOptIns.get(type).getAsString().equals("OUT");
    }

    /**
     * A challenge of the period [start, end) with two goals counted from the player's moves made in
     * it: the points they scored, and the moves that scored (words played). Each goal that is
     * reached grants its reward once, as a claimable item of the challenge's type.
     */
    private JsonObject periodChallenge(StandInState.Account a, long id, String type, String name, long start, long end, long pointsGoal, long wordsGoal) {
        long points = 0, words = 0;
        for (StandInState.GameRecord g : state.games.values()) {
            for (JsonObject m : g.moves) {
                long at = parseIso(m.get("created_at").getAsString());
                if (m.get("user_id").getAsLong() == a.id && at >= start && at < end && StandInState.movePoints(m) > 0) {
                    points += StandInState.movePoints(m);
                    words++;
                }
            }
        }
        JsonObject challenge = new JsonObject();
        challenge.addProperty("id", id);
        challenge.addProperty("type", type);
        challenge.addProperty("status", "published");
        challenge.addProperty("name", name);
        challenge.addProperty("started_at", StandInState.iso(new Date(start)));
        challenge.addProperty("ended_at", StandInState.iso(new Date(end)));
        challenge.addProperty("updated_at", StandInState.iso(new Date()));
        challenge.add("rewards", new JsonObject());
        JsonArray goals = new JsonArray();
        String[] goalTypes = {"points", "words_played"};
        long[] progress = {points, words};
        long[] targets = {pointsGoal, wordsGoal};
        for (int i = 0; i < goalTypes.length; i++) {
            String reward = type + "_" + id + "_goal_" + i;
            JsonObject goal = new JsonObject();
            goal.addProperty("index", i);
            goal.addProperty("type", goalTypes[i]);
            goal.addProperty("progress", Math.min(progress[i], targets[i]));
            goal.addProperty("goal_value", targets[i]);
            goal.addProperty("completed", progress[i] >= targets[i]);
            goal.addProperty("rewards", "{\"claimables\":[{\"id\":\"" + reward + "\"}]}");
            goals.add(goal);
            if (progress[i] >= targets[i]) {
                grantOnce(a, reward, type, GOAL_COINS);
            }
        }
        challenge.add("progress", goals);
        return challenge;
    }

    /**
     * This week's score event: a period challenge whose points also count towards its score win condition, with its
     * texts in English and a claimable package granted at half and at all of the score.
     */
    private JsonObject scoreEventChallenge(StandInState.Account a, long start, long end) {
        JsonObject challenge = periodChallenge(a, SCORE_EVENT_ID, SCORE_EVENT, "Score Event", start, end, SCORE_EVENT_POINTS, WEEKLY_WORDS);
        long points = challenge.getAsJsonArray("progress").get(0).getAsJsonObject().get("progress").getAsLong();
        JsonObject score = new JsonObject();
        score.addProperty("score_to_win", SCORE_EVENT_POINTS);
        score.addProperty("current_score", points);
        JsonObject condition = new JsonObject();
        condition.add("score", score);
        JsonArray conditions = new JsonArray();
        conditions.add(condition);
        challenge.add("win_conditions", conditions);
        JsonObject intervals = new JsonObject();
        for (int percent : new int[] {50, 100}) {
            String reward = SCORE_EVENT + "_" + SCORE_EVENT_ID + "_interval_" + percent;
            JsonObject interval = new JsonObject();
            interval.addProperty("id", reward);
            interval.addProperty("type", "claimable_package");
            intervals.add("1." + percent, interval);
            if (points * 100 >= SCORE_EVENT_POINTS * percent) {
                grantOnce(a, reward, SCORE_EVENT, GOAL_COINS);
            }
        }
        challenge.add("interval_rewards", intervals);
        JsonObject texts = new JsonObject();
        texts.addProperty("title", "Score Event");
        texts.addProperty("subtitle", "Score " + SCORE_EVENT_POINTS + " points this week");
        JsonObject widget = new JsonObject();
        widget.addProperty("game_event_widget_title", "Score Event");
        JsonObject progress = new JsonObject();
        progress.add("challenge_progress", texts);
        JsonObject nativeClient = new JsonObject();
        nativeClient.add("game_events_widget", widget);
        nativeClient.add("congrats_dialog", texts);
        nativeClient.add("inline_notification", progress);
        JsonObject english = new JsonObject();
        english.add("native_client", nativeClient);
        JsonObject config = new JsonObject();
        config.add("en", english);
        challenge.addProperty("challenge_config_data", config.toString());
        return challenge;
    }

    /** Puts a claimable item of coins for the reward into the player's inventory, the first time only. */
    private void grantOnce(StandInState.Account a, String reward, String claimType, int coins) {
        if (grantedRewards.add(a.id + ":" + reward)) {
            grantClaimable(a, reward, claimType, coins);
        }
    }

    /** Puts a claimable item of coins for the package into the player's inventory. */
    private void grantClaimable(StandInState.Account a, String packageIdentifier, String claimType, int coins) {
        JsonObject coinProducts = new JsonObject();
        coinProducts.addProperty("mystery_box_coin", coins);
        JsonObject data = new JsonObject();
        data.addProperty("claim_type", claimType);
        data.addProperty("package_identifier", packageIdentifier);
        data.addProperty("product_id", 1);
        data.addProperty("recipient_id", a.id);
        data.add("coin_products", coinProducts);
        JsonObject item = new JsonObject();
        item.addProperty("id", nextClaimableId);
        item.add("data", data);
        claimables.computeIfAbsent(a.id, id -> new HashMap<>()).put(nextClaimableId++, item);
    }

    private final java.util.Set<String> grantedRewards = new java.util.HashSet<>();

    private static long parseIso(String iso) {
        return java.time.Instant.parse(iso).toEpochMilli();
    }

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final String WEEKLY = "WeeklyChallenge";
    private static final long WEEKLY_ID = 7101;
    private static final long WEEKLY_POINTS = 100;
    private static final long WEEKLY_WORDS = 5;
    private static final String SCORE_EVENT = "DooberEventChallenge";
    private static final long SCORE_EVENT_ID = 7201;
    private static final long SCORE_EVENT_POINTS = 100;
    private static final String DAILY_GOALS = "PersonalDailyGoalChallenge";
    private static final long DAILY_GOALS_ID = 7300000;
    private static final long DAILY_POINTS = 50;
    private static final long DAILY_WORDS = 3;
    private static final int GOAL_COINS = 20;
    private static final long SOLO_SERIES_BADGE = 8101;

    /** A game against a bot of the series is a game of that bot's level. */
    private static void soloSeriesGameData(StandInState.GameRecord g, long opponentId) {
        for (int i = 0; i < SOLO_SERIES_BOTS.length; i++) {
            if (SOLO_SERIES_BOTS[i] == opponentId) {
                g.gameData.addProperty("is_solo_progression", true);
                g.gameData.addProperty("challenge_id", SOLO_SERIES_ID);
                g.gameData.addProperty("goal_index", i);
            }
        }
    }

    private static final String SOLO_SERIES = "SoloSeriesChallenge";
    private static final long SOLO_SERIES_ID = 7001;
    private static final long[] SOLO_SERIES_BOTS = {9001, 9002, 9003};
    private static final long SOLO_SERIES_START = System.currentTimeMillis() - 24L * 60 * 60 * 1000;

    private Answer register(Call c) {
        JsonObject user = c.bodyObject().has("user") ? c.bodyObject().getAsJsonObject("user") : c.bodyObject();
        String login = str(user, "login");
        if (login == null) {
            login = str(user, "email");
        }
        String password = str(user, "password");
        if (login == null || login.isEmpty() || password == null || password.isEmpty()) {
            return error(400, "login and password are needed");
        }
        if (state.byLogin(login) != null) {
            return error(412, "login taken");
        }
        StandInState.Account a = state.createAccount(login, password, str(user, "name"), c.header("Device-Id"), false);
        String phone = str(user, "phone-number");
        if (phone != null) {
            a.profile.addProperty("phone_number", phone);
        }
        return signedIn(a);
    }

    private Answer login(Call c) {
        String network = c.header("X-Access-Network-Token");
        if (network != null && !network.isEmpty()) {
            Long id = state.networkTokens.get(network);
            return id == null ? error(401, "unknown network token") : signedIn(state.accounts.get(id));
        }
        JsonObject body = c.bodyObject();
        // the framework's session call sends {"credentials": {"login_hash": login, "device_token": password}}
        String login = find(body, "login", "email", "username", "user_name", "login_hash");
        String password = find(body, "password", "device_token");
        if (login == null) {
            // a Facebook token login: no account here is tied to Facebook
            return error(404, "user not found");
        }
        StandInState.Account a = state.byLogin(login);
        if (a == null) {
            return error(404, "user not found");
        }
        if (!passwordMatches(a, password)) {
            return error(401, "wrong password");
        }
        return signedIn(a);
    }

    private Answer signedIn(StandInState.Account a) {
        a.lastSeenMillis = System.currentTimeMillis();
        Answer answer = ok(state.userJson(a, true));
        answer.headers.put("Set-Cookie", SESSION_COOKIE + "=" + state.newSession(a) + "; path=/");
        return answer;
    }

    private Answer updateUser(Call c, long id) {
        if (c.caller == null) {
            return unauthorized();
        }
        if (c.caller.id != id) {
            return error(403, "not your account");
        }
        JsonObject body = c.bodyObject();
        JsonObject fields = body.has("user") && body.get("user").isJsonObject() ? body.getAsJsonObject("user") : body;
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (e.getKey().equals("name") && e.getValue().isJsonPrimitive()) {
                c.caller.name = e.getValue().getAsString();
            } else if (!e.getKey().equals("id") && !e.getKey().equals("login")) {
                c.caller.profile.add(e.getKey(), e.getValue());
            }
        }
        return ok(new JsonObject());
    }

    private JsonObject userData(StandInState.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("current_time", System.currentTimeMillis() / 1000);
        o.addProperty("xp", 0);
        o.addProperty("level", 1);
        o.addProperty("coin", a.coins);
        JsonElement locale = a.profile.get("locale");
        o.add("locale", locale != null ? locale : JsonNull.INSTANCE);
        JsonElement enabled = a.profile.get("enabled_locales");
        o.add("enabled_locales", enabled != null ? enabled : new JsonArray());
        JsonObject opponents = new JsonObject();
        for (long other : opponentsOf(a.id)) {
            opponents.addProperty(String.valueOf(other), state.accounts.get(other).name);
        }
        o.add("recent_opponents", opponents);
        o.add("inventory_items", a.items.deepCopy());
        for (Map.Entry<String, JsonElement> e : a.userData.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    private Answer updateUserData(Call c) {
        if (c.caller == null) {
            return unauthorized();
        }
        for (Map.Entry<String, JsonElement> e : c.bodyObject().entrySet()) {
            switch (e.getKey()) {
                case "xp": case "level": case "coin": case "inventory_items": case "current_time": case "recent_opponents":
                    break; // kept by the server, not set by clients
                case "locale": case "enabled_locales":
                    c.caller.profile.add(e.getKey(), e.getValue());
                    break;
                default:
                    c.caller.userData.add(e.getKey(), e.getValue());
            }
        }
        return ok(userData(c.caller));
    }

    // ---- games ----

    private Answer games(Call c) {
        if (c.caller == null) {
            return unauthorized();
        }
        String[] p = c.parts;
        if (p.length == 1 && c.method.equals("POST")) {
            return createGame(c);
        }
        if (p.length == 1 && c.method.equals("GET")) {
            return sync(c);
        }
        if (p.length == 2 && p[1].equals("show_multiple")) {
            JsonArray list = new JsonArray();
            boolean includeOver = !"false".equals(c.q("include_over")) && !"0".equals(c.q("include_over"));
            for (long id : ids(c.q("game_ids"))) {
                StandInState.GameRecord g = state.games.get(id);
                if (g != null && (includeOver || !isOver(g))) {
                    list.add(state.gameJson(g, -1, -1));
                }
            }
            return ok(list);
        }
        String idText = p.length > 1 ? p[1] : "";
        if (idText.endsWith(".json")) {
            idText = idText.substring(0, idText.length() - 5);
        }
        StandInState.GameRecord g = state.games.get(parseLong(idText, -1));
        if (g == null) {
            return error(404, "game not found");
        }
        if (p.length == 2 && c.method.equals("GET")) {
            return ok(state.gameJson(g, -1, -1));
        }
        if (p.length == 2 && c.method.equals("PUT")) {
            if (!g.players.contains(c.caller.id)) {
                return error(403, "not your game");
            }
            JsonObject body = c.bodyObject();
            JsonObject fields = body;
            if (fields.has("game") && fields.get("game").isJsonObject()) {
                fields = fields.getAsJsonObject("game");
            }
            if (fields.has("game_data") && fields.get("game_data").isJsonObject()) {
                fields = fields.getAsJsonObject("game_data");
            }
            for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                g.gameData.add(e.getKey(), e.getValue());
            }
            g.updatedAt = new Date();
            return ok(state.gameJson(g, -1, -1));
        }
        if (p.length == 3 && p[2].equals("nudge")) {
            g.gameData.addProperty("nudged", System.currentTimeMillis() / 1000);
            g.updatedAt = new Date();
            return ok(new JsonObject());
        }
        if (p.length == 3 && p[2].startsWith("chat_messages")) {
            return chat(c);
        }
        if (p.length == 3 && p[2].startsWith("moves")) {
            return move(c);
        }
        return error(404, "no such call: " + c.path);
    }

    private static boolean isOver(StandInState.GameRecord g) {
        return g.over;
    }

    private Answer createGame(Call c) {
        JsonObject body = c.bodyObject();
        JsonObject gameData = new JsonObject();
        JsonObject game = body.has("game") && body.get("game").isJsonObject() ? body.getAsJsonObject("game") : body;
        if (game.has("game_data") && game.get("game_data").isJsonObject()) {
            gameData = game.getAsJsonObject("game_data");
        }
        String gameType = c.q("game_type");
        String createType = c.q("create_type");
        String subType = c.q("create_sub_type");
        Long seed = c.q("random_seed") != null ? parseLong(c.q("random_seed"), 0) : null;
        if (c.q("opponent_id") != null) {
            StandInState.Account opponent = state.accounts.get(parseLong(c.q("opponent_id"), -1));
            if (opponent == null) {
                return error(404, "opponent not found");
            }
            if (opponent == c.caller) {
                return error(400, "a game needs another player");
            }
            List<Long> players = new ArrayList<>();
            players.add(c.caller.id);
            players.add(opponent.id);
            if ("true".equals(c.q("swap_creator"))) {
                players.add(players.remove(0));
            }
            StandInState.GameRecord g = state.createGame(c.caller, gameType, createType, subType, players, seed, gameData, false);
            soloSeriesGameData(g, opponent.id);
            if (c.q("previous_game_id") != null) {
                g.gameData.addProperty("previous_game_id", parseLong(c.q("previous_game_id"), -1));
            }
            return ok(state.gameJson(g, -1, -1));
        }
        // no opponent named: join a waiting matchmaking game of the same kind, else open one
        String language = gameData.has("game_lang") && !gameData.get("game_lang").isJsonNull() ? gameData.get("game_lang").getAsString() : null;
        StandInState.GameRecord open = state.openMatchmakingGame(c.caller, gameType, language);
        if (open != null) {
            open.players.add(c.caller.id);
            open.matchmaking = false;
            open.wasMatchmaking = true;
            open.updatedAt = new Date();
            return ok(state.gameJson(open, -1, -1));
        }
        List<Long> players = new ArrayList<>();
        players.add(c.caller.id);
        StandInState.GameRecord g = state.createGame(c.caller, gameType, createType, subType, players, seed, gameData, true);
        return ok(state.gameJson(g, -1, -1));
    }

    private Answer sync(Call c) {
        StandInState.Account me = c.caller;
        boolean full = "empty_db".equals(c.header("poll_type"));
        Date since = full ? null : StandInState.parseIso(c.q("games_since"));
        long movesSince = parseLong(c.q("moves_since"), -1);
        long chatsSince = parseLong(c.q("chat_messages_since"), -1);
        String gameType = c.q("game_type");
        JsonArray list = new JsonArray();
        JsonObject lastRead = new JsonObject();
        for (StandInState.GameRecord g : state.games.values()) {
            if (!g.players.contains(me.id) || (gameType != null && g.gameType != null && !gameType.equals(g.gameType))) {
                continue;
            }
            boolean firstTime = full || !me.deliveredGames.contains(g.id);
            if (!firstTime && since != null && g.updatedAt.getTime() / 1000 < since.getTime() / 1000) {
                continue;
            }
            list.add(state.gameJson(g, firstTime ? -1 : movesSince, firstTime ? -1 : chatsSince));
            me.deliveredGames.add(g.id);
            Long read = me.lastReadChat.get(g.id);
            if (read != null) {
                lastRead.addProperty(String.valueOf(g.id), read);
            }
        }
        JsonObject o = new JsonObject();
        o.add("games", list);
        o.add("user", state.userJson(me, true));
        o.add("last_read_chats", lastRead);
        JsonObject presence = new JsonObject();
        for (long id : ids(c.q("presence_user_ids"))) {
            StandInState.Account a = state.accounts.get(id);
            if (a != null) {
                presence.addProperty(String.valueOf(id), a.lastSeenMillis / 1000);
            }
        }
        o.add("presence_time_stamps", presence);
        return ok(o);
    }

    // ---- moves ----

    private Answer move(Call c) {
        if (c.caller == null) {
            return unauthorized();
        }
        JsonObject body = c.bodyObject();
        boolean coop = !body.has("move");
        JsonObject sent = coop ? body : body.getAsJsonObject("move");
        StandInState.GameRecord g = state.games.get(sent.has("game_id") ? sent.get("game_id").getAsLong() : -1);
        if (g == null) {
            return error(404, "game not found");
        }
        if (!g.players.contains(c.caller.id)) {
            return error(403, "not your game");
        }
        if (g.over) {
            return error(409, "the game is over");
        }
        int meta = sent.has("from_x") ? (int) parseLong(sent.get("from_x").getAsString(), 0) : 0;
        boolean anyTime = meta == StandInState.MOVE_RESIGN || meta == StandInState.MOVE_DECLINE_INVITE;
        if (!anyTime && state.nextPlayer(g) != c.caller.id) {
            return error(412, "not your turn");
        }
        if (sent.has("move_index") && sent.get("move_index").getAsInt() != g.moves.size()) {
            return error(412, "move index " + sent.get("move_index").getAsInt() + " is not the next one (" + g.moves.size() + ")");
        }
        if (!coop) {
            return ok(state.addMove(g, c.caller.id, sent));
        }
        StandInState.Party party = null;
        long team = -1;
        for (StandInState.Party candidate : state.parties.values()) {
            for (Map.Entry<Long, Long> e : candidate.playerGame.entrySet()) {
                Long playerTeam = candidate.teamOf(e.getKey());
                if (e.getValue() == g.id && playerTeam != null) {
                    party = candidate;
                    team = playerTeam;
                }
            }
        }
        if (party != null && (party.state.equals("complete") || party.state.equals("cancelled"))) {
            return error(409, "the party is over");
        }
        state.addMove(g, c.caller.id, sent);
        JsonObject o = new JsonObject();
        if (party != null) {
            int points = sent.has("points") ? (int) parseLong(sent.get("points").getAsString(), 0) : 0;
            party.teamScores.merge(team, points, Integer::sum);
            party.updatedAt = new Date();
            if (party.winner == null && party.teamScores.get(team) >= party.goalPoints) {
                party.winner = team;
                party.state = "complete";
                party.closedAt = new Date();
            }
            o.add("party", state.partyJson(party));
        }
        o.add("assigned_game", state.gameJson(g, -1, -1));
        return ok(o);
    }

    // ---- chat in games ----

    private Answer chat(Call c) {
        if (c.caller == null) {
            return unauthorized();
        }
        JsonObject body = c.bodyObject();
        JsonObject sent = body.has("chat_message") && body.get("chat_message").isJsonObject() ? body.getAsJsonObject("chat_message") : body;
        String gameIdText = c.q("game_id") != null ? c.q("game_id") : str(sent, "game_id");
        if (gameIdText == null && c.parts[0].equals("games")) {
            gameIdText = c.parts[1];
        }
        StandInState.GameRecord g = state.games.get(parseLong(gameIdText, -1));
        if (g == null) {
            return error(404, "game not found");
        }
        if (!g.players.contains(c.caller.id)) {
            return error(403, "not your game");
        }
        if (c.path.contains("read")) {
            String id = c.q("message_id") != null ? c.q("message_id") : c.q("chat_message_id");
            if (id == null) {
                id = find(sent, "message_id", "chat_message_id", "id");
            }
            long read = id != null ? parseLong(id, -1) : -1;
            if (read < 0 && !g.chats.isEmpty()) {
                read = g.chats.get(g.chats.size() - 1).get("id").getAsLong();
            }
            c.caller.lastReadChat.put(g.id, read);
            return ok(new JsonObject());
        }
        String message = str(sent, "message");
        if (message == null) {
            return error(400, "no message");
        }
        String code = str(sent, "code");
        return ok(state.addChat(g, c.caller.id, message, code != null ? (int) parseLong(code, 0) : 0));
    }

    // ---- conversations ----

    private Answer conversation(Call c) {
        if (c.caller == null) {
            return unauthorized();
        }
        long me = c.caller.accountId;
        String call = c.parts.length > 1 ? c.parts[1] : "";
        JsonObject body = c.bodyObject();
        double now = System.currentTimeMillis() / 1000.0;
        switch (call) {
            case "join": {
                String id = str(body, "id");
                if (id == null) {
                    return error(400, "no conversation id");
                }
                StandInState.Conversation conv = state.conversations.get(id);
                if (conv == null) {
                    conv = new StandInState.Conversation();
                    conv.id = id;
                    conv.creator = me;
                    conv.created = now;
                    conv.modified = now;
                    state.conversations.put(id, conv);
                }
                conv.subscribers.add(me);
                JsonElement subscribers = body.get("subscribers");
                if (subscribers != null && subscribers.isJsonArray()) {
                    for (JsonElement s : subscribers.getAsJsonArray()) {
                        conv.subscribers.add(s.getAsLong());
                    }
                } else if (subscribers != null && subscribers.isJsonPrimitive()) {
                    conv.subscribers.add(subscribers.getAsLong());
                }
                return ok(state.conversationJson(conv));
            }
            case "message": {
                StandInState.Conversation conv = state.conversations.get(str(body, "id"));
                if (conv == null) {
                    return error(404, "conversation not found");
                }
                if (!conv.subscribers.contains(me)) {
                    return error(403, "not in this conversation");
                }
                JsonObject message = new JsonObject();
                message.addProperty("zid", me);
                message.addProperty("creationTime", now);
                message.addProperty("text", str(body, "text") != null ? str(body, "text") : "");
                message.add("meta", body.has("meta") && body.get("meta").isJsonObject() ? body.get("meta") : new JsonObject());
                conv.messages.put(conv.messages.size() + 1, message);
                conv.modified = now;
                for (long s : conv.subscribers) {
                    if (s != me) {
                        conv.unread.merge(s, 1, Integer::sum);
                    }
                }
                return ok(state.conversationJson(conv));
            }
            case "markRead": {
                StandInState.Conversation conv = state.conversations.get(str(body, "id"));
                if (conv == null) {
                    return error(404, "conversation not found");
                }
                conv.unread.put(me, 0);
                return ok(state.conversationJson(conv));
            }
            case "getSubscribedConversations": {
                JsonArray list = new JsonArray();
                for (StandInState.Conversation conv : state.conversations.values()) {
                    if (conv.subscribers.contains(me)) {
                        JsonObject info = new JsonObject();
                        info.addProperty("conversationID", conv.id);
                        info.addProperty("unread", conv.unread.containsKey(me) ? conv.unread.get(me) : 0);
                        info.addProperty("modifiedTime", String.valueOf(conv.modified));
                        list.add(info);
                    }
                }
                return ok(list);
            }
            case "get": {
                JsonObject map = new JsonObject();
                JsonElement ids = body.get("ids");
                if (ids != null && ids.isJsonArray()) {
                    for (JsonElement id : ids.getAsJsonArray()) {
                        StandInState.Conversation conv = state.conversations.get(id.getAsString());
                        if (conv != null && conv.subscribers.contains(me)) {
                            map.add(conv.id, state.conversationJson(conv));
                        }
                    }
                }
                return ok(map);
            }
            default:
                return error(404, "no such call: " + c.path);
        }
    }

    // ---- network account: profiles and blocked players ----

    private Answer networkAccount(Call c) {
        if (c.caller == null) {
            return unauthorized();
        }
        String lower = c.path.toLowerCase();
        if (lower.contains("block")) {
            if (!c.method.equals("GET")) {
                collectIds(c.body, c.caller.blocked);
                c.caller.blocked.remove(c.caller.id);
            }
            JsonObject o = new JsonObject();
            JsonArray blocked = StandInState.longs(new ArrayList<>(c.caller.blocked));
            o.add("blocked_users", blocked);
            // the framework's account client reads the same list as a list of user ids
            o.add("user_ids", blocked);
            return ok(o);
        }
        if (lower.contains("contacts")) {
            // the players among the caller's contacts: an e-mail that is an account's login, or the
            // digits of a phone number an account gave
            JsonObject body = c.bodyObject();
            java.util.Set<String> emails = new java.util.HashSet<>();
            java.util.Set<String> numbers = new java.util.HashSet<>();
            for (JsonElement e : body.has("emails") ? body.getAsJsonArray("emails") : new JsonArray()) {
                emails.add(e.getAsString().trim().toLowerCase());
            }
            for (JsonElement e : body.has("phone_numbers") ? body.getAsJsonArray("phone_numbers") : new JsonArray()) {
                numbers.add(e.getAsString().replaceAll("\\D", ""));
            }
            JsonArray users = new JsonArray();
            for (StandInState.Account a : state.accounts.values()) {
                JsonElement phone = a.profile.get("phone_number");
                if (a != c.caller && ((a.login != null && emails.contains(a.login.toLowerCase()))
                        || (phone != null && numbers.contains(phone.getAsString().replaceAll("\\D", ""))))) {
                    users.add(state.userJson(a, false));
                }
            }
            return ok(users);
        }
        if (lower.contains("profile")) {
            if (!c.method.equals("GET")) {
                JsonObject body = c.bodyObject();
                JsonObject fields = body.has("profile") && body.get("profile").isJsonObject() ? body.getAsJsonObject("profile") : body;
                for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                    c.caller.networkProfile.add(e.getKey(), e.getValue());
                    if (e.getKey().equals("user_name") && e.getValue().isJsonPrimitive()) {
                        c.caller.name = e.getValue().getAsString(); // the profile's user name is the account's name
                    }
                }
            }
            List<Long> zids = ids(c.q("ids") != null ? c.q("ids") : c.q("zids"));
            if (zids.isEmpty()) {
                zids.add(c.caller.accountId);
            }
            JsonObject profiles = new JsonObject();
            for (long zid : zids) {
                StandInState.Account a = state.byAccountId(zid);
                if (a != null) {
                    JsonObject profile = new JsonObject();
                    profile.addProperty("user_name", a.name);  // the client reads the name as "user_name"
                    for (Map.Entry<String, JsonElement> e : a.networkProfile.entrySet()) {
                        profile.add(e.getKey(), e.getValue());
                    }
                    profiles.add(String.valueOf(zid), profile);
                }
            }
            JsonObject o = new JsonObject();
            o.add("profiles", profiles);
            return ok(o);
        }
        return error(404, "no such call: " + c.path);
    }

    /** Every number under an id-like key ("id", "user_id", "blocked_user_id", ...) or in an id list. */
    private static void collectIds(JsonElement e, java.util.Set<Long> into) {
        if (e == null || e.isJsonNull()) {
            return;
        }
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (item.isJsonPrimitive()) {
                    long id = parseLong(item.getAsString(), Long.MIN_VALUE);
                    if (id != Long.MIN_VALUE) {
                        into.add(id);
                    }
                } else {
                    collectIds(item, into);
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                String key = entry.getKey().toLowerCase();
                if (entry.getValue().isJsonPrimitive() && (key.equals("id") || key.endsWith("_id") || key.endsWith("userid"))) {
                    long id = parseLong(entry.getValue().getAsString(), Long.MIN_VALUE);
                    if (id != Long.MIN_VALUE) {
                        into.add(id);
                    }
                } else if (!entry.getValue().isJsonPrimitive()) {
                    collectIds(entry.getValue(), into);
                }
            }
        }
    }

    // ---- inventory: coins and the items bought with them ----

    /** Coins an account is given outside the client (a test's own call, as a grant on the server would). */
    public void grantCoins(long userId, long coins) {
        synchronized (state) {
            state.accounts.get(userId).coins += coins;
        }
    }

    // ---- words suggested for a dictionary ----

    /**
     * POST suggest_words {"words": "{\"word\":\"example sentence\",...}", "locale": "en"}: keeps each word with its
     * example sentence among the suggestions for that locale's dictionary.
     */
    private Answer suggestWords(Call c) {
        if (c.caller == null) {
            return unauthorized();
        }
        JsonObject body = c.bodyObject();
        if (!c.method.equals("POST") || !body.has("words") || !body.has("locale")) {
            return error(400, "no words");
        }
        JsonObject kept = state.suggestedWords.computeIfAbsent(body.get("locale").getAsString(), l -> new JsonObject());
        for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body.get("words").getAsString()).getAsJsonObject().entrySet()) {
            kept.add(e.getKey(), e.getValue());
        }
        return ok(new JsonObject());
    }

    /** The words suggested for a locale's dictionary, each with its example sentence (for a test to look at). */
    public JsonObject suggestedWords(String locale) {
        synchronized (state) {
            JsonObject kept = state.suggestedWords.get(locale);
            return kept == null ? new JsonObject() : kept.deepCopy();
        }
    }

    /** POST coin_transactions?package_identifier=: pays a package with the caller's coins and adds its products. */
    private Answer buyWithCoins(Call c) {
        if (c.caller == null) {
            return error(402, "payment required"); // no account, no coins
        }
        JsonObject p = state.storePackage(c.q("package_identifier"));
        if (p == null) {
            return error(404, "no such package");
        }
        long cost = p.get("coin_cost").getAsLong();
        if (c.caller.coins < cost) {
            return error(402, "payment required");
        }
        c.caller.coins -= cost;
        JsonObject answer = new JsonObject();
        JsonArray purchased = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("products")) {
            String product = e.getAsJsonObject().get("product_identifier").getAsString();
            int quantity = e.getAsJsonObject().get("quantity").getAsInt();
            c.caller.items.addProperty(product, count(c.caller, product) + quantity);
            for (int i = 0; i < quantity; i++) {
                purchased.add(product);
            }
        }
        answer.addProperty("status", "ok");
        answer.addProperty("coin_balance", c.caller.coins);
        answer.addProperty("coin_adjustment", -cost);
        answer.addProperty("user_id", c.caller.id);
        answer.add("package_identifier", p.get("package_identifier"));
        answer.add("purchased", purchased);
        return ok(answer);
    }

    /** The game type the client's economy calls are made for; its SHA-256 is their AES key. */
    private static final String GAME_TYPE = "WordGame";

    /** Throttle ids of the grants made, by account: a package is granted once per throttle id. */
    private final java.util.Set<String> grantThrottles = new java.util.HashSet<>();

    /**
     * POST packages/grant {"data": AES(SHA-256(game type)) of {package_id, user_id, throttle_id}}: the daily drip package
     * (wwf2_coin_daily_drip) grants the caller the coins of the source_drip variable of their wwf2_economy_sources
     * experiment, once per throttle id; any other package, or no drip, has nothing to grant.
     */
    private Answer grantPackage(Call c) {
        if (c.caller == null) {
            return unauthorized();
        }
        JsonObject request;
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(java.security.MessageDigest
                    .getInstance("SHA-256").digest(GAME_TYPE.getBytes(StandardCharsets.UTF_8)), "AES"));
            request = new JsonParser().parse(new String(cipher.doFinal(Base64.getDecoder().decode(
                    c.bodyObject().get("data").getAsString())), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            return error(400, "unreadable grant");
        }
        JsonObject sources = experimentVariables.getOrDefault("wwf2_economy_sources", new JsonObject());
        long coins = sources.has("source_drip") ? sources.get("source_drip").getAsLong() : 0;
        if (!"wwf2_coin_daily_drip".equals(request.get("package_id").getAsString()) || coins <= 0
                || !String.valueOf(c.caller.id).equals(request.get("user_id").getAsString())) {
            return error(403, "nothing to grant");
        }
        String throttle = request.has("throttle_id") ? request.get("throttle_id").getAsString() : "";
        if (!grantThrottles.add(c.caller.id + ":" + throttle)) {
            return error(409, "already granted");
        }
        c.caller.coins += coins;
        JsonObject product = new JsonObject();
        product.addProperty("quantity", coins);
        product.addProperty("product_name", "Coins");
        product.addProperty("product_identifier", "coins");
        product.addProperty("product_type", "currency");
        product.addProperty("updated_at", new Date().toString());
        JsonArray products = new JsonArray();
        products.add(product);
        JsonObject answer = new JsonObject();
        answer.addProperty("reward_package", "wwf2_coin_daily_drip");
        answer.add("package_products", products);
        return ok(answer);
    }

    private static long count(StandInState.Account a, String product) {
        return a.items.has(product) ? a.items.get(product).getAsLong() : 0;
    }

    private Answer inventory(Call c) {
        if (c.caller == null) {
            return unauthorized();
        }
        if (c.path.equals("inventory_items") && c.method.equals("GET")) {
            JsonObject o = new JsonObject();
            o.add("inventory_items", c.caller.items.deepCopy());
            updateAchievements(c.caller);
            o.add("claimable_items", claimableItems(c.caller));
            return ok(o);
        }
        if (c.path.equals("inventory_items/claim")) {
            return ok(claim(c.caller, ids(c.q("claimable_ids"))));
        }
        String product = c.q("product_identifier");
        if (c.path.equals("inventory_items/use") && product != null && count(c.caller, product) > 0) {
            c.caller.items.addProperty(product, count(c.caller, product) - 1);
            return ok(new JsonObject());
        }
        return error(403, "no such item owned");
    }

    // ---- achievements: one, "Games Started", counted from the games the caller is in ----

    private static final int[] TIER_TARGETS = {1, 5, 25};
    private static final int[] TIER_XP = {20, 50, 100};
    private static final int[] TIER_COINS = {10, 25, 50};
    /** The XP that completes each level, level 1 first. */
    private static final long[] LEVEL_XP_GOALS = {50, 150, 300};
    /** Per account: "tier:N" or "level:N" -> when it was first seen completed. */
    private final Map<Long, Map<String, String>> achievementDates = new HashMap<>();
    /** Per account: claimable id -> its "claimable_items" entry, until claimed. */
    private final Map<Long, Map<Long, JsonObject>> claimables = new HashMap<>();
    private long nextClaimableId = 1;

    private Answer achievements(Call c) {
        if (c.caller == null) {
            return unauthorized();
        }
        String call = c.parts.length == 2 && c.method.equals("GET") ? c.parts[1] : "";
        long xp = updateAchievements(c.caller);
        Map<String, String> dates = achievementDates.get(c.caller.id);
        if (call.equals("levels")) {
            JsonArray levels = new JsonArray();
            for (int i = 0; i < LEVEL_XP_GOALS.length; i++) {
                JsonObject level = new JsonObject();
                level.addProperty("id", i + 1);
                level.addProperty("xp_goal", LEVEL_XP_GOALS[i]);
                level.addProperty("completed_date", dates.get("level:" + (i + 1)));
                levels.add(level);
            }
            JsonObject o = new JsonObject();
            o.add("levels", levels);
            return ok(o);
        }
        if (!call.equals("definitions") && !call.equals("progress")) {
            return error(404, "no such call: " + c.path);
        }
        boolean progress = call.equals("progress");
        int score = gamesOf(c.caller);
        JsonArray tiers = new JsonArray();
        for (int i = 0; i < TIER_TARGETS.length; i++) {
            JsonObject tier = new JsonObject();
            tier.addProperty("index", i);
            tier.addProperty("title", "Start " + TIER_TARGETS[i] + (TIER_TARGETS[i] == 1 ? " game" : " games"));
            tier.addProperty("target_score", TIER_TARGETS[i]);
            tier.addProperty("cumulative_target_score", TIER_TARGETS[i]);
            tier.addProperty("xp_granted", TIER_XP[i]);
            if (progress) {
                tier.addProperty("current_score", Math.min(score, TIER_TARGETS[i]));
                tier.addProperty("completed_at", dates.get("tier:" + i));
            }
            tiers.add(tier);
        }
        JsonObject achievement = new JsonObject();
        achievement.addProperty("id", 1);
        achievement.addProperty("name", "Games Started");
        achievement.addProperty("category", "GAMEPLAY");
        achievement.add("tiers", tiers);
        JsonArray list = new JsonArray();
        list.add(achievement);
        JsonObject o = new JsonObject();
        o.add("achievements", list);
        if (progress) {
            o.addProperty("user_id", c.caller.id);
            o.addProperty("xp", xp);
            long level = 1;
            while (level < LEVEL_XP_GOALS.length && xp >= LEVEL_XP_GOALS[(int) level - 1]) {
                level++;
            }
            o.addProperty("level", level);
        }
        return ok(o);
    }

    /**
     * users/{id}/badges: a "Primary" badge for each "Games Started" tier the user has reached, counted from
     * the games the user plays in as the achievement counts them; custom attributes are a JSON string.
     */
    private Answer badges(long userId) {
        StandInState.Account a = state.accounts.get(userId);
        if (a == null) {
            return error(404, "user not found");
        }
        int score = gamesOf(a);
        JsonArray list = new JsonArray();
        for (int i = 0; i < TIER_TARGETS.length && score >= TIER_TARGETS[i]; i++) {
            long badgeId = BADGE_ID_BASE + i;
            JsonObject en = new JsonObject();
            en.addProperty("title", "Start " + TIER_TARGETS[i] + (TIER_TARGETS[i] == 1 ? " game" : " games"));
            JsonObject attributes = new JsonObject();
            attributes.add("en", en);
            JsonObject userData = new JsonObject();
            userData.addProperty("unique_id", a.id + "_" + badgeId);
            JsonObject badge = new JsonObject();
            badge.addProperty("id", badgeId);
            badge.addProperty("type", "Primary");
            badge.addProperty("name", "games_started_" + TIER_TARGETS[i]);
            badge.addProperty("image_name", "badge_games_started_" + TIER_TARGETS[i]);
            badge.addProperty("custom_attributes", attributes.toString());
            badge.add("user_data", userData);
            list.add(badge);
        }
        JsonObject o = new JsonObject();
        o.add("badges", list);
        return ok(o);
    }

    private static final long BADGE_ID_BASE = 8001;

    private int gamesOf(StandInState.Account a) {
        int count = 0;
        for (StandInState.GameRecord g : state.games.values()) {
            if (g.players.contains(a.id)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Dates the tiers and levels the account has newly completed, granting a coin claimable for each
     * new tier; returns the account's XP (that of its completed tiers).
     */
    private long updateAchievements(StandInState.Account a) {
        Map<String, String> dates = achievementDates.computeIfAbsent(a.id, id -> new HashMap<>());
        String now = java.time.Instant.now().toString();
        int score = gamesOf(a);
        long xp = 0;
        for (int i = 0; i < TIER_TARGETS.length && score >= TIER_TARGETS[i]; i++) {
            xp += TIER_XP[i];
            if (dates.putIfAbsent("tier:" + i, now) == null) {
                grantClaimable(a, "achievement_1_tier_" + i, "Achievement", TIER_COINS[i]);
            }
        }
        for (int i = 0; i < LEVEL_XP_GOALS.length && xp >= LEVEL_XP_GOALS[i]; i++) {
            dates.putIfAbsent("level:" + (i + 1), now);
        }
        return xp;
    }

    private JsonArray claimableItems(StandInState.Account a) {
        JsonArray list = new JsonArray();
        for (JsonObject item : claimables.getOrDefault(a.id, new HashMap<>()).values()) {
            list.add(item);
        }
        return list;
    }

    /** Claims the account's items among the ids: each answers under its id with what it granted. */
    private JsonObject claim(StandInState.Account a, List<Long> ids) {
        JsonObject answer = new JsonObject();
        Map<Long, JsonObject> owned = claimables.getOrDefault(a.id, new HashMap<>());
        for (long id : ids) {
            JsonObject item = owned.remove(id);
            if (item == null) {
                continue;
            }
            JsonObject data = item.getAsJsonObject("data");
            JsonObject claimed = new JsonObject();
            JsonObject meta = new JsonObject();
            meta.add("claim_type", data.get("claim_type"));
            meta.add("package_identifier", data.get("package_identifier"));
            meta.add("product_id", data.get("product_id"));
            claimed.add("data", meta);
            claimed.add("package", data.getAsJsonObject("coin_products"));
            a.coins += data.getAsJsonObject("coin_products").get("mystery_box_coin").getAsLong();
            JsonArray entry = new JsonArray();
            entry.add(claimed);
            answer.add(String.valueOf(id), entry);
        }
        return answer;
    }

    // ---- coop parties ----

    private Answer parties(Call c) {
        if (c.caller == null) {
            return unauthorized();
        }
        String[] p = c.parts;
        if (p.length == 2 && p[1].equals("any") && c.method.equals("POST")) {
            int teamSize = c.bodyObject().has("team_size") ? c.bodyObject().get("team_size").getAsInt() : 1;
            String gameType = c.q("game_type");
            String createType = c.q("create_type");
            // a player still in a party being played is given that party back (the client offers to rejoin it)
            for (StandInState.Party mine : state.parties.values()) {
                if (mine.teamOf(c.caller.id) != null && (mine.state.equals("searching") || mine.state.equals("in_progress"))) {
                    return ok(state.partyJson(mine));
                }
            }
            // else the first party searching for players with room in a team, or a new one; the caller joins the team
            // with the fewest players and gets a board of their own to play for it
            StandInState.Party party = null;
            Long team = null;
            for (StandInState.Party candidate : state.parties.values()) {
                if (candidate.state.equals("searching") && StandInState.equal(candidate.createType, createType)
                        && candidate.teamSize == teamSize) {
                    team = fewestPlayers(candidate);
                    if (candidate.members.get(team).size() < candidate.teamSize) {
                        party = candidate;
                        break;
                    }
                }
            }
            if (party == null) {
                party = state.newParty(gameType, createType, teamSize);
                team = fewestPlayers(party);
            }
            party.members.get(team).add(c.caller.id);
            List<Long> players = new ArrayList<>();
            players.add(c.caller.id);
            StandInState.GameRecord g = state.createGame(c.caller, gameType, createType, null, players, null, null, false);
            g.solo = true;
            party.playerGame.put(c.caller.id, g.id);
            boolean everyTeamHasPlayers = true;
            for (List<Long> members : party.members.values()) {
                everyTeamHasPlayers &= !members.isEmpty();
            }
            if (everyTeamHasPlayers) {
                party.state = "in_progress";
            }
            party.updatedAt = new Date();
            return ok(state.partyJson(party));
        }
        StandInState.Party party = p.length > 1 ? state.parties.get(parseLong(p[1], -1)) : null;
        if (party == null) {
            return error(404, "party not found");
        }
        if (p.length == 2 && c.method.equals("GET")) {
            return ok(state.partyJson(party));
        }
        if (p.length == 3 && p[2].equals("leave")) {
            Long team = party.teamOf(c.caller.id);
            if (team == null) {
                return error(404, "not in this party");
            }
            party.members.get(team).remove(Long.valueOf(c.caller.id));
            if (party.members.values().stream().allMatch(List::isEmpty)) {
                party.state = "cancelled";
                party.closedAt = new Date();
            }
            party.updatedAt = new Date();
            return new Answer(204, null);
        }
        return error(404, "no such call: " + c.path);
    }

    /** The party's first team with the fewest players. */
    private static Long fewestPlayers(StandInState.Party party) {
        Long fewest = null;
        for (long team : party.teams) {
            if (fewest == null || party.members.get(team).size() < party.members.get(fewest).size()) {
                fewest = team;
            }
        }
        return fewest;
    }

    /** The variables an experiment's control variant carries: none, unless a test sets them as the experiment's owner would. */
    private final Map<String, JsonObject> experimentVariables = new java.util.concurrent.ConcurrentHashMap<>();

    public GameServerStandIn setExperimentVariables(String experiment, JsonObject variables) {
        experimentVariables.put(experiment, variables);
        return this;
    }

    /**
     * POST optimize/v3/assignments {appId, clientId, snId, zid, userId, environment, experiments, attributes}: the
     * signed-in caller (their token in "Authorization", their account as zid) is put in the control variant of each
     * experiment asked for, with the variables set for it (none by default): {"data": [{"experiment", "variant", "variables"}]}.
     */
    private Answer assignments(Call c) {
        JsonObject body = c.bodyObject();
        if (c.caller == null || !body.has("zid") || body.get("zid").getAsLong() != c.caller.accountId) {
            return unauthorized();
        }
        JsonArray data = new JsonArray();
        if (body.has("experiments") && body.get("experiments").isJsonArray()) {
            for (JsonElement name : body.getAsJsonArray("experiments")) {
                JsonObject assignment = new JsonObject();
                assignment.add("experiment", name);
                assignment.addProperty("variant", "control");
                assignment.add("variables", experimentVariables.getOrDefault(name.getAsString(), new JsonObject()));
                data.add(assignment);
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return ok(o);
    }

    // ---- helpers ----

    private static Answer ok(JsonElement body) {
        return new Answer(200, body);
    }

    private static Answer unauthorized() {
        return error(401, "not signed in");
    }

    private static Answer error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return new Answer(status, o);
    }

    private static List<Long> ids(String joined) {
        List<Long> ids = new ArrayList<>();
        if (joined != null) {
            for (String part : joined.split(",")) {
                long id = parseLong(part.trim(), Long.MIN_VALUE);
                if (id != Long.MIN_VALUE) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    private static long parseLong(String text, long fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(text.trim());
            } catch (NumberFormatException e2) {
                return fallback;
            }
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    /** The first of these keys found in the object or in an object nested in it. */
    private static String find(JsonObject o, String... keys) {
        for (String key : keys) {
            String value = str(o, key);
            if (value != null) {
                return value;
            }
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonObject()) {
                String value = find(e.getValue().getAsJsonObject(), keys);
                if (value != null) {
                    return value;
                }
            }
        }
        return null;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
