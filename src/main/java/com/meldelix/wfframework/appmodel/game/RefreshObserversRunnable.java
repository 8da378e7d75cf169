/*
 * Runnable that asks every registered game-center observer to refresh, passing null for all six
 * change sets.
 */
package com.meldelix.wfframework.appmodel.game;

class RefreshObserversRunnable implements Runnable {

    final GameCenter gameCenter;

    RefreshObserversRunnable(GameCenter gameCenter) {
        this.gameCenter = gameCenter;
    }

    @Override
    public void run() {
        // Holds the same lock the sync code uses, so the observer set cannot change mid-loop.
        synchronized (gameCenter.mObservers) {
            for( IGameCenterObserver observer : gameCenter.mObservers ) {
                observer.onRefresh(null, null, null, null, null, null);
            }
        }
    }
}
