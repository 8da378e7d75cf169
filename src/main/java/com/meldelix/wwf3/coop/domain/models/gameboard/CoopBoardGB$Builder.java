/*
 * Builder for CoopBoardGB: each setter records one field and returns the builder for chaining, and
 * build() produces the finished board.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.meldelix.wwf3.coop.data.models.CoopMove;

import java.util.List;

public abstract class CoopBoardGB$Builder {

    public abstract CoopBoardGB$Builder gameId(long gameId);

    public abstract CoopBoardGB$Builder gameLang(String gameLang);

    public abstract CoopBoardGB$Builder gameMode(int gameMode);

    public abstract CoopBoardGB$Builder seed(int seed);

    public abstract CoopBoardGB$Builder moves(List<CoopMove> moves);

    public abstract CoopBoardGB build();
}
