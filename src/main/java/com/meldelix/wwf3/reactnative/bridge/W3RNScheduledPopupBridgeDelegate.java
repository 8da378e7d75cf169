/*
 * Connects React Native popup scheduling to PopupManager. schedulePopup registers this object as
 * the query receiver for an id, and the manager's onQuery reads that id's should-show flag.
 * onShowPopup forwards the id through RNHelper as an executeScheduledPopup event and marks it
 * showing. popupCompleted clears the mark and reports the dismissal back. Two maps keyed by popup
 * id hold all the state.
 */
package com.meldelix.wwf3.reactnative.bridge;

import android.content.Context;
import android.util.Log;

import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.popups.domain.PopupManager$QueryState;
import com.meldelix.words2.popups.domain.PopupManager$IPopupReceiver;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.bridge.RNScheduledPopupBridge;
import com.meldelix.wwf3.W3ComponentProvider;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class W3RNScheduledPopupBridgeDelegate implements PopupManager$IPopupReceiver, RNScheduledPopupBridge.IDelegate {
    @Inject
    RNHelper mRNHelper;
    @Inject
    PopupManager mPopupManager;

    private Map<String, Boolean> shouldShowByPopup = new HashMap<>();
    private Map<String, Boolean> popupShowing = new HashMap<>();

    @Inject
    public W3RNScheduledPopupBridgeDelegate() {
        // Pulls the dependencies from W3ComponentProvider's component, so even an instance made
        // with plain new has both fields set.
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public void schedulePopup(String popupId, Boolean immediate) {
        // A repeated id is ignored: its first flag is kept and registerPopupQuery runs once per
        // id, so later flag changes go through setShouldShouldPopup.
        if (shouldShowByPopup.containsKey(popupId)) {
            return;
        }

        // The immediate argument becomes the starting should-show flag, so onQuery answers
        // WANT_TO_SHOW at once only when it was true.
        shouldShowByPopup.put(popupId, immediate);
        mPopupManager.registerPopupQuery(popupId, this);
    }

    @Override
    public void setShouldShouldPopup(String popupId, Boolean shouldShow) {
        shouldShowByPopup.put(popupId, shouldShow);
    }

    @Override
    public void popupCompleted(String popupId) {
        Log.d("PopupManager", "showed popup " + popupId);
        popupShowing.put(popupId, false);
        mPopupManager.popupDismissed(popupId);
    }

    @Override
    public void onShowPopup(String key, Context context) {
        Log.d("PopupManager", "showing popup " + key);

        mRNHelper.sendEvent("executeScheduledPopup", key);
        popupShowing.put(key, true);
    }

    @Override
    public PopupManager$QueryState onQuery(String key, boolean allowAsyncResponse) {
        // Unboxes the stored flag, so the key must have an entry; an id never scheduled or set
        // yields null and a NullPointerException.
        return shouldShowByPopup.get(key) ? PopupManager$QueryState.WANT_TO_SHOW : PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
    }

    @Override
    public boolean isPopupImmediate() {
        return false;
    }

    @Override
    public boolean isShowingPopup() {
        // Completion sets entries to false rather than removing them, so this scans every id ever
        // shown and returns true if any is still marked showing.
        for (String key : popupShowing.keySet()) {
            if (popupShowing.get(key)) {
                return true;
            }
        }

        return false;
    }
}
