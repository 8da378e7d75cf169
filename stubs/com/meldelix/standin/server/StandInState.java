// Stand-in for the game's server (not the product's server): the in-memory state it keeps.
package com.meldelix.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Accounts, sessions, games, moves, chat messages, conversations and coop parties, kept in memory.
 * Every answer is built from what clients sent before; callers hold the lock of this object.
 */
final class StandInState {

    static final class Account {
        long id;
        long accountId;
        String login;
        String password;
        boolean passwordIsDeviceId;
        String deviceId;
        String name;
        Date createdAt = new Date();
        long lastSeenMillis;
        final JsonObject profile = new JsonObject();      // fields set through PUT users/{id}
        final JsonObject userData = new JsonObject();     // extended user data set through PUT update
        final Map<Long, Long> lastReadChat = new HashMap<>();
        final Set<Long> deliveredGames = new HashSet<>();
        final JsonObject challengeOptIns = new JsonObject();  // challenge type -> "IN" / "OUT"
        final JsonObject networkProfile = new JsonObject();   // fields set through the network account's profile
        final Set<Long> blocked = new HashSet<>();
        long coins;                                       // claimed or granted, less what packages cost
        final JsonObject items = new JsonObject();        // product identifier -> count owned
    }

    // meta moves, sent in from_x (the client's Move.MetaMove* values)
    static final int MOVE_DECLINE_INVITE = 97;
    static final int MOVE_RESIGN = 99;
    static final int MOVE_GAME_OVER = 100;

    static final class GameRecord {
        long id;
        String gameType;
        String createType;
        String subCreateType;
        long createdBy;
        long randomSeed;
        boolean matchmaking;
        boolean wasMatchmaking;
        boolean solo;                                  // a coop team's own board: one player moves
        boolean over;
        Long winner;                                   // set when a finished game has one (0: a draw)
        Date createdAt = new Date();
        Date updatedAt = new Date();
        final List<Long> players = new ArrayList<>();
        JsonObject gameData = new JsonObject();
        final List<JsonObject> moves = new ArrayList<>();
        final List<JsonObject> chats = new ArrayList<>();
    }

    static final class Conversation {
        String id;
        long creator;
        double created;
        double modified;
        final Set<Long> subscribers = new HashSet<>();
        final Map<Long, Integer> unread = new HashMap<>();
        final LinkedHashMap<Integer, JsonObject> messages = new LinkedHashMap<>();
    }

    /** The stand-in's party rule: the first team to reach this score wins. */
    static final int PARTY_GOAL_POINTS = 1000;
    /** How long a party waits for more teams. */
    static final long PARTY_LOBBY_MILLIS = 10 * 60 * 1000L;
    /** Teams a party is made with (the client reads team one and team two from the lobby on). */
    static final int PARTY_TEAMS = 2;

    static final class Party {
        long id;
        String createType;
        String gameType;
        int teamSize;
        int goalPoints = PARTY_GOAL_POINTS;
        Long winner;
        String state = "searching";
        Date createdAt = new Date();
        Date updatedAt = new Date();
        Date closedAt;
        final List<Long> teams = new ArrayList<>();          // its teams' ids, made with the party
        final Map<Long, List<Long>> members = new HashMap<>(); // team -> its players (up to teamSize)
        final Map<Long, Long> playerGame = new HashMap<>();  // player -> the board they play for their team
        final Map<Long, Integer> teamScores = new HashMap<>();

        /** The team the player is in, or null. */
        Long teamOf(long player) {
            for (Map.Entry<Long, List<Long>> e : members.entrySet()) {
                if (e.getValue().contains(player)) {
                    return e.getKey();
                }
            }
            return null;
        }
    }

    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, Long> sessions = new HashMap<>();        // session cookie -> user
    final Map<String, Long> gameTokens = new HashMap<>();      // token from users/token -> user
    final Map<String, Long> networkTokens = new HashMap<>();   // token from users/gwf_token -> user
    final Map<Long, GameRecord> games = new LinkedHashMap<>();
    final Map<String, Conversation> conversations = new LinkedHashMap<>();
    final Map<Long, Party> parties = new LinkedHashMap<>();
    final Map<String, JsonObject> suggestedWords = new HashMap<>(); // locale -> word -> example sentence
    private long nextUserId = 1001;
    private long nextGameId = 5001;
    private long nextMoveId = 90001;
    private long nextChatId = 70001;
    private long nextPartyId = 301;
    private long nextTeamId = 601;

    // ---- accounts ----

    Account createAccount(String login, String password, String name, String deviceId, boolean passwordIsDeviceId) {
        Account a = new Account();
        a.id = nextUserId++;
        a.accountId = 800000000L + a.id;
        a.login = login;
        a.password = password;
        a.name = name != null && !name.isEmpty() ? name : "Player" + a.id;
        a.deviceId = deviceId;
        a.passwordIsDeviceId = passwordIsDeviceId;
        a.lastSeenMillis = System.currentTimeMillis();
        accounts.put(a.id, a);
        return a;
    }

    Account byLogin(String login) {
        if (login == null) {
            return null;
        }
        for (Account a : accounts.values()) {
            if (login.equalsIgnoreCase(a.login)) {
                return a;
            }
        }
        return null;
    }

    Account byName(String name) {
        for (Account a : accounts.values()) {
            if (a.name.equalsIgnoreCase(name) || (a.login != null && a.login.equalsIgnoreCase(name))) {
                return a;
            }
        }
        return null;
    }

    Account byAccountId(long accountId) {
        for (Account a : accounts.values()) {
            if (a.accountId == accountId) {
                return a;
            }
        }
        return null;
    }

    /** The newest account made from this device, if any. */
    Account recentFromDevice(String deviceId) {
        Account found = null;
        for (Account a : accounts.values()) {
            if (deviceId != null && deviceId.equals(a.deviceId)) {
                found = a;
            }
        }
        return found;
    }

    String newSession(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, a.id);
        return token;
    }

    String newToken(Map<String, Long> tokens, Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.id);
        return token;
    }

    JsonObject userJson(Account a, boolean self) {
        JsonObject u = new JsonObject();
        u.addProperty("id", a.id);
        u.addProperty("name", a.name);
        u.addProperty("created_at", iso(a.createdAt));
        u.addProperty("meldelix_account_id", a.accountId);
        u.addProperty("zid", a.accountId);
        JsonObject lastActive = new JsonObject();
        lastActive.addProperty("WordGame", iso(new Date(a.lastSeenMillis)));
        u.add("last_active_at_times", lastActive);
        for (Map.Entry<String, JsonElement> e : a.profile.entrySet()) {
            u.add(e.getKey(), e.getValue());
        }
        List<Long> all = new ArrayList<>();
        List<Long> yours = new ArrayList<>();
        List<Long> theirs = new ArrayList<>();
        for (GameRecord g : games.values()) {
            if (g.players.contains(a.id)) {
                all.add(g.id);
                if (nextPlayer(g) == a.id) {
                    yours.add(g.id);
                } else if (!g.over) {
                    theirs.add(g.id);
                }
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("WordGame", all.size());
        u.add("active_game_counts", counts);
        if (self) {
            u.addProperty("login", a.login);
            u.add("server_game_ids", longs(all));
            u.add("your_turn_server_game_ids", longs(yours));
            u.add("their_turn_server_game_ids", longs(theirs));
        }
        return u;
    }

    // ---- games ----

    GameRecord createGame(Account creator, String gameType, String createType, String subCreateType,
                          List<Long> players, Long randomSeed, JsonObject gameData, boolean matchmaking) {
        GameRecord g = new GameRecord();
        g.id = nextGameId++;
        g.gameType = gameType;
        g.createType = createType;
        g.subCreateType = subCreateType;
        g.createdBy = creator.id;
        g.randomSeed = randomSeed != null ? randomSeed : (long) (Math.random() * Integer.MAX_VALUE);
        g.matchmaking = matchmaking;
        g.players.addAll(players);
        if (gameData != null) {
            g.gameData = gameData;
        }
        games.put(g.id, g);
        return g;
    }

    /** An open matchmaking game of this type and language that another player started. */
    GameRecord openMatchmakingGame(Account joiner, String gameType, String language) {
        for (GameRecord g : games.values()) {
            if (g.matchmaking && g.players.size() == 1 && !g.players.contains(joiner.id)
                    && equal(g.gameType, gameType) && equal(language(g), language)) {
                return g;
            }
        }
        return null;
    }

    static String language(GameRecord g) {
        JsonElement lang = g.gameData.get("game_lang");
        return lang != null && !lang.isJsonNull() ? lang.getAsString() : null;
    }

    /** Players take turns in the order listed; a game with one player waits on the second seat. */
    long nextPlayer(GameRecord g) {
        if (g.over) {
            return -1;
        }
        if (g.solo) {
            return g.players.get(0);
        }
        int seats = Math.max(2, g.players.size());
        int seat = g.moves.size() % seats;
        return seat < g.players.size() ? g.players.get(seat) : -1;
    }

    JsonObject addMove(GameRecord g, long userId, JsonObject sent) {
        JsonObject move = new JsonObject();
        for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
            if (!e.getKey().equals("partial_moves")) {
                move.add(e.getKey(), e.getValue());
            }
        }
        move.addProperty("id", nextMoveId++);
        move.addProperty("game_id", g.id);
        move.addProperty("user_id", userId);
        move.addProperty("move_index", g.moves.size());
        move.addProperty("created_at", iso(new Date()));
        if (!move.has("text")) {
            move.add("text", com.google.gson.JsonNull.INSTANCE);
        }
        JsonElement words = move.get("words");
        if (words != null && words.isJsonPrimitive()) {
            // words may come as one comma-joined string; the answer carries them as an array
            JsonArray list = new JsonArray();
            for (String w : words.getAsString().split(",")) {
                if (!w.trim().isEmpty()) {
                    list.add(w.trim());
                }
            }
            move.add("words", list);
        }
        JsonElement partial = sent.get("partial_moves");
        if (partial != null && partial.isJsonArray()) {
            JsonObject data = move.has("data") && move.get("data").isJsonObject() ? move.getAsJsonObject("data") : new JsonObject();
            data.add("partial_moves", partial);
            move.add("data", data);
        }
        g.moves.add(move);
        g.updatedAt = new Date();
        int meta = move.has("from_x") ? move.get("from_x").getAsInt() : 0;
        if (meta == MOVE_RESIGN || meta == MOVE_GAME_OVER || meta == MOVE_DECLINE_INVITE) {
            g.over = true;
            g.gameData.addProperty("game_over", true);
            if (meta == MOVE_RESIGN && g.players.size() == 2) {
                g.winner = g.players.get(0) == userId ? g.players.get(1) : g.players.get(0);
            } else if (meta == MOVE_GAME_OVER && g.players.size() == 2) {
                int first = points(g, g.players.get(0));
                int second = points(g, g.players.get(1));
                g.winner = first == second ? 0L : first > second ? g.players.get(0) : g.players.get(1);
            }
        }
        return move;
    }

    /** The sum of the "points" the player's moves carried. */
    static int points(GameRecord g, long userId) {
        int sum = 0;
        for (JsonObject m : g.moves) {
            if (m.get("user_id").getAsLong() == userId) {
                sum += movePoints(m);
            }
        }
        return sum;
    }

    JsonObject addChat(GameRecord g, long userId, String message, int code) {
        JsonObject chat = new JsonObject();
        chat.addProperty("id", nextChatId++);
        chat.addProperty("game_id", g.id);
        chat.addProperty("user_id", userId);
        chat.addProperty("message", message);
        chat.addProperty("code", code);
        chat.addProperty("created_at", iso(new Date()));
        g.chats.add(chat);
        g.updatedAt = new Date();
        return chat;
    }

    /** The game as the client parses it; moves and chats after the given ids (-1 for all). */
    JsonObject gameJson(GameRecord g, long movesSince, long chatsSince) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("game_type", g.gameType);
        o.addProperty("created_at", iso(g.createdAt));
        o.addProperty("updated_at", iso(g.updatedAt));
        o.addProperty("created_by_user_id", g.createdBy);
        o.addProperty("is_matchmaking", g.matchmaking);
        o.addProperty("was_matchmaking", g.wasMatchmaking);
        o.addProperty("random_seed", g.randomSeed);
        if (g.createType != null) {
            o.addProperty("create_type", g.createType);
        }
        o.addProperty("current_move_user_id", nextPlayer(g));
        if (g.winner != null) {
            o.addProperty("winner_id", g.winner);
        }
        JsonArray users = new JsonArray();
        for (long id : g.players) {
            users.add(userJson(accounts.get(id), false));
        }
        o.add("users", users);
        o.add("game_data", g.gameData);
        JsonArray moves = new JsonArray();
        for (JsonObject m : g.moves) {
            if (m.get("id").getAsLong() > movesSince) {
                moves.add(m);
            }
        }
        o.add("moves", moves);
        JsonArray chats = new JsonArray();
        for (JsonObject c : g.chats) {
            if (c.get("id").getAsLong() > chatsSince) {
                chats.add(c);
            }
        }
        o.add("chat_messages", chats);
        return o;
    }

    // ---- conversations ----

    JsonObject conversationJson(Conversation c) {
        JsonObject o = new JsonObject();
        o.addProperty("conversationID", c.id);
        o.addProperty("creator", c.creator);
        o.addProperty("creationTime", String.valueOf(c.created));
        o.addProperty("modifiedTime", String.valueOf(c.modified));
        JsonArray subscribers = new JsonArray();
        for (long s : c.subscribers) {
            subscribers.add(s);
        }
        o.add("subscribers", subscribers);
        JsonObject unread = new JsonObject();
        for (Map.Entry<Long, Integer> e : c.unread.entrySet()) {
            unread.addProperty(String.valueOf(e.getKey()), e.getValue());
        }
        o.add("unread", unread);
        JsonObject messages = new JsonObject();
        for (Map.Entry<Integer, JsonObject> e : c.messages.entrySet()) {
            messages.add(String.valueOf(e.getKey()), e.getValue());
        }
        o.add("messages", messages);
        return o;
    }

    // ---- coop parties ----

    Party newParty(String gameType, String createType, int teamSize) {
        Party p = new Party();
        p.id = nextPartyId++;
        p.gameType = gameType;
        p.createType = createType;
        p.teamSize = teamSize;
        for (int i = 0; i < PARTY_TEAMS; i++) {
            long team = nextTeamId++;
            p.teams.add(team);
            p.members.put(team, new ArrayList<>());
            p.teamScores.put(team, 0);
        }
        parties.put(p.id, p);
        return p;
    }

    JsonObject partyJson(Party p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("active", !"complete".equals(p.state) && !"cancelled".equals(p.state));
        o.addProperty("current_state", p.state);
        o.addProperty("create_type", p.createType);
        o.addProperty("max_per_team", p.teamSize);
        o.addProperty("created_at", iso(p.createdAt));
        o.addProperty("updated_at", iso(p.updatedAt));
        o.addProperty("last_played_at", iso(p.updatedAt));
        if (p.closedAt != null) {
            o.addProperty("closed_at", iso(p.closedAt));
        }
        o.addProperty("zoom_topic", "party:" + p.id);
        o.addProperty("will_close_at", iso(new Date(p.createdAt.getTime() + PARTY_LOBBY_MILLIS)));
        JsonObject goal = new JsonObject();
        goal.addProperty("type", "points");
        goal.addProperty("value", p.goalPoints);
        o.add("win_condition", goal);
        if (p.winner != null) {
            o.addProperty("winner_id", p.winner);
        }
        o.add("results", partyResults(p));
        JsonArray types = new JsonArray();
        types.add(p.gameType);
        o.add("game_types", types);
        JsonArray teams = new JsonArray();
        JsonObject scores = new JsonObject();
        for (long teamId : p.teams) {
            JsonObject team = new JsonObject();
            team.addProperty("id", teamId);
            team.addProperty("name", "Team " + (p.teams.indexOf(teamId) + 1));
            JsonArray members = new JsonArray();
            for (long player : p.members.get(teamId)) {
                Account a = accounts.get(player);
                JsonObject member = new JsonObject();
                member.addProperty("id", a.id);
                member.addProperty("name", a.name);
                member.addProperty("meldelix_account_id", a.accountId);
                member.addProperty("party_participant_id", teamId);
                member.addProperty("game_type", p.gameType);
                member.addProperty("bot", false);
                member.addProperty("replaced_user_as_bot", false);
                Long gameId = p.playerGame.get(player);
                if (gameId != null) {
                    member.addProperty("game_id", gameId);
                    GameRecord g = games.get(gameId);
                    if (!g.moves.isEmpty()) {
                        JsonObject last = g.moves.get(g.moves.size() - 1);
                        member.addProperty("last_move_id", last.get("id").getAsLong());
                        if (last.has("points")) {
                            member.add("last_score", last.get("points"));
                        }
                    }
                }
                members.add(member);
            }
            team.add("members", members);
            teams.add(team);
            scores.addProperty(String.valueOf(teamId), p.teamScores.get(teamId));
        }
        o.add("participants", teams);
        o.add("team_scores", scores);
        return o;
    }

    /**
     * Per team, its players' play on their boards: points, words played and best move of each player ("members") and
     * of the team ("team", its points being the team's score), each with as "categories" the medals of the party's best
     * total, most words and top scoring word among players, and among teams (ties share them).
     */
    private JsonObject partyResults(Party p) {
        Map<Long, JsonObject> players = new LinkedHashMap<>();
        Map<Long, JsonObject> teams = new LinkedHashMap<>();
        for (long teamId : p.teams) {
            JsonObject t = playStats(teamId, p.teamScores.get(teamId), 0, 0);
            for (long player : p.members.get(teamId)) {
                int points = 0;
                int words = 0;
                int top = 0;
                Long gameId = p.playerGame.get(player);
                for (JsonObject m : gameId == null ? new ArrayList<JsonObject>() : games.get(gameId).moves) {
                    points += movePoints(m);
                    words += m.has("words") && m.get("words").isJsonArray() ? m.getAsJsonArray("words").size() : 0;
                    top = Math.max(top, movePoints(m));
                }
                players.put(player, playStats(player, points, words, top));
                t.addProperty("words", t.get("words").getAsInt() + words);
                t.addProperty("top_score", Math.max(t.get("top_score").getAsInt(), top));
            }
            teams.put(teamId, t);
        }
        medals(players);
        medals(teams);
        JsonObject results = new JsonObject();
        for (long teamId : p.teams) {
            JsonArray members = new JsonArray();
            for (long player : p.members.get(teamId)) {
                members.add(players.get(player));
            }
            JsonObject team = new JsonObject();
            team.add("team", teams.get(teamId));
            team.add("members", members);
            results.add(String.valueOf(teamId), team);
        }
        return results;
    }

    private static JsonObject playStats(long id, int points, int words, int top) {
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("points", points);
        s.addProperty("words", words);
        s.addProperty("top_score", top);
        return s;
    }

    /** Gives each of these stats as "categories" the medals of the best total, most words and top scoring word among them. */
    private static void medals(Map<Long, JsonObject> stats) {
        String[] keys = {"points", "words", "top_score"};
        String[] medals = {"total_points", "total_words", "top_scoring_word"};
        for (JsonObject s : stats.values()) {
            JsonArray categories = new JsonArray();
            for (int i = 0; i < keys.length; i++) {
                int best = 0;
                for (JsonObject other : stats.values()) {
                    best = Math.max(best, other.get(keys[i]).getAsInt());
                }
                if (best > 0 && s.get(keys[i]).getAsInt() == best) {
                    categories.add(medals[i]);
                }
            }
            s.add("categories", categories);
        }
    }

    /** A stored move's points as the client sent them (a number or a numeric string); 0 when none. */
    static int movePoints(JsonObject move) {
        try {
            return move.has("points") && move.get("points").isJsonPrimitive() ? (int) move.get("points").getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- store ----

    /** The store's catalogue: power-up packs sold for coins (no real-money packs), one product each. */
    final List<JsonObject> storePackages = new ArrayList<>();

    {
        storePackage("hindsight_small", "Hindsight", 100, "hindsight_product", 3, "pack_hs_small", "tab_1", "tab_1_tab_sub_1");
        storePackage("hindsight_large", "Hindsight", 250, "hindsight_product", 10, "pack_hs_large", "tab_1", "tab_1_tab_sub_1");
        storePackage("word_radar_small", "Word Radar", 100, "heat_map_product", 3, "pack_hm_small", "tab_1", "tab_1_tab_sub_2");
        storePackage("swap_plus_small", "Swap+", 100, "tile_swap_plus", 3, "pack_sw_small", "tab_1", "tab_1_tab_sub_0");
    }

    JsonObject storePackage(String identifier) {
        for (JsonObject p : storePackages) {
            if (p.get("package_identifier").getAsString().equals(identifier)) {
                return p;
            }
        }
        return null;
    }

    /** A package as GET packages lists it, in catalogue order of store priority. */
    private void storePackage(String identifier, String name, long coins, String product, int quantity, String thumbnail,
                              String tab, String subtab) {
        JsonObject item = new JsonObject();
        item.addProperty("product_identifier", product);
        item.addProperty("product_type", "power_up");
        item.addProperty("quantity", quantity);
        JsonArray products = new JsonArray();
        products.add(item);
        JsonObject p = new JsonObject();
        p.addProperty("package_identifier", identifier);
        p.addProperty("display_name", name);
        p.addProperty("coin_cost", coins);
        p.addProperty("is_on_sale", false);
        p.addProperty("is_new", false);
        p.add("products", products);
        p.addProperty("thumbnail_image", thumbnail);
        p.addProperty("tab", tab);
        p.addProperty("subtab", subtab);
        p.addProperty("store_priority", storePackages.size() + 1);
        storePackages.add(p);
    }

    // ---- helpers ----

    static JsonArray longs(List<Long> values) {
        JsonArray a = new JsonArray();
        for (Long v : values) {
            a.add(new JsonPrimitive(v));
        }
        return a;
    }

    static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    static String iso(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    /** Reads the ISO 8601 forms clients send; null when the text is none of them. */
    static Date parseIso(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss"};
        for (String pattern : patterns) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return f.parse(text);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }
}
