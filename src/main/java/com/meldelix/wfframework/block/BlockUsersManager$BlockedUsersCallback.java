package com.meldelix.wfframework.block;

import java.util.List;

/**
 * Told the ids of the blocked users, or why they could not be fetched or blocked.
 */
public interface BlockUsersManager$BlockedUsersCallback {
    void onBlockedUsersFinished(List<Long> blockedUsers);

    void onBlockedUsersError(String errorMessage);
}
