/*
 * Signals a missing user, built from a free message, a cause, or an id worded with the User type
 * name.
 */
package com.meldelix.wfframework.exception;

public class UserNotFoundException extends ModelObjectNotFoundException {

    public UserNotFoundException(String message) {
        super(message);
    }

    public UserNotFoundException(long id) {
        super(com.meldelix.wfframework.datamodel.User.class, id);
    }

    public UserNotFoundException(Throwable cause) {
        super(cause);
    }
}
