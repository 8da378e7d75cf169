/*
 * Signals a missing chat message, built from a free message, a cause, or an id that the base class
 * words with the ChatMessage type name.
 */
package com.meldelix.wfframework.exception;

public class ChatMessageNotFoundException extends ModelObjectNotFoundException {

    public ChatMessageNotFoundException(String message) {
        super(message);
    }

    public ChatMessageNotFoundException(long id) {
        super(com.meldelix.wfframework.datamodel.ChatMessage.class, id);
    }

    public ChatMessageNotFoundException(Throwable cause) {
        super(cause);
    }
}
