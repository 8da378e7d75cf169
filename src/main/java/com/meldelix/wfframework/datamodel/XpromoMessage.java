/*
 * Keeps the text given to the constructor and reads both links from the meta JSON once, through
 * StickerMessage.metaString.
 */
package com.meldelix.wfframework.datamodel;

/**
 * A cross-promotion message: text, an image ("image_url" in the meta JSON) and an install link
 * ("install_link_url").
 */
public class XpromoMessage extends Message {
    private final String text;
    private final String imageUrl;
    private final String installLinkUrl;

    public XpromoMessage(String text, int messageId, String conversationId, long userMeldelixId, long creationTimeMS, String meta) {
        super(TYPE_XPROMO, messageId, conversationId, userMeldelixId, creationTimeMS, meta);
        this.text = text;
        // Each link is null when meta is null, cannot be parsed, or lacks its key. getText returns
        // the text, so toContentValues stores it.
        imageUrl = StickerMessage.metaString(meta, "image_url");
        installLinkUrl = StickerMessage.metaString(meta, "install_link_url");
    }

    @Override
    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInstallLinkUrl() {
        return installLinkUrl;
    }
}
