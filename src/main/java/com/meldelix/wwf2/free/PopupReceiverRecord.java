package com.meldelix.wwf2.free;

import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.popups.PopupManager$IPopupReceiver;
import com.meldelix.wfframework.popups.PopupManager$QueryState;

/**
 * A registered popup receiver, whether it is queried in the immediate-only state, and its last
 * answer.
 */
public class PopupReceiverRecord {
    final PopupManager manager;
    private final PopupManager$IPopupReceiver receiver;
    public final boolean immediate;
    public PopupManager$QueryState queryState = PopupManager$QueryState.UNSET;

    public PopupReceiverRecord(PopupManager manager, PopupManager$IPopupReceiver receiver, boolean immediate) {
        this.manager = manager;
        this.receiver = receiver;
        this.immediate = immediate;
    }

    public PopupManager$IPopupReceiver getReceiver() {
        return receiver;
    }
}
