package com.meldelix.words2.move.data;

import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;

/**
 * Thrown when a Move lookup fails. It extends ModelObjectNotFoundException, so a catch of that
 * type also catches this one.
 */
public class MoveNotFoundException extends ModelObjectNotFoundException {
    /**
     * Keep this value fixed; changing it breaks deserialization of instances serialized before the
     * change.
     */
    private static final long serialVersionUID = 54950180753802632L;

    /**
     * Construct a new <code>MoveNotFoundException</code>.
     */
    public MoveNotFoundException() {
        super();
    }

    /**
     * Construct a new <code>MoveNotFoundException</code> when a move is not found by its id.
     * @param gameId the id of the move that is missing.
     */
    public MoveNotFoundException(long gameId) {
        // A long argument picks this overload; Move.class tells the parent which model type was
        // missing.
        super(Move.class, gameId);
    }

    /**
     * Construct a new <code>MoveNotFoundException</code> when a move is not found by its id.
     * @param gameId the id of the move that is missing.
     * @param cause the error cause.
     */
    public MoveNotFoundException(long gameId, Throwable cause) {
        super(Move.class, gameId, cause);
    }

    /**
     * Construct a new <code>MoveNotFoundException</code> when a move is not found by its move index.
     * @param moveIndex the index of the move that is missing.
     */
    public MoveNotFoundException(int moveIndex) {
        // An int argument picks this overload. Pass a long, e.g. 5L, to report an id instead.
        super(Move.class, moveIndex);
    }

    /**
     * Construct a new <code>MoveNotFoundException</code> when a move is not found by its move index.
     * @param moveIndex the index of the move that is missing.
     * @param cause the error cause.
     */
    public MoveNotFoundException(int moveIndex, Throwable cause) {
        super(Move.class, moveIndex, cause);
    }

    /**
     * Construct a new <code>MoveNotFoundException</code> with the specified detail message.
     * @param message the detail message.
     */
    public MoveNotFoundException(String message) {
        super(message);
    }

    /**
     * Construct a new <code>MoveNotFoundException</code> with the specified detail message
     * and nested exception.
     * @param message the detail message.
     * @param cause the nested exception.
     */
    public MoveNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Construct a new <code>MoveNotFoundException</code> with the specified nested exception.
     * @param cause the nested exception.
     */
    public MoveNotFoundException(Throwable cause) {
        super(cause);
    }
}
