/*
 * Reads the feature-carousel settings from the remote optimization named "wwf3_feature_carousel"
 * and holds them for callers: whether the carousel is on, the rotation interval in milliseconds,
 * and the ordered cell keys. The constructor installs the built-in five-key order and then calls
 * initialize, so the getters return defaults when no optimization exists. initialize can be called
 * again later to reread the values, and it replaces the fields in place.
 */
package com.meldelix.wwf3.featurecarousel.domain;

import android.text.TextUtils;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;

@Singleton
public class W3FeatureCarouselEOSConfig {
    private String[] cellOrder;
    private boolean enabled = true;
    private long rotationTimerLength = 5000;

    private EOSManager eosManager;
    private final ExceptionLogger exceptionLogger;

    @Inject
    W3FeatureCarouselEOSConfig(EOSManager eosManager, ExceptionLogger exceptionLogger) {
        this.eosManager = eosManager;
        this.exceptionLogger = exceptionLogger;

        resetOrderOfCells();
        initialize();
    }

    private void resetOrderOfCells() {
        cellOrder = new String[] {"tvt", "solo_series", "wotd", "comms_channel", "referrals"};
    }

    public void initialize() {
        Optimization optimization = eosManager.getOptimization("wwf3_feature_carousel");

        // With no optimization every field keeps its prior value, so on first construction enabled
        // stays true and the timer stays at 5000.
        if(optimization == null) {
            return;
        }

        this.enabled = optimization.getVariable("isEnabled", false);
        this.rotationTimerLength = optimization.getVariable("rotation_timer_msecs", 5000L);
        String jsonArrayString = optimization.getVariable("content_ordering");

        JSONArray jsonArray = new JSONArray();

        // Empty or unparsable text leaves the array empty; a parse error is logged and not thrown.
        if(!TextUtils.isEmpty(jsonArrayString)) {
            try {
                jsonArray = new JSONArray(jsonArrayString);
            } catch (JSONException ex) {
                exceptionLogger.caughtException(W3FeatureCarouselEOSConfig.class.getSimpleName(), ex);
            }
        }

        // An empty list falls back to the default order, so this branch never stores a zero-length
        // array. An element that fails to read is logged, and its slot stays null.
        if (jsonArray.length() == 0) {
            resetOrderOfCells();
        } else {
            cellOrder = new String[jsonArray.length()];
            for(int i = 0; i < jsonArray.length(); i++) {
                try {
                    cellOrder[i] = jsonArray.get(i).toString();
                } catch (JSONException ex) {
                    exceptionLogger.caughtException(W3FeatureCarouselEOSConfig.class.getSimpleName(), ex);
                }
            }
        }
    }

    /**
     * Returns the stored array itself, so a caller that changes it alters the order other callers
     * see.
     */
    public String[] getOrderOfCells() {
        return cellOrder;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getRotationTimerLength() {
        return rotationTimerLength;
    }

}
