/*
 * Holds one client connection: the constructor starts a ReadDataThread, which opens the socket,
 * starts a SendDataThread and feeds each received line to parseLine. Outgoing commands go through
 * a queue guarded by this object's monitor; issueCommand appends and notifies, and waitForCommand
 * blocks until a command arrives or the session drops. parseLine picks a handler by line prefix,
 * and handlers either dispatch events on the EventBus or push typed ZoomMessage objects through
 * the relay given at construction. closeSession and closeSocket both set mSessionCloseRequested,
 * which makes isConnected false so both thread loops stop once they next check it.
 */
package com.meldelix.wfframework.zoom;

import android.support.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.ParametizedEvent;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.wfframework.zoom.commands.ZoomCommand;
import com.meldelix.wfframework.zoom.messages.ChallengeZoomMessage;
import com.meldelix.wfframework.zoom.messages.CoopZoomMessage;
import com.meldelix.wfframework.zoom.messages.EndOfGameWinZoomMessage;
import com.meldelix.wfframework.zoom.messages.GoalCompletionZoomMessage;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;
import com.meldelix.wfframework.zoom.messages.ZoomMessageType;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.ArrayList;

import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

@AutoFactory
public class ZoomClientSession {
  static final String LOG_TAG = ZoomClientSession.class.getSimpleName();
  /**
   * Socket, writer and reader are assigned by the read thread, not the constructor, so they are
   * null until it connects, and closeSocket sets them back to null.
   */
  Socket mSocket;
  PrintWriter mSocketWriter;
  InputStreamReader mSocketReader;
  private ISerializer mSerializer;
  /**
   * FIFO of raw command strings: issueCommand adds at the end and waitForCommand removes index 0,
   * both while holding this object's monitor.
   */
  private ArrayList<String> mCommandQueue;
  private PublishRelay<ZoomMessage> mZoomRelay;
  ExceptionLogger mExceptionLogger;
  private Gson mGson;

  private static final int READ_BUFFER_SIZE = 1024;
  private static final char ZOOM_END_TOKEN = '\n';

  private static final String ZOOM_EXIT_COMMAND = "BYE";

  private static final String ZOOM_MSG_BODY = "msg";
  private static final String ZOOM_ZCONVO_PREFIX =
      "idarwin from:conversation " + ZoomClientSession.ZOOM_MSG_BODY + ":";
  private static final String ZOOM_END_OF_GAME_MESSAGE = "msg";
  private static final String ZOOM_CHALLENGE_PREFIX =
      "idarwin from:gwf|challenge-progress msg:";
  private static final String ZOOM_END_OF_GAME_LOSE_PREFIX =
          "idarwin from:gwf|source_end_game_lose msg:";
  private static final String ZOOM_END_OF_GAME_WIN_PREFIX =
          "idarwin from:gwf|source_end_game_win msg:";
  private static final String ZOOM_GOAL_COMPLETION_PREFIX =
      "idarwin from:gwf|goal-completion msg:";

  private static final String ZOOM_GROUP = "igrp ";
  private static final String ZOOM_GROUP_MESSAGE = " f:msg";
  private static final String ZOOM_GROUP_JOIN = " f:join";
  private static final String ZOOM_GROUP_CREATE = " f:create";

  private static final String ZOOM_PRESENCE = "pres";
  private static final String ZOOM_ONLINE = "on";

  private static final String ZOOM_COMMAND_ERROR = "isys ";

  private static final String ZOOM_ICHAT = "ichat private ";

  private static final String ZOOM_CLIENT_MSG = "idarwin from:gwf|party-message msg:";

  public static final String ZOOM_ICHAT_TYPE = "type";
  public static final String ZOOM_ICHAT_CONVERSATION_ID = "conversation_id";

  public static final String ZOOM_ICHAT_USER_IS_TYPING = "user_is_typing";
  public static final String ZOOM_ICHAT_IS_TYPING = "is_typing";

  private static final String UTF8 = "UTF-8";

  /**
   * Filled by ReadDataThread with up to 1024 chars per read; parsing walks only the count that
   * read returned.
   */
  char[] mReadBuffer = new char[READ_BUFFER_SIZE];

  boolean mConnected = false;
  /**
   * Volatile because the read thread checks it outside any synchronized block, at the start and
   * end of its run.
   */
  volatile boolean mSessionCloseRequested = false;

  /**
   * Holds the incoming line built so far across reads; cleared after each newline and by
   * closeSession.
   */
  StringBuilder mNextCommand;

  /**
   * Starting the read thread here means the connection attempt begins as soon as the object
   * exists; until the socket opens, isConnected is false and issued commands just wait in the
   * queue.
   */
  public ZoomClientSession(
      @Named("zoom_host_name") @Provided String host,
      @Named("zoom_port_number") @Provided int port,
      @Provided ExceptionLogger exceptionLogger,
      @Named("wf_autovalue_gson") @Provided Gson gson,
      @Provided ISerializer serializer,
      PublishRelay<ZoomMessage> zoomRelay) {
    mSerializer = serializer;
    mCommandQueue = new ArrayList<>();
    mZoomRelay = zoomRelay;
    mExceptionLogger = exceptionLogger;
    mGson = gson;

    mNextCommand = new StringBuilder(2048);

    // this should parse and post notifications
    ReadDataThread readThread = new ReadDataThread(this, host, port);
    readThread.start();
  }

  /**
   * Appends the command's string form and calls notify so a send thread blocked in waitForCommand
   * on this monitor picks it up; nothing here checks the connection.
   */
  public void issueCommand(ZoomCommand command) {
    synchronized (this) {
      synchronized (this) {
        mCommandQueue.add(command.getZoomCommandString());
        notify();
      }
    }
  }

  /**
   * Closing the socket ends the read thread's blocked read, so that thread leaves its loop and
   * runs closeSocket; because mSessionCloseRequested is already set, it dispatches no disconnect
   * event.
   */
  public synchronized void closeSession() {
    mNextCommand.setLength(0);
    // we want noone to be able to send this session any command anymore
    mSessionCloseRequested = true;
    mConnected = false;

    // this will cause the read thread to stop
    if (mSocket != null) {
      try {
        mSocket.close();
      } catch (IOException e) {
      }
    }

  }

  /**
   * Called by the read thread as it exits; notify wakes a send thread waiting in waitForCommand,
   * which then sees isConnected false, returns null and ends its loop. Each stream is set to null
   * only if its close did not throw.
   */
  final synchronized void closeSocket() {
    mSessionCloseRequested = true;
    mConnected = false;
    notify();

    if (mSocket != null) {
      try {
        mSocket.close();
        mSocket = null;
      } catch (IOException e) {
      }
    }

    if (mSocketReader != null) {
      try {
        mSocketReader.close();
        mSocketReader = null;
      } catch (IOException e) {
      }
    }

    if (mSocketWriter != null) {
      mSocketWriter.close();
      mSocketWriter = null;
    }
  }

  /**
   * wait releases the monitor so issueCommand and closeSocket can run; the loop rechecks after
   * every wakeup, and interrupts are ignored. Returns null once disconnected, even with commands
   * still queued. Example: with queue ["A","B"] and a live connection it returns "A" at once and
   * leaves ["B"].
   */
  final synchronized String waitForCommand() {
    while (isConnected()) {

      if (mCommandQueue.size() == 0) {
        try {
          wait();
        } catch (InterruptedException e) {
        }
      } else {
        break;
      }
    }

    String cmd = null;
    if (isConnected() && mCommandQueue.size() > 0) {
      cmd = mCommandQueue.get(0);
      mCommandQueue.remove(0);
    }
    return cmd;
  }

  /**
   * Runs on the read thread with the newline already removed. Prefixes are tested in this order,
   * so the first match wins. Only the conversation branch strips its prefix here; the other
   * handlers get the whole line. Lines matching no prefix, and igrp lines with none of the three
   * flags, are dropped.
   */
  final void parseLine(String line) {
    // these are serialized objects
    if (line.startsWith(ZOOM_ZCONVO_PREFIX)) {
      parseZConvoMessage(line.substring(ZOOM_ZCONVO_PREFIX.length()));

      // these are "flattened" data in protocol
    } else if (line.startsWith(ZOOM_PRESENCE)) {
      friendPresenceHandler(line);
    } else if (line.startsWith(ZOOM_GROUP)) {
      if (line.contains(ZOOM_GROUP_MESSAGE)) {
        parseGroupMessage(line);
      } else if (line.contains(ZOOM_GROUP_JOIN)) {
        parseGroupJoin(line);
      } else if (line.contains(ZOOM_GROUP_CREATE)) {
        parseGroupCreate(line);
      }
    } else if (line.startsWith(ZOOM_ICHAT)) {
      parseIChatMessage(line);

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
    } else if (line.startsWith(ZOOM_CLIENT_MSG)) {
      handleCoopMessage(line);
    }
  }

  /**
   * Reads the JSON object starting at the first '{', takes its msg member as a string, parses that
   * string as a second object and maps it to CoopZoomMessage with Gson. Any exception, including a
   * missing msg member, is logged and the line dropped.
   */
  private void handleCoopMessage(String line) {
    try {
      JsonObject jsonObject = ZoomParserHelper.parseInnerJson(line, ZOOM_MSG_BODY);
      ZoomMessage message = mGson.fromJson(jsonObject, CoopZoomMessage.class);
      mZoomRelay.call(message);
    } catch (Exception e) {
      mExceptionLogger.caughtException(e);
    }
  }

  /**
   * Receives the text after the prefix. A message whose sender id equals the current user's
   * account id is dropped, as is every message when the user lookup throws UserNotFoundException;
   * a null result from the serializer dispatches nothing.
   */
  private void parseZConvoMessage(String line) {
    Message message;
    try {
      message = mSerializer.parseConversationMessageFromZoom(line);

      // ignore messages sent by this client
      if (message != null) {
        try {
          if (message.getUserMeldelixId()
              == WFApplication.getInstance().getUserCenter().getUser().getMeldelixAccountId()) {
            return;
          }
        } catch (UserNotFoundException e) {
          return;
        }

        EventBus.getInstance().dispatchEvent(new ParametizedEvent<Message>(Event.Type.ZOOM_CLIENT_CONVERSATION_MSG_RECEIVED, message));
      }
    } catch (JSONException e) {
      mExceptionLogger.caughtException(e);
    }
  }

  private void parseGroupMessage(String line) {

    // The body is taken raw (third argument false) while the group id is percent-decoded; each
    // field runs from its tag to the next space. Example: "igrp x f:msg g:abc msg:hi" gives group
    // "abc" and msg "hi".
    String msg = extractField(line, " " + ZOOM_MSG_BODY + ":", false);
    String group = extractField(line, " g:");

    if (msg != null && group != null) {

      ZoomGroupMessageEvent evt = new ZoomGroupMessageEvent(group, msg);
      EventBus.getInstance().dispatchEvent(evt);
    }
  }

  private void parseGroupJoin(String line) {
    String group = extractField(line, " g:");
    // The user is extracted only so the event needs a join: field to be present; the event itself
    // carries just the group id.
    String user = extractField(line, " join:");
    if (group != null && user != null) {
      EventBus.getInstance().dispatchEvent(new ParametizedEvent<String>(Event.Type.ZOOM_CLIENT_GROUP_JOINED, group));
    }
  }

  private void parseGroupCreate(String line) {
    String group = extractField(line, " g:");

    if (group != null) {
      EventBus.getInstance().dispatchEvent(new ParametizedEvent<String>(Event.Type.ZOOM_CLIENT_GROUP_CREATED, group));
    }

  }

  private void parseError(String line) {
    String msg = extractField(line, " error:");
  }

  /**
   * Finds the first occurrence of prefix and returns the text after it up to the next space, or to
   * the end of the line when no space follows; returns null when prefix is absent or decoding
   * fails on a malformed percent escape. Example: "igrp f:join g:a%20b join:u1" with prefix " g:"
   * gives "a%20b", decoded to "a b". URLDecoder also turns '+' into a space.
   */
  private String extractField(String line, String prefix, boolean isPercentDecoded) {
    String rc = null;
    int prefixLen = prefix.length();
    int index = line.indexOf(prefix);

    if (index >= 0) {
      int nextTagIndex = line.indexOf(" ", index + prefixLen);
      try {
        if (nextTagIndex < 0) {
          rc = line.substring(prefixLen + index);
          if (isPercentDecoded) {
            rc = URLDecoder.decode(rc, UTF8);
          }
        } else if (nextTagIndex > index) {
          rc = line.substring(prefixLen + index, nextTagIndex);
          if (isPercentDecoded) {
            rc = URLDecoder.decode(rc, UTF8);
          }
        }
      } catch (UnsupportedEncodingException e) {
        rc = null;

      } catch (IllegalArgumentException e) {
        rc = null;
      }
    }
    return rc;
  }

  private String extractField(String line, String prefix) {
    return extractField(line,prefix, true);
  }


  // line in form "pres <zdid sending this on> <zdid whose page it is posted on> <user's presence - on / off)
  private void friendPresenceHandler(String line) {

    String[] tokens = line.split(" ");
    String senderZdid = tokens[1];
    String onlineBit = tokens[3];

    try {
      if (senderZdid.equals(WFApplication.getInstance().getUserCenter().getUser().getUserId())) {
        return;
      }
    } catch (UserNotFoundException e) {
      return;
    }

    if (ZOOM_ONLINE.equals(onlineBit)) {
      EventBus.getInstance().dispatchEvent(new ParametizedEvent<String>(Event.Type.ZOOM_CLIENT_FRIEND_CAME_ONLINE, senderZdid));
    } else {
      EventBus.getInstance().dispatchEvent(new ParametizedEvent<String>(Event.Type.ZOOM_CLIENT_FRIEND_WENT_OFFLINE, senderZdid));
    }
  }

  /**
   * Strips the prefix, percent-decodes the rest, parses the JSON starting at the first '{', then
   * parses its msg string as the inner object. With no '{', indexOf gives -1 and substring throws
   * an IndexOutOfBoundsException, logged like the decode and JSON errors.
   */
  private void parseChallengeMessage(@NonNull String line) {
    try {
      line = line.substring(ZOOM_CHALLENGE_PREFIX.length());
      String decodedLine = URLDecoder.decode(line, UTF8);
      JSONObject jsonObject = new JSONObject(decodedLine.substring(decodedLine.indexOf('{')));
      String jsonString = jsonObject.getString(ZOOM_END_OF_GAME_MESSAGE);
      jsonObject = new JSONObject(jsonString);
      ChallengeZoomMessage message = ChallengeZoomMessage.create(
              ZoomMessageType.CHALLENGE, jsonObject);
      mZoomRelay.call(message);
    } catch (UnsupportedEncodingException | JSONException | IndexOutOfBoundsException e) {
      mExceptionLogger.caughtException(e);
    }
  }
  /**
   * Same steps as the challenge parser, building a GoalCompletionZoomMessage instead.
   */
  private void parseGoalCompletionMessage(@NonNull String line) {
    try {
      line = line.substring(ZOOM_GOAL_COMPLETION_PREFIX.length());
      String decodedLine = URLDecoder.decode(line, UTF8);
      JSONObject jsonObject = new JSONObject(decodedLine.substring(decodedLine.indexOf('{')));
      String jsonString = jsonObject.getString(ZOOM_END_OF_GAME_MESSAGE);
      jsonObject = new JSONObject(jsonString);
      GoalCompletionZoomMessage message = GoalCompletionZoomMessage.create(
              ZoomMessageType.GOAL_COMPLETION, jsonObject);
      mZoomRelay.call(message);
    } catch (UnsupportedEncodingException | JSONException | IndexOutOfBoundsException e) {
      mExceptionLogger.caughtException(e);
    }
  }

  private void parseEndOfGameLoseMessage(@NonNull String line) {
    parseEndOfGameMessage(line, ZOOM_END_OF_GAME_LOSE_PREFIX, ZoomMessageType.END_OF_GAME_LOSE);
  }

  private void parseEndOfGameWinMessage(@NonNull String line) {
    parseEndOfGameMessage(line, ZOOM_END_OF_GAME_WIN_PREFIX, ZoomMessageType.END_OF_GAME_WIN);

  }

  /**
   * Shared by the win and lose variants; both build EndOfGameWinZoomMessage, and only the passed
   * type tells them apart.
   */
  private void parseEndOfGameMessage(@NonNull String line, String prefix, ZoomMessageType type) {
    try {
      line = line.substring(prefix.length());
      String decodedLine = URLDecoder.decode(line, UTF8);
      JSONObject jsonObject = new JSONObject(decodedLine.substring(decodedLine.indexOf('{')));
      String jsonString = jsonObject.getString(ZOOM_END_OF_GAME_MESSAGE);
      jsonObject = new JSONObject(jsonString);
      EndOfGameWinZoomMessage message = EndOfGameWinZoomMessage.create(type, jsonObject);
      mZoomRelay.call(message);
    } catch (UnsupportedEncodingException | JSONException | IndexOutOfBoundsException e) {
      mExceptionLogger.caughtException(e);
    }
  }

  /**
   * Token 2 is the conversation id and token 3 the percent-encoded JSON; only payloads whose type
   * is user_is_typing lead to an event. A non-numeric id throws NumberFormatException, which this
   * method does not catch.
   */
  private void parseIChatMessage(String line) {
    // e.g. ichat private 6830588 %7B%22type%22%3A%22user_is_typing%22%2C%22is_typing%22%3Afalse%7D
    String[] tokens = line.split(" ");
    String convoId = tokens[2];
    String json = tokens[3];

    // remove percent-encoding
    try {
      json = URLDecoder.decode(json, UTF8);
      JSONObject jsonObject = new JSONObject(json);

      String type = jsonObject.optString(ZOOM_ICHAT_TYPE, "");

      if (type.equals(ZOOM_ICHAT_USER_IS_TYPING)) {
        parseIChatTyping(Long.parseLong(convoId), jsonObject);
      }
    } catch (UnsupportedEncodingException | JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * A missing or non-boolean is_typing field dispatches nothing and only prints the stack trace.
   */
  private void parseIChatTyping(long conversationId, JSONObject jsonObject) {
    try {
      boolean isTyping = jsonObject.getBoolean(ZOOM_ICHAT_IS_TYPING);
      if (isTyping) {
        EventBus.getInstance().dispatchEvent(
            new ParametizedEvent<Long>(Event.Type.ZOOM_CLIENT_STARTED_TYPING, conversationId));

      } else {
        EventBus.getInstance().dispatchEvent(
            new ParametizedEvent<Long>(Event.Type.ZOOM_CLIENT_FINISHED_TYPING, conversationId));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Needs all four: no close requested, the read thread's connected flag, a socket object and a
   * socket that has connected. Socket.isConnected stays true after close, so the flags and the
   * null socket are what turn this false on shutdown.
   */
  public synchronized boolean isConnected() {
    return !mSessionCloseRequested && mConnected && mSocket != null && mSocket.isConnected();
  }
}
