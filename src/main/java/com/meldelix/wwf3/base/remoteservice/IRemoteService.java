/*
 * Nests the PollType enum of eight constants inside an interface that declares no methods.
 */
package com.meldelix.wwf3.base.remoteservice;

public interface IRemoteService {

    public static enum PollType {
        Timer,
        EmptyDB,
        Game,
        Load,
        INITIAL,
        STARTUP,
        FORCED,
        REGULAR
    }
}
