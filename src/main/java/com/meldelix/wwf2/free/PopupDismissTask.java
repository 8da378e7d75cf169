package com.meldelix.wwf2.free;

import com.meldelix.wfframework.popups.PopupManager;

/**
 * Finishes the shown popup and moves to the next queued one.
 */
public final class PopupDismissTask implements Runnable {
    private final PopupManager manager;

    private PopupDismissTask(PopupManager manager) {
        this.manager = manager;
    }

    public static Runnable lambdaFactory$(PopupManager manager) {
        return new PopupDismissTask(manager);
    }

    @Override
    public void run() {
        PopupManager.finishShowingPopup(manager);
    }
}
