/*
 * Chained builder for CoopNewMoveGB's user id, team id and points.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

public abstract class CoopNewMoveGB$Builder {

    public abstract CoopNewMoveGB$Builder userId(long userId);

    public abstract CoopNewMoveGB$Builder teamId(long teamId);

    public abstract CoopNewMoveGB$Builder points(int points);

    public abstract CoopNewMoveGB build();
}
