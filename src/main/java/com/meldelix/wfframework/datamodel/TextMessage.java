/*
 * A text message: getText returns its text, so Message.toContentValues stores it in the text
 * column.
 */
package com.meldelix.wfframework.datamodel;

public class TextMessage extends Message {
    private final String text;

    public TextMessage(String text, int messageId, String conversationId, long userMeldelixId, long creationTimeMS, String meta) {
        super(TYPE_TEXT, messageId, conversationId, userMeldelixId, creationTimeMS, meta);
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }
}
