/*
 * Converts server JSON into the app's data-model objects: moves and partial moves, chat messages,
 * users, games, inventory entries, sync and resync results, presence maps, conversations with
 * their messages, and claimable items. The sync and resync entry points walk an array of game
 * objects, parse each through parseGame, then parse that game's nested "moves" and "chat_messages"
 * arrays and gather everything into flat lists. Sync also parses the user block, the last-read
 * chats (only behind a feature switch) and presence. Most input is read with org.json, while local
 * notifications go through the injected Gson. Apart from the injected collaborators no state is
 * kept between calls, but parseUser has side effects: it may write the geo region into the
 * signed-in user's preferences and it dispatches a badge event.
 */
package com.meldelix.wfframework.serialization;

import android.annotation.SuppressLint;
import android.support.v4.util.LongSparseArray;
import android.text.Html;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.event.BadgeEvent;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.LocalNotification;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.PartialMove;
import com.meldelix.wfframework.datamodel.StickerMessage;
import com.meldelix.wfframework.datamodel.TextMessage;
import com.meldelix.wfframework.datamodel.UnsupportedMessage;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserResult;
import com.meldelix.wfframework.datamodel.XpromoMessage;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class Serializer implements ISerializer {
    /**
     * Tag for the logcat error written when parseUsers fails.
     */
    private static final String LOG_TAG = Serializer.class.getSimpleName();

    /**
     * Receives the BADGE_META_DATA_RECEIVED event that parseUser builds from "latest_badges".
     */
    private final EventBus eventBus;
    /**
     * Records JSON exceptions that are caught and swallowed so parsing can go on: badge metadata
     * and conversation messages.
     */
    private final ExceptionLogger exceptionLogger;
    private final ServerTimeProvider serverTimeProvider;
    /**
     * Checked in parseSyncData; the "wwf_sync_chat" switch decides whether last-read chats are
     * parsed at all.
     */
    private IFeatureManager featureManager;
    /**
     * Gson instance injected under a qualifier name; used to turn each local notification JSON
     * object into a LocalNotification.
     */
    private final Gson gson;

    @Inject
    public Serializer(EventBus eventBus, ExceptionLogger exceptionLogger, ServerTimeProvider serverTimeProvider, IFeatureManager featureManager, @Named("wf_autovalue_gson") Gson gson) {
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.serverTimeProvider = serverTimeProvider;
        this.featureManager = featureManager;
        this.gson = gson;
    }

    @Override
    public Move parseMove(JSONObject moveJSON) throws JSONException {
        long id, gameID, userID;
        int moveIndex, fromX, toX, fromY, toY, boardChecksum;
        String word;
        Date date;
        id = moveJSON.getLong("id");
        gameID = moveJSON.getLong("game_id");
        date = DateUtils.dateFromISO8601(moveJSON.getString("created_at"));
        userID = moveJSON.getLong("user_id");
        moveIndex = moveJSON.getInt("move_index");
        fromX = moveJSON.optInt("from_x");
        toX = moveJSON.optInt("to_x");
        fromY = moveJSON.optInt("from_y");
        toY = moveJSON.optInt("to_y");
        // get() throws when "text" is absent, so the key must be present; an explicit JSON null
        // becomes an empty word.
        Object wordObj = moveJSON.get("text");
        word = wordObj.equals(JSONObject.NULL) ? "" : wordObj.toString();
        boardChecksum = moveJSON.optInt("board_checksum");

        // Partial moves sit under "data"."partial_moves" and are stamped with this move's game id,
        // user id and move index. The list stays empty when either level is missing.
        ArrayList<PartialMove> partialMoves = new ArrayList<>();
        JSONObject moveData = moveJSON.optJSONObject("data");
        if(moveData != null) {
            JSONArray partialMoveArray = moveData.optJSONArray("partial_moves");
            if(partialMoveArray != null) {
                parsePartialMoves(gameID, userID, moveIndex, partialMoveArray, partialMoves);
            }
        }

        // parseMoveData reads the same moveJSON again to build the string map of words, points and
        // solo-mode data.
        return new Move(id, gameID, date, userID, moveIndex, fromX, toX, fromY, toY, word, boardChecksum, parseMoveData(moveJSON), partialMoves);
    }

    /**
     * Flattens extra move fields into strings. Example:
     * {"words":["CAT","AT"],"points":12,"data":{"solo_mode_next_move":3}} gives words="CAT,AT",
     * points="12", solo_mode_next_move="3".
     */
    private static Map<String, String> parseMoveData(JSONObject moveJSON) throws JSONException {
        Map<String, String> dataMap = new HashMap<String, String>();
        JSONArray wordArray = moveJSON.optJSONArray("words");
        StringBuilder wordArrayStringBuilder = new StringBuilder("");
        if (wordArray != null) {
            int length = wordArray.length();
            for (int i = 0; i < length; i++) {
                // Each word is followed by a comma, and the loop after it removes the last one.
                wordArrayStringBuilder.append(wordArray.get(i)).append(",");
            }

            // Only trims when at least one word was appended, so an empty array leaves "" rather
            // than deleting from an empty builder.
            if (length > 0) {
                wordArrayStringBuilder.deleteCharAt(wordArrayStringBuilder.length() - 1);
            }
        }
        // "words" is always put, as "" when the array is absent, so readers never get a missing
        // key.
        dataMap.put("words", wordArrayStringBuilder.toString());

        // Both an absent and an explicit null "points" give "0"; otherwise the value is coerced to
        // its string form.
        dataMap.put("points", moveJSON.isNull("points") ? "0" : moveJSON.optString("points", "0"));
        JSONObject data = moveJSON.optJSONObject("data");
        if (data != null) {
            // Only written when a "data" object exists, and a missing field inside it becomes "0"
            // through optLong's default.
            dataMap.put("solo_mode_next_move", String.valueOf(data.optLong("solo_mode_next_move")));
        }
        return dataMap;
    }

    @Override
    public ChatMessage parseChatMessage(JSONObject json) throws JSONException {
        long id, userID, gameID;
        String message;
        Date sendDate;
        int code;
        id = json.optLong("id", -1);
        message = json.optString("message", null);
        sendDate = json.has("created_at") ? DateUtils.dateFromISO8601(json.getString("created_at")) : null;
        code = json.optInt("code");
        userID = json.optLong("user_id", -1);
        gameID = json.optLong("game_id", -1);
        return new ChatMessage(id, message, userID, sendDate, code, gameID);
    }


    /**
     * Generates User array from JSONArray
     *
     * @param users JSONArray of users to be parsed.
     * @return List of User objects with data set
     */
    @Override
    public List<User> parseUsers(final JSONArray users) {
        List<User> parsedUsers = new ArrayList<>();
        try {
            for (int i = 0; i < users.length(); i++) {
                parsedUsers.add(parseUser(users.getJSONObject(i)).getUser());
            }
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Could not parse users", e);
            throw new IllegalArgumentException("Could not parse users", e);
        }
        return parsedUsers;
    }


    /**
     * Returns a user object from a JSONObject of user data.  This could break if
     * it cannot parse expected data.
     *
     * @return parsed user object
     */
    @Override
    public UserResult parseUser(JSONObject userJSON) throws JSONException {
        UserResult userResult = null;

        if (userJSON != null) {
            // Parse all the happy fun attributes sent back from dapi service
            long userId = userJSON.getLong("id");
            String login = userJSON.optString("login");
            String name = userJSON.getString("name");
            Date created_at = DateUtils.dateFromISO8601(userJSON.optString("created_at"));
            Object phoneObj = userJSON.opt("phone_number");
            // opt() returns null for a missing key, and JSONObject.NULL.equals(null) is true, so
            // both an absent and an explicit null phone number become "".
            String phoneNumber = JSONObject.NULL.equals(phoneObj) ? "" : phoneObj.toString();
            Date lastLogin = null;
            Date reactivatedTimes = null;
            // -1 marks "count unknown" when "active_game_counts" is missing or lacks "WordGame".
            int gameCount = -1;

            if (userJSON.has("reactivated_times")) {
                // parseTimestamp reads the "WordGame" entry of this per-game object, so a
                // top-level plain string here would throw.
                reactivatedTimes = parseTimestamp(userJSON.getJSONObject("reactivated_times"));
            }


            if (userJSON.has("last_active_at_times")) {
                lastLogin = parseTimestamp(userJSON.getJSONObject("last_active_at_times"));
            }
            if (userJSON.has("active_game_counts")) {
                JSONObject json = userJSON.getJSONObject("active_game_counts");
                gameCount = (json == null) ? -1 : json.optInt("WordGame", -1);
            }

            long fbId = 0;
            // The first key present wins, in the order fb_uid, fb-uid, fb_id. Only fb_id is read
            // leniently, and with none of them the id stays 0.
            if (userJSON.has("fb_uid"))
                fbId = userJSON.getLong("fb_uid");
            else if (userJSON.has("fb-uid"))
                fbId = userJSON.getLong("fb-uid");
            else if (userJSON.has("fb_id"))
                fbId = userJSON.optLong("fb_id", 0);

            String fbFeedString = userJSON.optString("facebook_feed_id", null);
            String fbInviteFeedString = userJSON.optString("facebook_invite_feed_id", null);

            String twitterPostText = userJSON.optString("twitter_invite_post_text", null);
            String twitterPostLink = userJSON.optString("twitter_invite_post_link", null);
            String twitterBragPostText = userJSON.optString("twitter_brag_post_text", null);
            String twitterBragPostLink = userJSON.optString("twitter_brag_post_link", null);

            // The three game id lists are passed on as the raw server strings and are not split
            // here.
            String serverGameIdsString = userJSON.optString("server_game_ids", null);
            String yourTurnServerGameIdsString = userJSON.optString("your_turn_server_game_ids", null);
            String theirTurnServerGameIdsString = userJSON.optString("their_turn_server_game_ids", null);

            String googlePlusId = null;
            JSONObject google_account = userJSON.optJSONObject("google_account");

            if (google_account != null) {
                // Once a "google_account" object is present, its "google_id" is required.
                googlePlusId = google_account.getString("google_id");
            }

            List<LocalNotification> localNotifications = null;

            // Handling local notifications
            JSONArray localNotificationsArray = userJSON.optJSONArray("local_notification_json");
            // The list stays null, not empty, when the array is missing or empty; UserResult
            // receives that null as is.
            if (localNotificationsArray != null && localNotificationsArray.length() > 0) {
                if (localNotificationsArray != null) {
                    // The token is for a single LocalNotification because each array element is
                    // deserialized on its own.
                    Type listParcelType = new TypeToken<LocalNotification>() {
                    }.getType();
                    localNotifications = new ArrayList<>(localNotificationsArray.length());
                    for (int i = 0; i < localNotificationsArray.length(); i++) {
                        final JSONObject localNotificationJson = localNotificationsArray.getJSONObject(i);
                        if (localNotificationJson != null) {
                            // The element is turned back into text so the injected Gson, with its
                            // own type adapters, does the mapping. addUriParams's return value is
                            // what gets stored.
                            final LocalNotification deserialized = gson.fromJson(localNotificationJson.toString(), listParcelType);
                            localNotifications.add(deserialized.addUriParams());
                        }
                    }
                }
            }

            List<ClaimableItem> claimableItems = null;
            // Handling claimable items
            JSONArray claimableItemsArray = userJSON.optJSONArray("claimable_items");
            // Like local notifications, this stays null rather than empty when nothing was sent.
            if (claimableItemsArray != null && claimableItemsArray.length() > 0) {
                claimableItems = parseClaimableItems(claimableItemsArray);
            }

            String customDialog = null;
            Object customDialogHtmlObject = userJSON.opt("custom_dialogs");
            // An absent value, JSON null, or text that is only whitespace leaves customDialog
            // null. Otherwise Html.fromHtml strips the markup and keeps the plain text.
            if (customDialogHtmlObject != null && !customDialogHtmlObject.equals(JSONObject.NULL)) {
                String customDialogHtml = customDialogHtmlObject.toString().trim();
                if (customDialogHtml.length() > 0) {
                    customDialog = Html.fromHtml(customDialogHtml).toString();
                }
            }

            // Read user's cached eula id and user defaults
            Map<String, Object> userDefMap = new HashMap<String, Object>();
            if (userJSON.has("eula_id")) {
                // The EULA id is read as a long and converted to a Date through
                // DateUtils.dateFromLong before being stored.
                long eulaTimeStamp = userJSON.getLong("eula_id");
                Date eulaDate = DateUtils.dateFromLong(eulaTimeStamp);
                userDefMap.put("CurrentEulaDate", eulaDate);
            }

            // Read user's cached enabled feature switches
            if (userJSON.has("enabled_client_features")) {
                JSONArray jsonArray = userJSON.getJSONArray("enabled_client_features");
                // Joins the feature names with commas and no trailing separator; for example
                // ["a","b"] gives "a,b" and [] gives "".
                StringBuilder sb = new StringBuilder();
                int uBound = jsonArray.length();
                for (int i = 0; i < uBound; i++) {
                    sb.append(jsonArray.getString(i));
                    if (i != uBound - 1) {
                        sb.append(',');
                    }
                }
                userDefMap.put("features", sb.toString());
            }

            // Get long poll timer interval
            if (userJSON.has("long_poll_timer")) {
                // The long/short/background poll timers and the merge-locked timer are stored as
                // Long values in the same user-defaults map.
                long pollTimerTimestamp = userJSON.getLong("long_poll_timer");
                userDefMap.put("LongPollTimer", pollTimerTimestamp);
            }

            // Get short poll timer interval
            if (userJSON.has("short_poll_timer")) {
                long pollTimerTimestamp = userJSON.getLong("short_poll_timer");
                userDefMap.put("ShortPollTimer", pollTimerTimestamp);
            }

            // Get background poll timer interval
            if (userJSON.has("background_poll_timer")) {
                long pollTimerTimestamp = userJSON.getLong("background_poll_timer");
                userDefMap.put("BackgroundPollTimer", pollTimerTimestamp);
            }

            if (userJSON.has("merge_locked_notification_timer")) {
                long mergeLockedNotificationTimestamp = userJSON.getLong("merge_locked_notification_timer");
                userDefMap.put("MergeLockedNotificationTimer", mergeLockedNotificationTimestamp);
            }

            // optString gives "" when the token is absent, so the user never holds a null token
            // from this path.
            String dapiSessionToken = userJSON.optString("dapi_session_token");

            // Legacy id
            long zid = userJSON.optLong("zid", -1);

            // Account id
            long meldelixAccountId = userJSON.optLong("meldelix_account_id", -1);

            // Chat Feature State
            int chatFeatureState = userJSON.optInt("zconversations_state", User.ChatFeatureStates.USE_GWF_CHAT.getValue());
            // The per-game object overrides the flat "zconversations_state". Its "WordGame" entry
            // is required once the object is present, and without either key the USE_GWF_CHAT
            // value is used.
            if (userJSON.has("zconversations_states")) {
                JSONObject object = userJSON.getJSONObject("zconversations_states");
                chatFeatureState = object.getInt("WordGame");
            }

            // Highest word game version
            long highestWordGameVersion = userJSON.optLong("highest_word_game_version", 0L);

            //Store locale and enabled locales
            Map<String, String> localeMap = new HashMap<String, String>();
            // The per-game "user_locales" object takes precedence over the flat "locale" key; with
            // neither, localeMap has no "locale" entry.
            if (userJSON.has("user_locales")) {
                JSONObject object = userJSON.getJSONObject("user_locales");
                String locale = object.getString("WordGame");
                localeMap.put("locale", locale);
            } else if (userJSON.has("locale")) {
                String locale = userJSON.getString("locale");
                localeMap.put("locale", locale);
            }

            // Enabled locales are stored as the JSON array's text, for example ["en","fr"], not as
            // a parsed list.
            if (userJSON.has("user_enabled_locales")) {
                JSONObject object = userJSON.getJSONObject("user_enabled_locales");
                JSONArray enabledLocales = object.getJSONArray("WordGame");
                localeMap.put("enabled_locales", enabledLocales.toString());
            } else if (userJSON.has("enabled_locales")) {
                JSONArray enabledLocales = userJSON.getJSONArray("enabled_locales");
                localeMap.put("enabled_locales", enabledLocales.toString());
            }

            // Extract fast mode
            if (userJSON.has("fast_mode_enabled")) {
                // Accepts either a plain array or an object whose "WordGame" entry is the array;
                // either way the array text ends up under "fast_mode_enabled".
                JSONArray fastModeEnabled = userJSON.optJSONArray("fast_mode_enabled");
                if (fastModeEnabled == null) {
                    JSONObject fastModeEnabledObj = userJSON.getJSONObject("fast_mode_enabled");
                    fastModeEnabled = fastModeEnabledObj.getJSONArray("WordGame");
                    localeMap.put("fast_mode_enabled", fastModeEnabled.toString());
                } else {
                    localeMap.put("fast_mode_enabled", fastModeEnabled.toString());
                }
            }

            // Extract geo region from ip
            if (userJSON.has("country_code_from_ip")) {
                try {
                    // The geo region is applied only when the parsed user is the signed-in user,
                    // so parsing someone else's profile leaves preferences unchanged.
                    IUserCenter userCenter = WFComponentProvider.get().provideUserCenter();
                    if (userCenter.getUserId() == userId) {
                        String geoRegion = userJSON.getString("country_code_from_ip");
                        if (geoRegion != null) {
                            userCenter.getUserPreferences().setGeoRegion(geoRegion);
                        }
                    }
                } catch (UserNotFoundException ex) {
                    // no user to update the geo region for. must be a different user
                }
            }

            // Store daily drip
            String dailyDripPackageName = null;
            // getString coerces non-string values, so any present "daily_drip" gives a package
            // name string.
            if (userJSON.has("daily_drip")) {
                dailyDripPackageName = userJSON.getString("daily_drip");
            }

            // "ph_data" and "e_data" are stored raw in localeMap alongside the locale entries.
            if(userJSON.has("ph_data")) {
                localeMap.put("ph_data", userJSON.getString("ph_data"));
            }

            if(userJSON.has("e_data")) {
                localeMap.put("e_data", userJSON.getString("e_data"));
            }

            if(userJSON.has("latest_badges")) {
                try {
                    // Builds a separate object for the event. putOpt skips a null "latest_badges"
                    // array, and badge_count defaults to 0.
                    final JSONObject badgeMetaData = new JSONObject();
                    final JSONArray latestBadgesMetaData = userJSON.optJSONArray("latest_badges");
                    final int badgeCountMetaData = userJSON.optInt("badge_count");
                    // The event is tagged with the account id parsed above (-1 when absent), not
                    // with the user id.
                    final long userID = meldelixAccountId;
                    badgeMetaData.putOpt("latest_badges", latestBadgesMetaData);
                    badgeMetaData.putOpt("badge_count", badgeCountMetaData);
                    eventBus.dispatchEvent(new BadgeEvent(Event.Type.BADGE_META_DATA_RECEIVED, badgeMetaData, userID));

                } catch (JSONException e) {
                    // A failure here is only logged, so a bad badge payload does not stop the user
                    // from being returned.
                    exceptionLogger.caughtException(e);
                }
            }

            User user = new User(userId, login, name, phoneNumber, created_at, userDefMap, lastLogin,
                    fbId, fbFeedString, fbInviteFeedString,
                    twitterPostText, twitterPostLink, twitterBragPostText, twitterBragPostLink,
                    customDialog, gameCount, zid, meldelixAccountId, googlePlusId,
                    reactivatedTimes, localeMap, serverGameIdsString, yourTurnServerGameIdsString, theirTurnServerGameIdsString, chatFeatureState, highestWordGameVersion);
            // The session token is set separately because the User constructor does not take it.
            user.setDapiSessionToken(dapiSessionToken);
            // Bundles the user with the local notifications, claimable items and daily drip name
            // that parseSyncData later unpacks.
            userResult = new UserResult(user, localNotifications, claimableItems, dailyDripPackageName);
        }
        return userResult;
    }

    @SuppressWarnings("unused")
    public List<InventoryItemDatabaseEntity> parseInventoryItems(JsonObject inventoryJson) {
        List<InventoryItemDatabaseEntity> items = new ArrayList<>(inventoryJson.size());
        for (Map.Entry<String, JsonElement> entry : inventoryJson.entrySet()) {
            items.add(inventoryItemFromJson(entry.getKey(), entry.getValue()));
        }
        return items;
    }

    /**
     * One inventory entry: an object with "uses" and "expires", or a bare count.
     */
    private static InventoryItemDatabaseEntity inventoryItemFromJson(String key, JsonElement value) {
        // Defaults to 0 uses and no expiry. Examples: {"uses":3,"expires":"x"} gives (3,"x"), a
        // bare 5 gives (5,null), and JSON null or an array gives (0,null).
        long count = 0;
        String expiry = null;
        if (value != null && value.isJsonObject()) {
            JsonObject object = value.getAsJsonObject();
            // Each field is checked for presence and JSON null separately, so an object holding
            // only "expires" still keeps count 0.
            if (object.has("uses") && !object.get("uses").isJsonNull()) {
                count = object.get("uses").getAsLong();
            }
            if (object.has("expires") && !object.get("expires").isJsonNull()) {
                expiry = object.get("expires").getAsString();
            }
        } else if (value != null && value.isJsonPrimitive()) {
            count = value.getAsLong();
        }
        return new InventoryItemDatabaseEntity(key, count, expiry);
    }


    /**
     * Generates a Game from a JSONObject
     */
    @Override
    public Game parseGame(JSONObject json, long userID) throws JSONException {
        if (json == null)
            throw new JSONException("Could not parse null game");

        long id, createdByUserID, randomSeed, nextTurnUserID, gameVersion;
        Date date;
        String createType;
        String gameLanguage;
        boolean isMatchmaking, wasMatchmaking;
        String nextTurnUserName = null;
        id = json.optLong("id", -1);
        date = DateUtils.dateFromISO8601(json.optString("created_at"));
        createdByUserID = json.optLong("created_by_user_id", -1);
        isMatchmaking = json.optBoolean("is_matchmaking");
        wasMatchmaking = json.optBoolean("was_matchmaking");
        randomSeed = json.optLong("random_seed");
        createType = json.optString("create_type");

        // An empty "users" array throws here because getJSONObject(0) needs an element.
        JSONArray users = json.getJSONArray("users");
        JSONObject nextTurnUser = users.getJSONObject(0);

        JSONObject gameDataJSON = json.getJSONObject("game_data");

        // GameData is built from the same "game_data" text; the key scan below then adds
        // validation errors to it.
        GameData gameData = GameData.fromJson(gameDataJSON.toString());

        // Collects validation errors from "del_"-prefixed keys. For example "del_board": true (or
        // 1) adds "board", while "del_board": false or 0 is ignored.
        Iterator keys = gameDataJSON.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            // indexOf(...) != 0 means the key does not start with "del_", including keys that
            // contain it later.
            if (key.indexOf("del_") != 0) {
                //if the key doesn't start with "del_", it's not an error message, continue
                continue;
            }
            //cast value to String to convert code 1 to "true"
            String value = gameDataJSON.optString(key, "");
            // optString coerces boolean true to "true" and number 1 to "1", so either form counts
            // as set.
            if (value.equals("true") || value.equals("1")) {
                // Drops the four-character "del_" prefix, so only the remainder is recorded.
                key = key.substring(4);
                if (gameData.validationErrors == null) {
                    gameData.validationErrors = new ArrayList<>();
                }
                gameData.validationErrors.add(key);
            }
        }

        /**
         * If we do NOT find a valid game language code, we base assign
         * English as the default
         */
        gameLanguage = Game.GameLanguage.ENGLISH.toLanguageCode();
        // A language from GameData replaces the English default; a null value keeps English.
        if (gameData.gameLanguage() != null) {
            gameLanguage = gameData.gameLanguage();
        }

        // NOTE: 2-player only
        if (users.length() > 1) {
            // Picks the user who is not the caller. With users [7, 9] and userID 7 the result is
            // 9; when the first entry is not the caller it is kept. Only the first two entries are
            // ever looked at.
            nextTurnUserID = nextTurnUser.optLong("id", -1);
            if (nextTurnUserID == userID) {
                nextTurnUser = users.getJSONObject(1);
                nextTurnUserID = nextTurnUser.optLong("id");
            }
            nextTurnUserName = nextTurnUser.optString("name");
        } else {
            // A single-user game has no other player, so the id is -1 and the name stays null.
            nextTurnUserID = -1;
        }

        // The version is read from "game_data", not from the top-level game object, and defaults
        // to 0.
        gameVersion = gameDataJSON.optLong("game_version");
        JSONObject intermediateStateJSON = gameDataJSON.optJSONObject("intermediate_state");
        ArrayList<PartialMove> partialMoves = new ArrayList<>();
        // Partial moves of an unfinished turn come from "intermediate_state"; without it the list
        // stays empty.
        if(intermediateStateJSON != null) {
            parseIntermediateState(id, intermediateStateJSON, partialMoves);
        }

        // The 0/null/0 arguments are constants that this parser never fills in.
        return new Game(id, date, createdByUserID, gameVersion, nextTurnUserID, nextTurnUserName, isMatchmaking, wasMatchmaking,
                randomSeed, 0, gameData, null, 0, createType, gameLanguage, partialMoves);
    }

    /**
     * Generates Move array from JSONArray
     *
     * @param movesJSON JSONArray of moves to be parsed.
     * @return List of Move objects with data set
     */
    @Override
    public List<Move> parseMoves(JSONArray movesJSON) throws JSONException {
        List<Move> parsedMoves = new ArrayList<>();


        for (int i = 0, l = movesJSON.length(); i < l; i++) {
            Move move = parseMove(movesJSON.getJSONObject(i));
            parsedMoves.add(move);
        }

        return parsedMoves;
    }

    /**
     * Reads the move index and user id of the pending turn (both default to 0) and appends into
     * the caller's list. The same list is returned.
     */
    public List<PartialMove> parseIntermediateState(long gameId, JSONObject intermediateStateJSON, List<PartialMove> partialMoves) {
        int moveIndex = intermediateStateJSON.optInt("move_index");
        parsePartialMoves(gameId, intermediateStateJSON.optLong("user_id"), moveIndex, intermediateStateJSON.optJSONArray("partial_moves"), partialMoves);
        return partialMoves;
    }

    /**
     * Appends into the given list and returns it; a null array leaves it untouched. Each entry's
     * inner index is its position in the array.
     */
    public List<PartialMove> parsePartialMoves(long gameId, long userId, int moveIndex, JSONArray partialMovesJSON, List<PartialMove> partialMoves) {
        if(partialMovesJSON != null) {
            for (int i = 0; i < partialMovesJSON.length(); i++) {
                partialMoves.add(parsePartialMove(gameId, userId, moveIndex, i, partialMovesJSON.optJSONObject(i)));
            }
        }
        return partialMoves;
    }

    /**
     * Returns null for a null element. "ts" is taken as epoch milliseconds, so a missing value
     * gives the 1970 epoch date, and missing metadata gives empty tile ids.
     */
    public PartialMove parsePartialMove(long gameId, long userId, int moveIndex, int moveInnerIndex, JSONObject partialMoveJSON) {
        if(partialMoveJSON == null)
            return null;

        String type = partialMoveJSON.optString("type");
        Date timeStamp = new Date(partialMoveJSON.optLong("ts"));
        String id = partialMoveJSON.optString("id");
        int boardChecksum = partialMoveJSON.optInt("board_checksum");
        JSONObject metaData = partialMoveJSON.optJSONObject("metadata");
        String metaTileIds = metaData != null ? metaData.optString("tile_ids") : "";

        return new PartialMove(id, gameId, moveIndex, moveInnerIndex, type, metaTileIds, userId, boardChecksum, timeStamp, new HashMap<String, String>());
    }

    @Override
    public List<ChatMessage> parseChatMessages(JSONArray messagesJSON) throws JSONException {
        List<ChatMessage> parsedMessages = new ArrayList<>();

        for (int i = 0, l = messagesJSON.length(); i < l; i++) {
            ChatMessage message = parseChatMessage(messagesJSON.getJSONObject(i));
            parsedMessages.add(message);
        }
        return parsedMessages;
    }

    /**
     * Generates RemoteServiceSyncResult from sync response data
     *
     * @param responseData JSONObject containing sync response data.
     * @return RemoteServiceSyncResult
     */
    @Override
    public RemoteServiceSyncResult parseSyncData(JSONObject responseData, long userID) throws JSONException {
        List<Move> moveList = new ArrayList<Move>();
        List<Game> gameList = new ArrayList<Game>();
        List<ChatMessage> chatMessageList = new ArrayList<ChatMessage>();
        LongSparseArray<Long> lastReadChatsArray = new LongSparseArray<Long>();
        LongSparseArray<Long> presenceArray = null;
        // Add Games and Moves from syncData
        JSONArray games = responseData.optJSONArray("games");

        // A missing or empty "games" array leaves all three lists empty without error.
        if (games != null && games.length() > 0) {
            for (int i = 0, gamesLength = games.length(); i < gamesLength; i++) {
                JSONObject gameJSON = games.getJSONObject(i);
                Game game = parseGame(gameJSON, userID);
                gameList.add(game);

                JSONArray moves = gameJSON.optJSONArray("moves");
                if (moves != null && moves.length() > 0) {
                    List<Move> parsedMoves = parseMoves(moves);

                    // Only non-empty results are merged into the shared lists.
                    if (parsedMoves.size() > 0)
                        moveList.addAll(parsedMoves);
                }
                // add chat messages to global chat message list
                JSONArray chatMessages = gameJSON.optJSONArray("chat_messages");
                if (chatMessages != null && chatMessages.length() > 0) {
                    List<ChatMessage> parsedChatMessages = parseChatMessages(chatMessages);
                    if (parsedChatMessages.size() > 0)
                        chatMessageList.addAll(parsedChatMessages);
                }
            }
        }

        // Create a new User object
        JSONObject userJSON = responseData.optJSONObject("user");
        // An absent "user" object gives a null UserResult, and the result then carries a null user
        // and null extras.
        UserResult userResult = parseUser(userJSON);

        // Add last read chats only if the appropriate feature is turned on
        if(featureManager.isActive("wwf_sync_chat")) {
            // get last read chats
            JSONObject lastReadChats = responseData.optJSONObject("last_read_chats");
            lastReadChatsArray = parseLastReadChats(lastReadChats);
        }

        List<LocalNotification> localNotifications = null;
        List<ClaimableItem> claimableItems = null;
        String dailyDrip = null;
        if (userResult != null) {
            localNotifications = userResult.getLocalNotifications();
            claimableItems = userResult.getClaimableItems();
            dailyDrip = userResult.getDailyDripPackageName();
        }

        // parsePresence throws when "presence_time_stamps" is missing, and that case is caught so
        // presence ends up null instead of failing the sync.
        try {
            // get presence
            presenceArray = parsePresence(responseData);
        } catch (JSONException e) {
            // presence may not be available yet
        }

        // Instantiate and return RemoteServiceSyncResult object
        return new RemoteServiceSyncResult(gameList, moveList, chatMessageList,
                lastReadChatsArray, userResult != null ? userResult.getUser() : null,
                localNotifications, presenceArray, claimableItems, dailyDrip);
    }

    /**
     * Generates RemoteServiceResyncResult from resync response data
     *
     * @param responseData JSONArray containing sync response data.
     * @return RemoteServiceResyncResult
     */
    @Override
    public RemoteServiceResyncResult parseResyncData(JSONArray responseData, long userId) throws JSONException {
        List<Move> moveList = new ArrayList<>();
        List<Game> gameList = new ArrayList<>();
        List<ChatMessage> chatMessageList = new ArrayList<>();

        // Add Games and Moves from syncData
        if (responseData != null && responseData.length() > 0) {
            for (int i = 0, gamesLength = responseData.length(); i < gamesLength; i++) {

                JSONObject game = responseData.getJSONObject(i);
                Game parsedGame = parseGame(game, userId);
                gameList.add(parsedGame);

                JSONArray moves = game.optJSONArray("moves");
                if (moves != null && moves.length() > 0) {
                    List<Move> parsedMoves = parseMoves(moves);

                    if (parsedMoves.size() > 0)
                        moveList.addAll(parsedMoves);
                }

                // add chat messages to global chat message list
                JSONArray chatMessages = game.optJSONArray("chat_messages");
                if (chatMessages != null && chatMessages.length() > 0) {
                    List<ChatMessage> parsedChatMessages = parseChatMessages(chatMessages);
                    if (parsedChatMessages.size() > 0)
                        chatMessageList.addAll(parsedChatMessages);
                }
            }
        }


        // Instantiate and return RemoteServiceResyncResult object
        return new RemoteServiceResyncResult(gameList, moveList, chatMessageList);
    }

    /**
     * Each per-game timestamp object carries its value under "WordGame". A null object gives null,
     * and a missing entry passes "" to the date parser.
     */
    private static Date parseTimestamp(final JSONObject userJSON) {
        if (userJSON == null)
            return null;
        return DateUtils.dateFromISO8601(userJSON.optString("WordGame"));
    }

    @Override
    public LongSparseArray<Long> parsePresence(JSONObject json) throws JSONException {
        LongSparseArray<Long> presenceArray = new LongSparseArray<>();
        JSONObject presence_time_stamps = json.getJSONObject("presence_time_stamps");
        Iterator iterator = presence_time_stamps.keys();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (presence_time_stamps.has(key)) {
                Long value = presence_time_stamps.getLong(key);
                if (value != null) {
                    long userId = Long.parseLong(key);
                    // LongSparseArray.append is fastest when keys come in increasing order, but it
                    // still inserts correctly in any order.
                    presenceArray.append(userId, value);
                }
            }
        }
        return presenceArray;
    }

    @Override
    public LongSparseArray<Long> parseLastReadChats(JSONObject json) {
        LongSparseArray<Long> lastReadChatsArray = new LongSparseArray<>();

        if (json != null) {
            Iterator iter = json.keys();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                long messageId = json.optLong(key);
                lastReadChatsArray.append(Long.valueOf(key), messageId);
            }
        }
        return lastReadChatsArray;
    }

    @Override
    public Conversation parseConversation(JSONObject conversationJson) throws JSONException {
        String conversationId = conversationJson.getString("conversationID");
        long creatorMeldelixAccountId = conversationJson.optLong("creator");
        String creationTimeString = conversationJson.getString("creationTime");
        String modifiedTimeString = conversationJson.getString("modifiedTime");
        // Times arrive as seconds with a fraction and are converted to milliseconds; for example
        // "1428875622.726" becomes 1428875622726.
        long creationTime = (long)(Double.valueOf(creationTimeString)*1000);
        long modifiedTime = (long)(Double.valueOf(modifiedTimeString)*1000);
        Map<Long, Integer> unreadCountMap = null;
        int unreadCount = 0;
        JSONObject unreadMessages = conversationJson.optJSONObject("unread");
        if (unreadMessages != null) {
            unreadCountMap = parseConversationUnreadCount(unreadMessages);
        }
        if(unreadCountMap != null){
            if (unreadCountMap.size() > 0) {
                try {
                    IUserCenter userCenter = WFComponentProvider.get().provideUserCenter();
                    // The unread map is keyed by account id, so the signed-in user's account id
                    // selects its count.
                    long myMeldelixAccountId = userCenter.getUser().getMeldelixAccountId();
                    if (unreadCountMap.containsKey(myMeldelixAccountId)) {
                        // this conversation has unread messages
                        unreadCount = unreadCountMap.get(myMeldelixAccountId);
                    }
                } catch (UserNotFoundException e) {
                    // no user. just leave the numbers at 0
                }
            }
        }
        JSONObject conversationMessagesJson = conversationJson.optJSONObject("messages");
        // A missing "messages" object gives an empty list, which is attached after the
        // conversation is built.
        List<Message> messages = parseConversationMessages(conversationMessagesJson, conversationId);
        Conversation conversation = new Conversation(conversationId,
                creatorMeldelixAccountId,
                creationTime,
                modifiedTime,
                unreadCount);
        conversation.attachMessages(messages);

        return conversation;
    }

    @Override
    public Map<String, Conversation> parseConversations(JSONObject allConversations) throws JSONException {
        Map<String, Conversation> conversationMap = new HashMap<>();
        Iterator<String> iter = allConversations.keys();
        while( iter.hasNext() ) {
            String conversationId = iter.next();
            Conversation conversation = parseConversation(allConversations.getJSONObject(conversationId));
            if (conversation != null){
                conversationMap.put(conversationId, conversation);
            }
        }
        return conversationMap;
    }

    private List<Message> parseConversationMessages(JSONObject conversationMessagesJson, String conversationId){
    /*
        Messages are keyed by their message ids
        and whose values are either null or messageJSON objects:
        {
            "messages": {
                "234": {...},
                "235": null
            }
        }
        Valid message objects will match the following format:
        {
            "zid": 100,
            "creationTime": 1428875622.726,
            "text": "testo",
            "meta": {},
            "type": "plaintext"
        }
    */
        List<Message> messages = new ArrayList<>();
        if(conversationMessagesJson != null){
            Iterator<String> iter = conversationMessagesJson.keys();
            while( iter.hasNext() ){
                String key = iter.next();
                Message message;
                try{
                    // getJSONObject throws for a null value like "235" in the sample above. That
                    // exception is logged and the entry skipped, and the loop goes on with the
                    // next key.
                    JSONObject conversationMessageJson = conversationMessagesJson.getJSONObject(key);
                    int messageId = Integer.valueOf(key);
                    message = parseConversationMessage(conversationMessageJson, messageId, conversationId);
                    messages.add(message);
                }catch (JSONException e){
                    exceptionLogger.caughtException(e);
                }
            }
        }
        return messages;
    }

    /**
     * The message class is chosen by meta "type": plaintext, sticker and xpromo each have their
     * own class, and any other value gives UnsupportedMessage. Stickers carry no text.
     */
    private Message parseConversationMessage(JSONObject conversationMessageJson,
                                             int messageId,
                                             String conversationId){
        Message message = null;
        if (conversationMessageJson != null){
            long zid = conversationMessageJson.optLong("zid");
            double creationTimeD = conversationMessageJson.optDouble("creationTime");
            String text = conversationMessageJson.optString("text");
            try{
                // "meta" is required. Without it the exception is logged and null is returned
                // instead of a message.
                JSONObject meta = conversationMessageJson.getJSONObject("meta");
                final String metaType = meta.optString("type");
                if ("plaintext".equals(metaType)) {
                    message = new TextMessage(text, messageId, conversationId, zid, (long) (creationTimeD * 1000), meta.toString());
                } else if ("sticker".equals(metaType)) {
                    message = new StickerMessage(messageId, conversationId, zid, (long) (creationTimeD * 1000), meta.toString());
                } else if ("xpromo".equals(metaType)) {
                    message = new XpromoMessage(text, messageId, conversationId, zid, (long) (creationTimeD * 1000), meta.toString());
                } else {
                    message = new UnsupportedMessage(messageId, conversationId, zid, (long) (creationTimeD * 1000), meta.toString());
                }

            }catch (JSONException e){
                exceptionLogger.caughtException(e);
                message = null;
            }
        }
        return message;
    }

    @Override
    public Map<Long, Integer> parseConversationUnreadCount(JSONObject unreadJson) throws JSONException {
        /*
          {
              "1":1,
              "2":5,
              "3":0
          }
        */
        Map<Long, Integer> unreadCountMap = new HashMap<>();
        if (unreadJson != null){
            Iterator<String> iter = unreadJson.keys();
            while( iter.hasNext() ) {
                String zidStr = iter.next();
                int unreadCount = unreadJson.getInt(zidStr);
                unreadCountMap.put(Long.valueOf(zidStr), unreadCount);
            }
        }
        return unreadCountMap;
    }

    @Override
    public Message parseConversationMessageFromZoom(String messageJson) throws JSONException{
        Message message = null;
        if(messageJson != null){
            try{
                /*
                    Sample Zoom Message:
                    {
                       "msg":"{
                            \"conversationID\":\"conversation-id\",
                            \"messageID\":68,
                            \"creationTime\":1428021926.7239878,
                            \"meta\":{},
                            \"text\":\"1-text\",
                            \"type\":\"plaintext\"}",
                            \"tovzid\":\"1000\",
                            \"zmsid\":\"1\",
                            \"mode\":\"game\",
                            \"zoomid\":\"1\",
                            \"entityid\":\"conversation-id\",
                            \"fromzid\":null
                       }"
                    }

                    For the actual message contents, look under msg->text
                    For the conversation ID where we are supposed to store this message msg->conversationID
                    For the actor ID we extract msg->actor
                    If fromzid is not null, it holds the account ID which we will have to parse to get the appropriate value
                */
                JSONObject parsedJson = new JSONObject(messageJson);
                // "msg" holds JSON encoded as a string, so it is parsed a second time into its own
                // object.
                JSONObject messageContent = new JSONObject(parsedJson.optString("msg"));
                String fromZidString = parsedJson.optString("fromzid");
                Long actor;
                // optString turns a JSON null "fromzid" into the text "null". In that case the
                // actor comes from msg."actor"; otherwise "fromzid" is used.
                if (fromZidString == null || fromZidString.equals("null")){
                    actor = Long.parseLong(messageContent.optString("actor"));
                } else {
                    actor = Long.parseLong(fromZidString);
                }
                double creationTimeD = messageContent.optDouble("creationTime");
                String text = messageContent.optString("text");
                int messageId = messageContent.optInt("messageID");
                String conversationId = messageContent.optString("conversationID");
                // "meta" is required; its "type" picks the message class exactly as in
                // parseConversationMessage.
                JSONObject meta = messageContent.getJSONObject("meta");
                final String type = meta.optString("type");
                if ("plaintext".equals(type)){
                    message = new TextMessage(text, messageId, conversationId, actor, (long) (creationTimeD * 1000), meta.toString());
                } else if ("sticker".equals(type)) {
                    message = new StickerMessage(messageId, conversationId, actor, (long) (creationTimeD * 1000), meta.toString());
                } else if ("xpromo".equals(type)) {
                    message = new XpromoMessage(text, messageId, conversationId, actor, (long) (creationTimeD * 1000), meta.toString());
                } else {
                    message = new UnsupportedMessage(messageId, conversationId, actor, (long) (creationTimeD * 1000), meta.toString());
                }

            } catch (JSONException jsonException){
                message = null;
            } catch (NumberFormatException nfex) {
                message = null;
            }
        }
        return message;
    }

    /**
     * Elements that are not objects are skipped. "id", "data" and "package_identifier" are
     * required, claim_type defaults to "" and the sender and recipient ids default to -1.
     */
    private static List<ClaimableItem> parseClaimableItems(final JSONArray claimableItemsArray) throws JSONException {
        List<ClaimableItem> parsedClaimableItems = new ArrayList<>();

        for(int i = 0; i < claimableItemsArray.length(); i++) {
            JSONObject claimableItem = claimableItemsArray.optJSONObject(i);
            if(claimableItem != null) {
                long itemId = claimableItem.getLong("id");
                JSONObject dataObject = claimableItem.getJSONObject("data");

                String packageIdentifier = dataObject.getString("package_identifier");
                String claimType = dataObject.optString("claim_type", "");
                long recipientId = dataObject.optLong("recipient_id", -1L);
                long senderId = dataObject.optLong("sender_id", -1L);

                // A LinkedHashMap keeps the coin products in the order the JSON object's keys were
                // iterated, and each value must be a long.
                Map<String, Long> parsedCoinProducts = new LinkedHashMap<>();
                JSONObject coinProducts = dataObject.optJSONObject("coin_products");
                if(coinProducts != null) {
                    Iterator<String> keys = coinProducts.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        parsedCoinProducts.put(key, coinProducts.getLong(key));
                    }
                }

                parsedClaimableItems.add(ClaimableItem.builder()
                                .id(itemId)
                                .claimType(claimType)
                                .packageIdentifier(packageIdentifier)
                                .recipientId(recipientId)
                                .senderId(senderId)
                                .coinProducts(parsedCoinProducts)
                                .build());
            }
        }

        return parsedClaimableItems;
    }
}
