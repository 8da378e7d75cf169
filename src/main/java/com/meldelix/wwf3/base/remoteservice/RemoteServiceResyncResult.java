/*
 * Carries the games and moves from a resync as one mutable pair. The constructor stores both lists
 * as given and the setters replace them, so holder and caller share the same list objects. Null
 * lists are stored as they are.
 */
package com.meldelix.wwf3.base.remoteservice;

import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.move.data.Move;

import java.util.List;

public class RemoteServiceResyncResult {
    private List<Game> games;
    private List<Move> moves;

    public RemoteServiceResyncResult(final List<Game> games, final List<Move> moves) {
        this.games = games;
        this.moves = moves;
    }

    public List<Game> getGames() {
        return games;
    }

    public void setGames(final List<Game> games) {
        this.games = games;
    }

    public List<Move> getMoves() {
        return moves;
    }

    public void setMoves(final List<Move> moves) {
        this.moves = moves;
    }
}
