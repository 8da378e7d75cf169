/*
 * Base checked exception for a lookup that finds no stored object; the subclasses narrow it to one
 * model type each. The type-and-id constructors build the message from the class's simple name, so
 * Game.class and 7 give "Game not found: 7". The other constructors pass their arguments to
 * Exception unchanged.
 */
package com.meldelix.wfframework.exception;

/**
 * Thrown when local storage holds no object for the requested key.
 */
public class ModelObjectNotFoundException extends Exception {

    public ModelObjectNotFoundException() {
        super();
    }

    public ModelObjectNotFoundException(String message) {
        super(message);
    }

    public ModelObjectNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public ModelObjectNotFoundException(Throwable cause) {
        super(cause);
    }

    public ModelObjectNotFoundException(Class<?> type, long id) {
        super(type.getSimpleName() + " not found: " + id);
    }

    public ModelObjectNotFoundException(Class<?> type, long id, Throwable cause) {
        super(type.getSimpleName() + " not found: " + id, cause);
    }
}
