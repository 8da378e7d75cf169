/*
 * Stores cross-promotion flags in the private "xpromo" SharedPreferences file. It holds one flag:
 * whether the network cell was on top before.
 */
package com.meldelix.words2.xpromo.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;

/**
 * What the cross-promotion keeps on the device.
 */
public class XPromoStorageService {
    private static final String PREFERENCES_NAME = "xpromo";
    private static final String KEY_NETWORK_CELL_PREVIOUSLY_ON_TOP = "network_cell_previously_on_top";

    private final SharedPreferences preferences;
    private final ExceptionLogger exceptionLogger;

    @Inject
    public XPromoStorageService(WFApplication application, ExceptionLogger exceptionLogger) {
        this.preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.exceptionLogger = exceptionLogger;
    }

    public boolean isNetworkCellPreviouslyOnTop() {
        // False when the flag was never written or after clear().
        return preferences.getBoolean(KEY_NETWORK_CELL_PREVIOUSLY_ON_TOP, false);
    }

    public void setNetworkCellPreviouslyOnTop(boolean onTop) {
        // apply() updates memory at once and writes to disk in the background, so the new value
        // can be read immediately.
        preferences.edit().putBoolean(KEY_NETWORK_CELL_PREVIOUSLY_ON_TOP, onTop).apply();
    }

    public void clear() {
        // Removes every key in the xpromo file, not just the network cell flag.
        preferences.edit().clear().apply();
    }
}
