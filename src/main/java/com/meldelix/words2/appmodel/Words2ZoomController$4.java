/*
 * TimerTask that scheduleReconnect() places on a new Timer; it retries connectIfNeeded() once the
 * backoff delay has passed.
 */
package com.meldelix.words2.appmodel;

import java.util.TimerTask;

final class Words2ZoomController$4 extends TimerTask {
   final Words2ZoomController controller;

   Words2ZoomController$4(Words2ZoomController controller) {
      this.controller = controller;
   }

   public final void run() {
      this.controller.connectIfNeeded();
   }
}
