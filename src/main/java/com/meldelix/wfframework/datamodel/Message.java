package com.meldelix.wfframework.datamodel;

import android.content.ContentValues;

/**
 * A message of a conversation. The type tells the kind: 0 unsupported, 1 text, 2 sticker,
 * 3 cross-promotion. meta is the message's meta JSON as sent.
 */
public abstract class Message extends ModelObject {
    public static final int TYPE_UNSUPPORTED = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_STICKER = 2;
    public static final int TYPE_XPROMO = 3;

    private final int type;
    private final int messageId;
    private final String conversationId;
    private final long userMeldelixId;
    private final long creationTimeMS;
    private final String meta;

    protected Message(int type, int messageId, String conversationId, long userMeldelixId, long creationTimeMS, String meta) {
        this.type = type;
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.userMeldelixId = userMeldelixId;
        this.creationTimeMS = creationTimeMS;
        this.meta = meta;
    }

    @Override
    public long getServerId() {
        return messageId;
    }

    public int getType() {
        return type;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public long getUserMeldelixId() {
        return userMeldelixId;
    }

    public long getCreationTimeMS() {
        return creationTimeMS;
    }

    public String getMeta() {
        return meta;
    }

    /**
     * The shown text; kinds without text have none.
     */
    public String getText() {
        return null;
    }

    /**
     * The row of the conversation message table: the columns its storage creates.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("message_id", messageId);
        values.put("type", type);
        values.put("conv_id", conversationId);
        values.put("created_at", creationTimeMS);
        values.put("metadata", meta);
        values.put("user_meldelix_id", userMeldelixId);
        values.put("text", getText());
        return values;
    }

    /**
     * The game the message was sent from: the "WFGameID" of the meta JSON, 0 when absent.
     */
    public long getGameId() {
        try {
            return meta == null ? 0 : new org.json.JSONObject(meta).optLong("WFGameID", 0);
        } catch (org.json.JSONException e) {
            return 0;
        }
    }
}
