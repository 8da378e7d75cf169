package com.meldelix.wfframework.popups;

/**
 * A receiver's answer to whether it wants its popup shown; UNSET until it is asked.
 */
public enum PopupManager$QueryState {
    UNSET,
    IN_PROGRESS,
    MAY_WANT_TO_SHOW,
    WANT_TO_SHOW,
    DOESNT_WANT_TO_SHOW
}
