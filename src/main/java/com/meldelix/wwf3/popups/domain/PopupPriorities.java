package com.meldelix.wwf3.popups.domain;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.user.domain.LapsedUserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A class that holds the properties to pass in data that comes from EOS
 */
public class PopupPriorities {
  private static String TAG = PopupPriorities.class.getSimpleName();

  private List<String> dialogPriorities;
  private boolean enablePopups = true;
  private int userStatus;

  public PopupPriorities() {
    // The list starts empty, so getDialogPriorities never returns null even when no optimization
    // applies.
    if (dialogPriorities == null) {
      dialogPriorities = new ArrayList<>();
    }
    Optimization optimization =
        EOSManager.getInstance().getOptimization("wwf2_popup_config");

    // With no optimization the priorities stay empty and popups stay enabled, because enablePopups
    // keeps its initial true.
    if (optimization == null) {
      // not in any experiment
      dialogPriorities.clear();
      return;
    }

    userStatus = LapsedUserManager.sharedInstance().getUserStatus();

    // 3 is a current user, 2 a returned user, anything else counts as new
    String user;
    switch (userStatus) {
    case 3:
      user = "current_user_priority";
      break;
    case 2:
      user = "returned_user_priority";
      break;
    default:
      user = "new_user_priority";
      break;
    }
    new StringBuilder().append("USER TYPE:").append(user);
    String dialogVariable = optimization.getVariable(user);

    if (dialogVariable != null) {
      // Splits on commas and trims whitespace around each one. For example, "a , b,c" gives [a, b,
      // c]. The result is fixed-size, so callers cannot add or remove entries.
      dialogPriorities = Arrays.asList(dialogVariable.split("\\s*,\\s*"));
    }

    // Falls back to true when the variable is absent.
    enablePopups = optimization.getVariable("PopUpManagerEnabled", true);

    new StringBuilder()
        .append("populatePopupPriorities - added ")
        .append(Integer.toString(dialogPriorities.size()))
        .append(" items.");
  }

  public boolean getEnablePopups() {
    return enablePopups;
  }

  /**
   * get list of popup names in priority order for the current user type
   * @return popup names
   */
  public List<String> getDialogPriorities() {
    return dialogPriorities;
  }
}
