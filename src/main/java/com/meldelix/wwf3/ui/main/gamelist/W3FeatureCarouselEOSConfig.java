/*
 * Singleton holding the feature carousel settings: whether it is enabled, whether it appears at
 * the top, the rotation interval, and the cell order. Built-in defaults are set first, then the
 * constructor overlays values from the "wwf3_feature_carousel" EOS optimization. initialize can be
 * called again to re-read them. The getters return whatever the last read left.
 */
package com.meldelix.wwf3.ui.main.gamelist;

import android.text.TextUtils;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;

@Singleton
public class W3FeatureCarouselEOSConfig {
    private EOSManager eosManager;
    private boolean enabled = true;
    private boolean showAtTop = true;
    /**
     * Rotation interval in milliseconds; 5000 means five seconds per cell.
     */
    private long rotationTimerLength = 5000L;
    /**
     * Cell keys in display order; never null once the constructor has run.
     */
    private String[] orderOfCells;

    private final ExceptionLogger exceptionLogger;

    @Inject
    W3FeatureCarouselEOSConfig(EOSManager eosManager,
                               ExceptionLogger exceptionLogger) {
        this.eosManager = eosManager;
        this.exceptionLogger = exceptionLogger;
        // The default order is filled in before initialize, so the array is set even when no
        // optimization exists.
        resetCellOrder();
        initialize();
    }

    private void resetCellOrder() {
        orderOfCells = new String[]{
                "tvt", "solo_series",
                "wotd", "comms_channel",
                "referrals"};
    }

    public void initialize() {
        Optimization eosVariables = eosManager.getOptimization("wwf3_feature_carousel");
        // With no optimization, every field keeps its current value, so the carousel stays enabled
        // by the field default.
        if (eosVariables != null) {
            // When an optimization exists but lacks "isEnabled", the carousel is turned off,
            // unlike the field default.
            enabled = eosVariables.getVariable("isEnabled", false);
            showAtTop = eosVariables.getVariable("show_at_top", true);
            rotationTimerLength = eosVariables.getVariable("rotation_timer_msecs", 5000L);
            String orderingForCarousel = eosVariables.getVariable("content_ordering");
            // Starts empty so that a blank or unparseable ordering falls back to the default order
            // below.
            JSONArray orderPreferences = new JSONArray();
            if (!TextUtils.isEmpty(orderingForCarousel)) {
                try {
                    orderPreferences = new JSONArray(orderingForCarousel);
                } catch (JSONException e) {
                    exceptionLogger.caughtException(W3FeatureCarouselEOSConfig.class.getSimpleName(), e);
                }
            }
            if (orderPreferences.length() == 0) {
                resetCellOrder();
            } else {
                // Each element is converted with toString, so ["wotd","tvt"] gives {"wotd","tvt"}
                // and a number such as 3 becomes "3".
                orderOfCells = new String[orderPreferences.length()];
                for (int i = 0; i < orderPreferences.length(); i++) {
                    try {
                        orderOfCells[i] = orderPreferences.get(i).toString();
                    } catch (JSONException e) {
                        exceptionLogger.caughtException(W3FeatureCarouselEOSConfig.class.getSimpleName(), e);
                    }
                }
            }
        }
    }

    public String[] getOrderOfCells() {
        // The internal array itself is returned, so changes made by a caller show up in later
        // calls.
        return orderOfCells;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean shouldShowAtTop() {
        return showAtTop;
    }

    public long getRotationTimerLength() {
        return rotationTimerLength;
    }
}
