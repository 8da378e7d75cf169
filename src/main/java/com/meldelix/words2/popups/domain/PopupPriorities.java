/*
 * Builds the popup settings for the current user from the "wwf2_popup_config" optimization: a
 * startup cooldown, the ordered list of popup names for the user's status, and an on/off switch.
 * All work happens in the constructor, so an instance reflects the config and user status at the
 * moment it was built. The getters only return those stored values. When the config is absent, the
 * list stays empty, popups stay enabled and the cooldown stays 0.
 */
package com.meldelix.words2.popups.domain;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.user.domain.LapsedUserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PopupPriorities {
    private boolean enablePopups = true;
    private int timeCooldownStartup;
    private int currentPersona;
    private List<String> dialogPriorities;

    private static String logTag = PopupPriorities.class.getSimpleName();

    public PopupPriorities() {
        // Starts with an empty list so getDialogPriorities returns a list rather than null when
        // the config or the user's priority variable is missing.
        if (dialogPriorities == null) {
            dialogPriorities = new ArrayList<String>();
        }

        Optimization pupConfig = EOSManager.getInstance().getOptimization("wwf2_popup_config");
        if (pupConfig == null) {
            dialogPriorities.clear();
            return;
        }

        // Get the timer cooldown between pop-up on startup
        timeCooldownStartup = pupConfig.getVariable("StartUpPopUpCoolDown", 24);

        // Get the usertype and their respective sequence of popup dialogs
        currentPersona = LapsedUserManager.sharedInstance().getUserStatus();
        String userType;
        // Status 2 selects the returned-user list and 3 the current-user list. Every other value,
        // 1 included, selects the new-user list.
        switch (currentPersona) {
            case 2:
                userType = "returned_user_priority";
                break;

            case 3:
                userType = "current_user_priority";
                break;

            default:
                userType = "new_user_priority";
        }

        String list = pupConfig.getVariable(userType);
        if (list != null) {
            // Splits on commas and drops the surrounding spaces, e.g. "Rate, Sale ,Invite" gives
            // ["Rate", "Sale", "Invite"]; the list from Arrays.asList is fixed-size, so callers
            // cannot add or remove entries.
            String[] splitList = list.split("\\s*,\\s*");
            dialogPriorities = Arrays.asList(splitList);
        }

        // Check if popups are disabled
        enablePopups = pupConfig.getVariable("PopUpManagerEnabled", true);
    }

    public boolean getEnablePopups() { return enablePopups; }

    public int getTimeCooldownStartup() { return timeCooldownStartup; }

    public int getCurrentPersona() { return currentPersona; }

    public List<String> getDialogPriorities() {
        return dialogPriorities;
    }

    public String getCurrentPersonaNameDebug() {
        String name;
        // Label for logging only; unlike the constructor, which sends every status other than 2
        // and 3 to the new-user list, this names 1 alone as New User.
        switch (currentPersona) {
            case 2:name = "Lapsed User"; break;
            case 3:name = "Current User"; break;
            case 1:name = "New User"; break;
            default:name = "Undefined";
        }
        return name;
    }
}
