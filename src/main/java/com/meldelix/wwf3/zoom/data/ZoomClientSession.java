/*
 * Turns incoming text lines into typed messages and emits them on a shared PublishRelay. parseLine
 * chooses a handler by the line's prefix. End-of-game lines are URL-decoded, the JSON after the
 * first '{' is parsed, and its "msg" string is parsed again as JSON and wrapped with the given
 * type. Any failure is handed to the ExceptionLogger instead of propagating. A separate flag,
 * written by setIsReactNativeZoomConnected and read by isConnected, records the connection state.
 */
package com.meldelix.wwf3.zoom.data;

import com.meldelix.wfframework.zoom.messages.ZoomMessage;
import com.meldelix.wfframework.zoom.messages.ZoomMessageType;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import java.net.URLDecoder;

import org.json.JSONObject;

public class ZoomClientSession {
	private static final String LOG_TAG = "ZoomClientSession";
	/**
	 * This flag is false until a caller sets it, so isConnected reports false for a new session.
	 */
	private boolean mIsReactNativeZoomConnected = false;
	private PublishRelay<ZoomMessage> mZoomRelay;
	private ExceptionLogger mExceptionLogger;

	public ZoomClientSession(ExceptionLogger exceptionLogger,
							 PublishRelay<ZoomMessage> zoomMessagePublishRelay) {
		mZoomRelay = zoomMessagePublishRelay;
		mExceptionLogger = exceptionLogger;
	}

	public void setIsReactNativeZoomConnected(boolean value) {
		mIsReactNativeZoomConnected = value;
	}

	private static final String UTF8 = "UTF-8";

	/**
	 * Prefixes are matched with startsWith, so a line must begin with this exact text, including
	 * case and spaces.
	 */
	private static final String ZOOM_ZCONVO_PREFIX = "idarwin from:conversation msg:";
	private static final String ZOOM_END_OF_GAME_LOSE_PREFIX = "idarwin from:gwf|source_end_game_lose msg:";
	private static final String ZOOM_END_OF_GAME_WIN_PREFIX = "idarwin from:gwf|source_end_game_win msg:";
	/**
	 * This key in the outer JSON holds a string whose content is itself a JSON object.
	 */
	private static final String ZOOM_END_OF_GAME_MESSAGE = "msg";

	public void parseLine(String line) {
		// Prefixes are tried in this order and a line matching none is ignored. A null line throws
		// NullPointerException. The conversation branch strips its prefix here, while the
		// end-of-game handlers receive the whole line and strip the prefix themselves.
		if (line.startsWith(ZOOM_ZCONVO_PREFIX)) {
			parseZConvoMessage(line.substring(ZOOM_ZCONVO_PREFIX.length()));
		} else if (line.startsWith(ZOOM_END_OF_GAME_LOSE_PREFIX)) {
			parseEndOfGameLoseMessage(line);
		} else if (line.startsWith(ZOOM_END_OF_GAME_WIN_PREFIX)) {
			parseEndOfGameWinMessage(line);
		}
	}

	private void parseZConvoMessage(String line) {
	}

	private void parseEndOfGameLoseMessage(String line) {
		parseEndOfGameMessage(line, ZOOM_END_OF_GAME_LOSE_PREFIX, ZoomMessageType.END_OF_GAME_LOSE);
	}

	private void parseEndOfGameWinMessage(String line) {
		parseEndOfGameMessage(line, ZOOM_END_OF_GAME_WIN_PREFIX, ZoomMessageType.END_OF_GAME_WIN);
	}

	/**
	 * Example: the prefix followed by x%7B%22msg%22%3A%22%7B%7D%22%7D decodes to x{"msg":"{}"}.
	 * Cutting at '{' gives {"msg":"{}"}, and the inner value parses to an empty object. If there
	 * is no '{', indexOf returns -1 and substring throws, and the error is then logged.
	 */
	private void parseEndOfGameMessage(String line, String prefix, ZoomMessageType zoomMessageType) {
		try {
			String rawMessage = line.substring(prefix.length());
			String readableMessage = URLDecoder.decode(rawMessage, UTF8);
			JSONObject rootMessage = new JSONObject(readableMessage.substring(readableMessage.indexOf('{')));
			EndOfGameWinZoomMessage endOfGameZoomMessage = EndOfGameWinZoomMessage.create(zoomMessageType, new JSONObject(rootMessage.getString(ZOOM_END_OF_GAME_MESSAGE)));
			// PublishRelay hands the message only to current subscribers, so one that subscribes
			// later never sees it.
			mZoomRelay.call(endOfGameZoomMessage);
		} catch (Exception e){
			// This one catch covers encoding, JSON, index and null-argument errors alike, so
			// parseLine never throws for a bad end-of-game line.
			mExceptionLogger.caughtException(e);
		}
	}

	public synchronized boolean isConnected() {
		return mIsReactNativeZoomConnected;
	}

}
