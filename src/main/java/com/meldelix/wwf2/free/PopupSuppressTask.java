/*
 * Runnable that forwards its captured PopupManager to the static PopupManager.suspendPopups.
 * Creating it does nothing; the call happens only when it is run.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.popups.PopupManager;

/**
 * Suspends popups.
 */
public final class PopupSuppressTask implements Runnable {
    private final PopupManager manager;

    private PopupSuppressTask(PopupManager manager) {
        this.manager = manager;
    }

    public static Runnable lambdaFactory$(PopupManager manager) {
        return new PopupSuppressTask(manager);
    }

    @Override
    public void run() {
        PopupManager.suspendPopups(manager);
    }
}
