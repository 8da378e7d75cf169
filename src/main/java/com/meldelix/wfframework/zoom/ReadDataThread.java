/*
 * Opens the session's socket on a background thread, stores its writer and reader on the session,
 * marks it connected and starts a SendDataThread for outgoing commands. It then fills the
 * session's read buffer, builds lines in mNextCommand and hands each one to parseLine until a BYE
 * line, end of stream or loss of connection. Before calling closeSocket it dispatches a disconnect
 * event unless a close was requested.
 */
package com.meldelix.wfframework.zoom;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.ParametizedEvent;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.SocketException;

class ReadDataThread extends Thread {
  final ZoomClientSession session;
  private String mHost;
  private int mPort;

  public ReadDataThread(ZoomClientSession session, String host, int port) {
    super("Zoom-ReadThread");
    this.session = session;
    mHost = host;
    mPort = port;
  }

  @Override
  public void run() {
    // exit immediately if closing is requested
    if (session.mSessionCloseRequested) {
      return;
    }

    Event evt;

    try {
      session.mSocket = new Socket(mHost, mPort);

      session.mSocketWriter = new PrintWriter(session.mSocket.getOutputStream(), true);
      session.mSocketReader = new InputStreamReader(session.mSocket.getInputStream());
      session.mConnected = true;

      // we need two threads: one to read, one to write, the operations block
      SendDataThread sendDataThread = new SendDataThread(session);

      sendDataThread.start();
      evt = new Event(Event.Type.ZOOM_SOCKET_CONNECTED);
      EventBus.getInstance().dispatchEvent(evt);

      // read until we get "BYE", then stop
      boolean bye = false;
      while (session.isConnected() && !bye) {

        try {
          // When closeSession closes the socket, this blocking read throws SocketException, which
          // is ignored; the loop condition, now false, then ends the loop.
          int readThisRound = session.mSocketReader.read(session.mReadBuffer, 0, session.mReadBuffer.length);
          if (readThisRound != -1) {
            for (int i = 0; i < readThisRound; i++) {
              // A chunk may hold several lines or only part of one, and characters after the last
              // newline stay in mNextCommand for the next read.
              if (session.mReadBuffer[i] == '\n') {
                String s = session.mNextCommand.toString();

                if (s.trim().equals("BYE")) {
                  bye = true;
                } else {
                  session.parseLine(s);
                }
                session.mNextCommand.setLength(0);
              } else {
                session.mNextCommand.append(session.mReadBuffer[i]);
              }
            }
          } else {
            break;
          }
        } catch (SocketException e) {

        } catch (IndexOutOfBoundsException | IOException  e) {
          session.mExceptionLogger.caughtException(e);
        }
      }
    } catch (IOException e) {
    }

    // The event's flag is true after a working connection and false when the socket was never
    // created; a failure after the socket exists but before mConnected is set sends no event.
    if (!session.mSessionCloseRequested) {
      if (session.mConnected) {
        evt = new ParametizedEvent<Boolean>(Event.Type.ZOOM_SOCKET_DISCONNECTED, true);
        EventBus.getInstance().dispatchEvent(evt);
      } else {
        if (session.mSocket == null) {
          evt = new ParametizedEvent<Boolean>(Event.Type.ZOOM_SOCKET_DISCONNECTED, false);
          EventBus.getInstance().dispatchEvent(evt);
        }
      }
    }
    session.closeSocket();
  }
}
