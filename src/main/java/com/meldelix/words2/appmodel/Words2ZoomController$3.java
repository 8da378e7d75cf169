/*
 * Foreground listener that init() registers. It mirrors the connectivity listener but keys on app
 * visibility: becoming foreground reconnects when no session is available, and going to the
 * background stops heartbeats and reconnects and closes the session.
 */
package com.meldelix.words2.appmodel;

import com.meldelix.words2.ActivityLifecycleListener$ForegroundListener;

final class Words2ZoomController$3 implements ActivityLifecycleListener$ForegroundListener {
    final Words2ZoomController controller;

    Words2ZoomController$3(Words2ZoomController controller) {
        this.controller = controller;
    }

    public final void onBecameForeground() {
        if(!this.controller.isAvailable()) {
            this.controller.connectIfNeeded();
        }

    }

    public final void onBecameBackground() {
        this.controller.cancelSocketConnectionCheck();
        this.controller.cancelReconnect();
        if(this.controller.zoomClientSession != null) {
            this.controller.zoomClientSession.closeSession();
        }

        this.controller.zoomClientSession = null;
    }
}
