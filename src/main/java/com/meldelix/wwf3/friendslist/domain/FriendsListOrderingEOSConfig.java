package com.meldelix.wwf3.friendslist.domain;

import com.meldelix.wfframework.eos.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Config for the ordering of the FriendsList.
 * Holds the number of days used as the persistence window for the ordering.
 */
@Singleton
public class FriendsListOrderingEOSConfig {
    /**
     * Fixed at 3 with no setter, so every caller sees the same three-day window.
     */
    private int persistentDays = 3;

    @Inject
    public FriendsListOrderingEOSConfig() { }

    public int getPersistentDays(){
        return persistentDays;
    }

    /**
     * Whether the new-and-recent section stands above discover; read at each call. The variable
     * name "new_and_recent_above_discover" is chosen here.
     */
    public boolean isAboveDiscover() {
        return EOSManager.getOptimizationVariable(EOSManager.getInstance().getOptimization("wwf2_badge_friendslist_ordering"), "new_and_recent_above_discover", false);
    }
}
