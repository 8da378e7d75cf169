/*
 * Contract a popup source implements: answer show queries, display on request, and report whether
 * it is showing or immediate.
 */
package com.meldelix.wfframework.popups;

import android.content.Context;

public interface PopupManager$IPopupReceiver {
    PopupManager$QueryState onQuery(String popupName, boolean immediateOnly);
    void onShowPopup(String popupName, Context context);
    boolean isShowingPopup();
    boolean isPopupImmediate();
}
