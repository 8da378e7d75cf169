package com.meldelix.wfframework.datamodel;

/**
 * Something a player does in a game that is stored locally and sent to the server in order:
 * a Move or a PartialMove.
 */
public abstract class GameAction extends ModelObject {

    public GameAction() {
    }

    public GameAction(int primaryKey) {
        super(primaryKey);
    }

    public abstract long getGameId();
}
