/*
 * Declares one call for submitting a played move; its outcome comes back through the callback,
 * since the method returns nothing.
 */
package com.meldelix.wfframework.network.move;

import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;
import java.util.Map;

/**
 * Sends a move to the game server.
 */
public interface MoveProvider {
    /**
     * The board position, word, score and cells describe the move; update carries extra string
     * entries.
     */
    void sendMove(long gameId, long userId, int type, int startRow, int startCol, int direction, String word,
                  int score, int moveNumber, List<Map<String, Object>> cells, Map<String, String> update,
                  IRemoteServiceCallback<Move> callback);
}
