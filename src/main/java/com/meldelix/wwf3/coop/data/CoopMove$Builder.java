/*
 * Abstract builder for CoopMove that sets the three long ids and the boxed Integer points before
 * build.
 */
package com.meldelix.wwf3.coop.data;

public abstract class CoopMove$Builder {
    public abstract CoopMove$Builder id(long id);

    public abstract CoopMove$Builder gameId(long gameId);

    public abstract CoopMove$Builder userId(long userId);

    public abstract CoopMove$Builder points(Integer points);

    public abstract CoopMove build();
}
