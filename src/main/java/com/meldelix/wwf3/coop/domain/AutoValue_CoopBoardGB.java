/*
 * Concrete CoopBoardGB type built by read; its constructor forwards all five values unchanged to
 * the superclass constructor.
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.wwf3.coop.data.CoopMove;

import java.util.List;

final class AutoValue_CoopBoardGB extends $AutoValue_CoopBoardGB {

    AutoValue_CoopBoardGB(long gameId, int gameMode, int seed, String gameLang, List<CoopMove> moves) {
        super(gameId, gameMode, seed, gameLang, moves);
    }
}
