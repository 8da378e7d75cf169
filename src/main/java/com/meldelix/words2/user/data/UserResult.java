/*
 * Carries a user together with claimable items, a daily drip package name and the XP needed for
 * the next level. All four are set once by the constructor and read through getters, with no
 * setters. The item list is stored and returned as the same reference, so callers share it with
 * whoever built the result.
 */
package com.meldelix.words2.user.data;


import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.datamodel.ClaimableItem;

import java.util.List;

/**
 * Wraps the domain user, along with any potential items to claim.
 */
public class UserResult {
    private final User user;
    private final List<ClaimableItem> claimableItems;
    private final String dailyDripPackageName;
    private long xpToNextLevel;

    public UserResult(User iUser, List<ClaimableItem> iClaimableItems, String iDailyDripPackageName, long iXpToNextLevel) {
        user = iUser;
        claimableItems = iClaimableItems;
        dailyDripPackageName = iDailyDripPackageName;
        xpToNextLevel = iXpToNextLevel;
    }

    public User getUser() {
        return user;
    }

    public List<ClaimableItem> getClaimableItems() {
        return claimableItems;
    }

    public String getDailyDripPackageName() {
        return dailyDripPackageName;
    }

    public long getXpToNextLevel() {
        return xpToNextLevel;
    }
}
