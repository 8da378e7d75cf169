/*
 * Runnable binding a PopupManager so an attempt to show a popup can be posted. Each run forwards
 * the captured manager to the static PopupManager.attemptShowPopup.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.popups.PopupManager;

/**
 * Tries to show a popup on the popup thread.
 */
public final class PopupShowTask implements Runnable {
    private final PopupManager manager;

    private PopupShowTask(PopupManager manager) {
        this.manager = manager;
    }

    public static Runnable lambdaFactory$(PopupManager manager) {
        return new PopupShowTask(manager);
    }

    @Override
    public void run() {
        PopupManager.attemptShowPopup(manager);
    }
}
