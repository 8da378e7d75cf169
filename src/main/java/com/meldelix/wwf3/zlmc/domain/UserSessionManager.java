/*
 * Holds at most one UserSession per social network id, with getInstance lazily creating the one
 * instance under the class lock. Writes are synchronized, while getSession reads the concurrent
 * map without locking.
 */
package com.meldelix.wwf3.zlmc.domain;

import com.meldelix.words2.common.utils.SocialUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UserSessionManager {

    private final Map<SocialUtil.SNID, UserSession> sessions = new ConcurrentHashMap<SocialUtil.SNID, UserSession>();

    private static UserSessionManager instance = null;

    private UserSessionManager()
    {

    }

    public static synchronized UserSessionManager getInstance()
    {
        if (instance == null) {
            instance = new UserSessionManager();
        }

        return instance;
    }

    /**
     * A second session for the same id replaces the first, and the result is always true.
     */
    public final synchronized boolean addSession(SocialUtil.SNID snid, UserSession session) {
        sessions.put(snid, session);
        return true;
    }

    public final synchronized void deleteSession(SocialUtil.SNID snid) {
        sessions.remove(snid);
    }

    public final UserSession getSession(SocialUtil.SNID snid) {
        return sessions.get(snid);
    }
}
