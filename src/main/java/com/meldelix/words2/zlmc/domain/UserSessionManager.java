package com.meldelix.words2.zlmc.domain;

import com.meldelix.words2.common.utils.SocialUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide holder of the current session of each social network, at most one per SNID.
 */
public final class UserSessionManager {
    private static UserSessionManager instance;

    private final Map<SocialUtil.SNID, UserSession> sessions = new ConcurrentHashMap<>();

    private UserSessionManager() {
    }

    public static synchronized UserSessionManager getInstance() {
        if (instance == null) {
            instance = new UserSessionManager();
        }
        return instance;
    }

    /** Replaces any session already held for the network. */
    public synchronized boolean addSession(SocialUtil.SNID snid, UserSession session) {
        sessions.put(snid, session);
        return true;
    }

    public synchronized void deleteSession(SocialUtil.SNID snid) {
        sessions.remove(snid);
    }

    public UserSession getSession(SocialUtil.SNID snid) {
        return sessions.get(snid);
    }
}
