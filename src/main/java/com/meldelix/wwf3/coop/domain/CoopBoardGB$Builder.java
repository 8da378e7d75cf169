/*
 * A fluent setter contract for assembling a CoopBoardGB. Each setter returns the builder so the
 * calls can be chained, and build() produces the board from the values set.
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.wwf3.coop.data.CoopMove;

import java.util.List;

public abstract class CoopBoardGB$Builder {
    public abstract CoopBoardGB$Builder gameId(long gameId);

    public abstract CoopBoardGB$Builder gameMode(int gameMode);

    public abstract CoopBoardGB$Builder gameLang(String gameLang);

    public abstract CoopBoardGB$Builder seed(int seed);

    public abstract CoopBoardGB$Builder moves(List<CoopMove> moves);

    public abstract CoopBoardGB build();
}
