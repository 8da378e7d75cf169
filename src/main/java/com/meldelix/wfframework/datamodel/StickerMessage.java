/*
 * A sticker message whose url is parsed from the meta JSON once, at construction. metaString is
 * shared with XpromoMessage.
 */
package com.meldelix.wfframework.datamodel;

import org.json.JSONObject;

/**
 * A sticker; its image address is the "url" of the meta JSON.
 */
public class StickerMessage extends Message {
    private final String stickerUrl;

    public StickerMessage(int messageId, String conversationId, long userMeldelixId, long creationTimeMS, String meta) {
        super(TYPE_STICKER, messageId, conversationId, userMeldelixId, creationTimeMS, meta);
        stickerUrl = metaString(meta, "url");
    }

    public String getStickerUrl() {
        return stickerUrl;
    }

    /**
     * Returns null when meta is null, is not valid JSON, or lacks the key.
     */
    static String metaString(String meta, String key) {
        try {
            return meta == null ? null : new JSONObject(meta).optString(key, null);
        } catch (org.json.JSONException e) {
            return null;
        }
    }
}
