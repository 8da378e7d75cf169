package com.meldelix.words2.richnotifications;

import android.text.TextUtils;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rich move notifications as set by the "wwf2_android_rich_notifs" optimization: "master_on"
 * turns them on, and "config" holds a JSON list of layouts, each with an id, a layout type and a
 * background image url. Values are read from EOS on every call.
 */
public class RichNotificationConfig {
    private static final String OPTIMIZATION = "wwf2_android_rich_notifs";
    private static final String ENABLED_VARIABLE = "master_on";
    private static final String CONFIG_VARIABLE = "config";

    public RichNotificationConfig() {
    }

    public boolean isRichNotificationsEnabled() {
        return EOSManager.getOptimizationVariable(getOptimization(), ENABLED_VARIABLE, false);
    }

    /**
     * The background image url of the layout with this id, or null when there is none.
     */
    public String getBackgroundImgUrl(int id) {
        JSONObject layout = getLayout(id);
        return layout != null ? layout.optString("background_img_url", null) : null;
    }

    /**
     * The layout type of the layout with this id; 0 when there is none.
     */
    public int getLayoutTypeById(int id) {
        JSONObject layout = getLayout(id);
        return layout != null ? layout.optInt("layout_type", 0) : 0;
    }

    private Optimization getOptimization() {
        return EOSManager.getInstance().getOptimization(OPTIMIZATION);
    }

    private JSONObject getLayout(int id) {
        String config = EOSManager.getOptimizationVariable(getOptimization(), CONFIG_VARIABLE, (String) null);
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        try {
            JSONArray layouts = new JSONArray(config);
            for (int i = 0; i < layouts.length(); i++) {
                JSONObject layout = layouts.optJSONObject(i);
                if (layout != null && layout.optInt("id", -1) == id) {
                    return layout;
                }
            }
        } catch (JSONException e) {
            return null;
        }
        return null;
    }
}
