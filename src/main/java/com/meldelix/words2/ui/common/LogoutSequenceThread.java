/*
 * Background thread started by onUserDeauthorized that runs step A of the logout chain off the UI
 * thread; the later steps follow from step callbacks.
 */
package com.meldelix.words2.ui.common;

final class LogoutSequenceThread extends Thread {

    final Words2UXBaseActivity activity;

    LogoutSequenceThread(Words2UXBaseActivity activity, String tag) {
        super(tag);
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.logoutSequenceA();
    }

}
