/*
 * Runnable built by lambdaFactory$ around a PopupManager. Run hands that manager to the static
 * PopupManager.setImmediateOnlyState, on whichever thread runs the task.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.popups.PopupManager;

/**
 * Lets immediate popups be queried again.
 */
public final class PopupUnsuppressTask implements Runnable {
    private final PopupManager manager;

    private PopupUnsuppressTask(PopupManager manager) {
        this.manager = manager;
    }

    public static Runnable lambdaFactory$(PopupManager manager) {
        return new PopupUnsuppressTask(manager);
    }

    @Override
    public void run() {
        PopupManager.setImmediateOnlyState(manager);
    }
}
