/*
 * Drains the session's command queue on its own thread, blocking in waitForCommand and writing
 * each returned command as one line until the session disconnects.
 */
package com.meldelix.wfframework.zoom;

class SendDataThread extends Thread {
 final ZoomClientSession session;
  public SendDataThread(ZoomClientSession session) {
    super("Zoom-SendDataThread");
    this.session = session;
  }

  @Override
  public void run() {
    while (session.isConnected()) {
      String cmd = session.waitForCommand();
      if (cmd != null && session.isConnected() && session.mSocketWriter != null) {
        session.mSocketWriter.println(cmd);
      }
    }
  }
}
