/*
 * Routes each raw Zoom text line to a parser chosen by its prefix and turns it into app events.
 * Conversation and group messages are dispatched on the injected EventBus. Challenge,
 * goal-completion and end-of-game lines are decoded into ZoomMessage objects and pushed to the
 * shared PublishRelay that subscribers observe. Group-create and isys error lines are only parsed,
 * and nothing is emitted for them. JSON parse failures go to the ExceptionLogger and the line is
 * dropped, while the connection flag is set from outside and read through isConnected.
 */
package com.meldelix.words2.zoom.data;

import com.meldelix.wfframework.zoom.messages.ZoomMessageType;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.PublishRelay;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.wwf3.zoom.data.ChallengeZoomMessage;
import com.meldelix.wwf3.zoom.data.EndOfGameWinZoomMessage;
import com.meldelix.wwf3.zoom.data.GoalCompletionZoomMessage;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.zoom.domain.ZoomGroupMessageEvent;

import java.net.URLDecoder;

import javax.inject.Named;

import org.json.JSONObject;

public class ZoomClientSession {
	/**
	 * Stays null unless the static block below finds the com.adjust SDK enabled and runs the
	 * initializer that assigns the simple class name.
	 */
	private static String LOG_TAG = null;

	private static final String ZOOM_ZCONVO_PREFIX = "idarwin from:conversation msg:";

	private static final String ZOOM_GROUP = "igrp ";
	private static final String ZOOM_GROUP_MESSAGE = " f:msg";
	private static final String ZOOM_GROUP_CREATE = " f:create";

	private static final String ZOOM_COMMAND_ERROR = "isys ";

	/**
	 * Each prefix is matched with startsWith against the whole line, and none is a prefix of
	 * another, so the order of checks in parseLine does not change which parser runs.
	 */
	private static final String ZOOM_CHALLENGE_PREFIX = "idarwin from:gwf|challenge-progress msg:";
	private static final String ZOOM_GOAL_COMPLETION_PREFIX = "idarwin from:gwf|goal-completion msg:";
	private static final String ZOOM_END_OF_GAME_WIN_PREFIX = "idarwin from:gwf|source_end_game_win msg:";
	private static final String ZOOM_END_OF_GAME_LOSE_PREFIX = "idarwin from:gwf|source_end_game_lose msg:";

	/**
	 * Both JSON keys name the member whose string value holds the inner message JSON.
	 */
	private static final String ZOOM_MSG_BODY = "msg";
	private static final String ZOOM_END_OF_GAME_MESSAGE = "msg";

	private static final String UTF8 = "UTF-8";

	static {
		Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zoom/data/ZoomClientSession;-><clinit>()V");
		if (DexBridge.isSDKEnabled("com.adjust")) {
			StartTimeStats instance = StartTimeStats.getInstance();
			instance.startMeasure("com.adjust", "Lcom/meldelix/words2/zoom/data/ZoomClientSession;-><clinit>()V");
			safedk_ZoomClientSession_clinit_98b1f8e496ee78d7c844f11cd34aec89();
			instance.stopMeasure("Lcom/meldelix/words2/zoom/data/ZoomClientSession;-><clinit>()V");
		}
	}

	static void safedk_ZoomClientSession_clinit_98b1f8e496ee78d7c844f11cd34aec89() {
		LOG_TAG = ZoomClientSession.class.getSimpleName();
	}

	private ISerializer mSerializer;
	private final EventBus mEventBus;

	private ExceptionLogger mExceptionLogger;

	private Gson mGson;

	private PublishRelay<ZoomMessage> mZoomRelay;

	/**
	 * Starts false, so the session reports disconnected until setIsReactNativeZoomConnected says
	 * otherwise.
	 */
	private boolean mIsReactNativeZoomConnected = false;

	public ZoomClientSession(ExceptionLogger exceptionLogger,
							 @Named("wf_autovalue_gson") Gson gson,
							 ISerializer serializer,
							 EventBus eventBus,
							 PublishRelay<ZoomMessage> zoomRelay) {
		mSerializer = serializer;

		mEventBus = eventBus;
		mZoomRelay = zoomRelay;
		mExceptionLogger = exceptionLogger;
		mGson = gson;
	}

	/**
	 * Besides storing the flag, dispatches an Event of type ao through EventBus.getInstance()
	 * rather than the injected mEventBus. It does so on every call, even when the value is
	 * unchanged.
	 */
	public void setIsReactNativeZoomConnected(boolean isConnected) {
		mIsReactNativeZoomConnected = isConnected;

		EventBus.getInstance().dispatchEvent(new Event(Event.Type.ao));
	}

	/**
	 * Lines matching no known prefix are ignored, as are igrp lines with neither f:msg nor
	 * f:create. A null line throws NullPointerException from startsWith.
	 */
	public void parseLine(String line) {
		if (line.startsWith(ZOOM_ZCONVO_PREFIX)) {
			// Only the conversation path strips the prefix here; the other parsers receive the
			// full line and cut or search it themselves.
			parseZConvoMessage(line.substring(ZOOM_ZCONVO_PREFIX.length()));
		} else if (line.startsWith(ZOOM_GROUP)) {
			if (line.contains(ZOOM_GROUP_MESSAGE)) {
				parseGroupMessage(line);
			} else if (line.contains(ZOOM_GROUP_CREATE)) {
				parseGroupCreate(line);
			}
		} else if (line.startsWith(ZOOM_CHALLENGE_PREFIX)) {
			parseChallengeMessage(line);
		} else if (line.startsWith(ZOOM_GOAL_COMPLETION_PREFIX)) {
			parseGoalCompletionMessage(line);
		} else if (line.startsWith(ZOOM_END_OF_GAME_LOSE_PREFIX)) {
			parseEndOfGameLoseMessage(line);
		} else if (line.startsWith(ZOOM_END_OF_GAME_WIN_PREFIX)) {
			parseEndOfGameWinMessage(line);
		} else if (line.startsWith(ZOOM_COMMAND_ERROR)) {
			parseError(line);
		}
	}

	/**
	 * Parses the JSON after the prefix into a Message via the serializer and dispatches
	 * ZOOM_MESSAGE_RECEIVED with it. A null result, the current user's own message, or any
	 * exception (which is logged) ends without a dispatch.
	 */
	private void parseZConvoMessage(String jsonString) {
		try {
			Message zconvo = mSerializer.parseConversationMessageFromZoom(jsonString);

			if (zconvo == null) {
				return;
			}

			// Ignore messages sent by the current user
			try {
				if (zconvo.getUserMeldelixId() == WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId()) {
					return;
				}
			} catch (UserNotFoundException e) {
				return;
			}

			new StringBuilder("read.group zconvo = ").append(zconvo);

			mEventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.ZOOM_MESSAGE_RECEIVED, zconvo));
		} catch (Exception e) {
			mExceptionLogger.caughtException(e);
		}

	}

	/**
	 * The msg value is taken raw, not URL-decoded, while g is decoded, and either field missing
	 * drops the line. Example: 'igrp f:msg g:team%201 msg:hi%20all' yields group 'team 1' and
	 * message 'hi%20all'.
	 */
	private void parseGroupMessage(String group) {
		String msg = extractField(group, " msg:", false);
		String g = extractField(group, " g:");
		new StringBuilder("read.group msg = ").append(msg);

		if (msg == null || g == null) {
			return;
		}

		mEventBus.dispatchEvent(new ZoomGroupMessageEvent(g, msg));
	}

	/**
	 * Reads the g field only; nothing is dispatched for a created group.
	 */
	private void parseGroupCreate(String group) {
		String g = extractField(group, " g:");
		if (g != null) {
			new StringBuilder("read.group created, g = ").append(g);
		}
	}

	/**
	 * Reads the URL-decoded error value; nothing is dispatched for it.
	 */
	private void parseError(String cmd) {
		String error = extractField(cmd, " error:");
		new StringBuilder("read.isys error = ").append(error);
	}

	/**
	 * Extracts a field from a Zoom line. The fields are separated by
	 * spaces. Values have no spaces. URL-decode as needed.
	 */
	private String extractField(String line, String field, boolean urlDecode) {
		int key_len = field.length();

		// The first occurrence of the key text wins, and the leading space in keys such as ' g:'
		// keeps it from matching inside a longer key.
		int field_start = line.indexOf(field);

		if (field_start < 0) {
			return null;
		}

		int value_start = field_start + key_len;
		// The value ends at the next space, or at the end of the line if there is none. Example:
		// in 'isys error:bad%20cmd x:1', ' error:' starts at 4, so the value runs from 11 to 20,
		// giving 'bad%20cmd', which decodes to 'bad cmd'.
		int value_end = line.indexOf(" ", value_start);

		try {
			if (value_end < 0) {
				return urlDecode ? URLDecoder.decode(line.substring(value_start), UTF8) : line.substring(value_start);
			} else if (value_end > field_start) {
				return urlDecode ? URLDecoder.decode(line.substring(value_start, value_end), UTF8) : line.substring(
						value_start, value_end);
			}
		} catch (Exception e) {
			// A malformed percent escape makes URLDecoder throw. It is logged and the method
			// returns null, the same as for a missing field.
			mExceptionLogger.caughtException(e);
		}

		return null;
	}

	/**
	 * Convenience overload that always URL-decodes the value.
	 */
	private String extractField(String line, String field) {
		return extractField(line, field, true);
	}

	private void parseChallengeMessage(String line) {
		try {
			JSONObject event;
			JSONObject message;

			// The JSON is cut from the decoded text, starting at its first '{'. With no '{' the
			// substring call throws; like any parse failure, that is logged and the message is
			// dropped.
			String payload = line.substring(ZOOM_CHALLENGE_PREFIX.length());
			String decoded = URLDecoder.decode(payload, UTF8);
			payload = decoded.substring(decoded.indexOf('{'));
			event = new JSONObject(payload);
			message = new JSONObject(event.getString(ZOOM_MSG_BODY));

			ZoomMessage parsed = ChallengeZoomMessage.create(ZoomMessageType.CHALLENGE, message);
			// Each successful parse emits one ChallengeZoomMessage to every relay subscriber; a
			// failure before this point emits nothing.
			mZoomRelay.call(parsed);
		} catch (Exception e) {
			mExceptionLogger.caughtException(e);
		}
	}

	/**
	 * Same decode-and-cut steps as challenge parsing, producing a GoalCompletionZoomMessage on the
	 * relay. A missing '{' or an absent msg member is logged and the line is dropped.
	 */
	private void parseGoalCompletionMessage(String line)
	{
		try {
			JSONObject event;
			JSONObject message;

			String payload = line.substring(ZOOM_GOAL_COMPLETION_PREFIX.length());
			String decoded = URLDecoder.decode(payload, UTF8);
			payload = decoded.substring(decoded.indexOf('{'));
			event = new JSONObject(payload);
			message = new JSONObject(event.getString(ZOOM_MSG_BODY));

			GoalCompletionZoomMessage parsed = GoalCompletionZoomMessage.create(ZoomMessageType.GOAL_COMPLETION, message);
			mZoomRelay.call(parsed);
		} catch (Exception e) {
			mExceptionLogger.caughtException(e);
		}
	}

	private void parseEndOfGameLoseMessage(String line) {
		parseEndOfGameMessage(line, ZOOM_END_OF_GAME_LOSE_PREFIX, ZoomMessageType.END_OF_GAME_LOSE);
	}

	private void parseEndOfGameWinMessage(String line) {
		parseEndOfGameMessage(line, ZOOM_END_OF_GAME_WIN_PREFIX, ZoomMessageType.END_OF_GAME_WIN);
	}

	/**
	 * Shared by the win and lose paths: the prefix sets where the payload starts, and messageType
	 * alone tells the two apart, since both are built as EndOfGameWinZoomMessage.
	 */
	private void parseEndOfGameMessage(String line, String prefix, ZoomMessageType messageType) {
		try {
			JSONObject event;
			JSONObject message;

			String payload = line.substring(prefix.length());
			String decoded = URLDecoder.decode(payload, UTF8);
			payload = decoded.substring(decoded.indexOf('{'));
			event = new JSONObject(payload);
			// The msg member is a JSON string holding another JSON object, so it is parsed a
			// second time; getString throws JSONException if msg is absent.
			message = new JSONObject(event.getString(ZOOM_END_OF_GAME_MESSAGE));

			EndOfGameWinZoomMessage parsed = EndOfGameWinZoomMessage.create(messageType, message);
			mZoomRelay.call(parsed);
		} catch (Exception e) {
			mExceptionLogger.caughtException(e);
		}
	}

	/**
	 * Only returns the flag; it does not check any socket or session itself.
	 */
	public synchronized boolean isConnected() {
		return mIsReactNativeZoomConnected;
	}
}
