/*
 * Sends popup lifecycle counts to ZTrackManager. Each of the three track methods records one
 * ztCount event under the flows and popup_config keys, with a step name (ftue_queued, ftue_started
 * or ftue_completed), the current user type and the popup name. The user type is read from
 * LapsedUserManager on every call, so each event carries the status at the moment it is sent.
 */
package com.meldelix.wwf3.popups.domain;

import com.meldelix.wwf3.analytics.WFZTrackConstants;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.words2.user.domain.LapsedUserManager;

import javax.inject.Inject;

public class PopupTaxonomyHelper implements WFZTrackConstants {
    private final ZTrackManager ztrackManager;
    private final LapsedUserManager lapsedUserManager;

    @Inject
    public PopupTaxonomyHelper(ZTrackManager ztrackManager, LapsedUserManager lapsedUserManager) {
        this.ztrackManager = ztrackManager;
        this.lapsedUserManager = lapsedUserManager;
    }

    public void trackPopupStart(String popupName) {
        ztrackManager.ztCount("flows",
                "popup_config",
                "ftue_started",
                getUserTypeName(),
                popupName,
                null,
                null);
    }

    public void trackPopupComplete(String popupName) {
        ztrackManager.ztCount("flows",
                "popup_config",
                "ftue_completed",
                getUserTypeName(),
                popupName,
                null,
                null);
    }

    public void trackPopupQueued(String popupName) {
        ztrackManager.ztCount("flows",
                "popup_config",
                "ftue_queued",
                getUserTypeName(),
                popupName,
                null,
                null);
    }

    /**
     * Maps status 1, 2 and 3 to new, returned and current. Any other value yields unknown; for
     * example, 0 or 4 both give unknown.
     */
    private String getUserTypeName() {
        int userStatus = lapsedUserManager.getUserStatus();
        switch (userStatus) {
            case 1:
                return "new_user_priority";
            case 2:
                return "returned_user_priority";
            case 3:
                return "current_user_priority";
            default:
                return "unknown";
        }
    }
}
