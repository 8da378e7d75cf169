/*
 * Connectivity listener that init() registers. When the network returns, it reconnects only if no
 * session is available and the app is in the foreground. When the network drops, it stops the
 * heartbeat, cancels any pending reconnect timer, and closes and drops the session.
 */
package com.meldelix.words2.appmodel;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager.ConnectionChangedListener;

final class Words2ZoomController$2 implements ConnectionChangedListener {
    final Words2ZoomController controller;

    Words2ZoomController$2(Words2ZoomController controller) {
        this.controller = controller;
    }

    public final void onConnected() {
        if(!this.controller.isAvailable() && this.controller.mActivityLifecycleListener.isForeground()) {
            this.controller.connectIfNeeded();
        }
    }

    public final void onDisconnected() {
        this.controller.cancelSocketConnectionCheck();
        this.controller.cancelReconnect();
        if(this.controller.zoomClientSession != null) {
            this.controller.zoomClientSession.closeSession();
        }

        // Cleared after closing so isAvailable() reports false and the next startZoomSession()
        // creates a fresh session.
        this.controller.zoomClientSession = null;
    }
}
