package com.meldelix.words2.popups.domain;

import android.content.Context;

/**
 * A feature with a popup: asked whether it wants to show it, then told to show it.
 */
public interface PopupManager$IPopupReceiver
{
  PopupManager$QueryState onQuery(String popupName, boolean immediateOnly);

  /**
   * The popup manager's own query, which never limits the answer to immediate popups.
   */
  default PopupManager$QueryState onQuery(String popupName)
  {
    return onQuery(popupName, false);
  }

  void onShowPopup(String popupName, Context context);

  boolean isShowingPopup();

  boolean isPopupImmediate();
}
