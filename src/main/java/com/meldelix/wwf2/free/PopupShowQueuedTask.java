/*
 * Carries a popup id so PopupManager can show that popup later. Each run passes the captured
 * manager and id to the static PopupManager.showPopup.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.popups.PopupManager;

/**
 * Shows one queued popup on the main thread.
 */
public final class PopupShowQueuedTask implements Runnable {
    private final PopupManager manager;
    /**
     * Stored exactly as passed to lambdaFactory$; a null id is handed on unchanged.
     */
    private final String popupId;

    private PopupShowQueuedTask(PopupManager manager, String popupId) {
        this.manager = manager;
        this.popupId = popupId;
    }

    public static Runnable lambdaFactory$(PopupManager manager, String popupId) {
        return new PopupShowQueuedTask(manager, popupId);
    }

    @Override
    public void run() {
        PopupManager.showPopup(manager, popupId);
    }
}
