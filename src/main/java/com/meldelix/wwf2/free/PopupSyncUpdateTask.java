/*
 * Defers handling of a sync update. lambdaFactory$ binds a PopupManager, and each execution passes
 * it to the static PopupManager.handleSyncFirstUpdate.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.popups.PopupManager;

/**
 * Handles the first games sync on the popup thread.
 */
public final class PopupSyncUpdateTask implements Runnable {
    private final PopupManager manager;

    private PopupSyncUpdateTask(PopupManager manager) {
        this.manager = manager;
    }

    public static Runnable lambdaFactory$(PopupManager manager) {
        return new PopupSyncUpdateTask(manager);
    }

    @Override
    public void run() {
        PopupManager.handleSyncFirstUpdate(manager);
    }
}
