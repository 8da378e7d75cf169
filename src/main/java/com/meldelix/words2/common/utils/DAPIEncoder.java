package com.meldelix.words2.common.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class DAPIEncoder {

    /**
     * The DAPI session: app id, social network id, zid, user id and access token as a JSON
     * object, sent Base64 encoded.
     */
    public static String encodeSession(String appId, String snid, String zid, String userId, String token)
            throws JSONException {
        JSONObject session = new JSONObject();
        session.put("app_id", appId);
        session.put("snid", snid);
        session.put("zid", zid);
        session.put("user_id", userId);
        session.put("access_token", token);
        return Base64.encodeBytes(session.toString().getBytes(StandardCharsets.UTF_8));
    }
}
