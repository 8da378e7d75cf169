/*
 * Concrete final CoopBoardGB value that the Gson adapter instantiates; it forwards all five fields
 * unchanged to its superclass constructor.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.meldelix.wwf3.coop.data.models.CoopMove;

import java.util.List;

final class AutoValue_CoopBoardGB extends $AutoValue_CoopBoardGB {
    AutoValue_CoopBoardGB(long gameId, int gameMode, int seed, String gameLang, List<CoopMove> moves) {
        super(gameId, gameMode, seed, gameLang, moves);
    }
}
