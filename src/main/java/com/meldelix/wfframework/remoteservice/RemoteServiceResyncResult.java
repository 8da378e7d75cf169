package com.meldelix.wfframework.remoteservice;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;

import java.util.List;

/**
 * Games and moves returned by a resync. Both lists are stored as passed and either may be null.
 */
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

    public List<Move> getMoves() {
        return moves;
    }
}
