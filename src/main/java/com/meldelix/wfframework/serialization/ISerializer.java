/*
 * Defines the parsing contract that turns server JSON into framework data model objects such as
 * games, moves, chat messages, conversations, users, presence and sync results. Most methods throw
 * JSONException on malformed input, but parseUsers and parseLastReadChats declare none, and
 * parseConversationMessageFromZoom takes a raw String rather than a parsed JSON value.
 */
package com.meldelix.wfframework.serialization;

import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserResult;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface ISerializer {

    /**
     * Needs the current user's id, which parseSyncData and parseResyncData also take, so results
     * can be interpreted relative to that user.
     */
    Game parseGame(JSONObject gameData, long currentUserId) throws JSONException;

    List<ChatMessage> parseChatMessages(JSONArray messagesData) throws JSONException;

    Move parseMove(JSONObject moveData) throws JSONException;

    List<Move> parseMoves(JSONArray movesData) throws JSONException;

    Conversation parseConversation(JSONObject data) throws JSONException;

    Message parseConversationMessageFromZoom(String data) throws JSONException;

    /**
     * Result maps a long key to an unread count.
     */
    Map<Long, Integer> parseConversationUnreadCount(JSONObject data) throws JSONException;

    Map<String, Conversation> parseConversations(JSONObject data) throws JSONException;

    ChatMessage parseChatMessage(JSONObject messageData) throws JSONException;

    RemoteServiceSyncResult parseSyncData(JSONObject data, long currentUserId) throws JSONException;

    /**
     * Unlike parseSyncData, the resync payload arrives as a JSON array rather than an object.
     */
    RemoteServiceResyncResult parseResyncData(JSONArray data, long currentUserId) throws JSONException;

    List<User> parseUsers(JSONArray data);

    /**
     * Both presence and last-read results are keyed by long ids with long values, held in a
     * LongSparseArray.
     */
    LongSparseArray<Long> parsePresence(JSONObject data) throws JSONException;

    LongSparseArray<Long> parseLastReadChats(JSONObject data);

    UserResult parseUser(JSONObject userData) throws JSONException;
}
