/*
 * Signals a missing move, built from a free message, a cause, or an id worded with the Move type
 * name.
 */
package com.meldelix.wfframework.exception;

public class MoveNotFoundException extends ModelObjectNotFoundException {

    public MoveNotFoundException(String message) {
        super(message);
    }

    public MoveNotFoundException(long id) {
        super(com.meldelix.wfframework.datamodel.Move.class, id);
    }

    public MoveNotFoundException(Throwable cause) {
        super(cause);
    }
}
