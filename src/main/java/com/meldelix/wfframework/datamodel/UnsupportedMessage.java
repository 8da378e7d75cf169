package com.meldelix.wfframework.datamodel;

/**
 * A message of a kind this client does not show.
 */
public class UnsupportedMessage extends Message {

    public UnsupportedMessage(int messageId, String conversationId, long userMeldelixId, long creationTimeMS, String meta) {
        super(TYPE_UNSUPPORTED, messageId, conversationId, userMeldelixId, creationTimeMS, meta);
    }
}
