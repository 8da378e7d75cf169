package com.meldelix.wfframework.datamodel;

import java.util.List;

/**
 * A user read from the server together with what came with it: local notifications to schedule,
 * claimable items and the daily drip package.
 */
public class UserResult {
    private final User user;
    private final List<LocalNotification> localNotifications;
    private final List<ClaimableItem> claimableItems;
    private final String dailyDripPackageName;

    public UserResult(User user, List<LocalNotification> localNotifications, List<ClaimableItem> claimableItems, String dailyDripPackageName) {
        this.user = user;
        this.localNotifications = localNotifications;
        this.claimableItems = claimableItems;
        this.dailyDripPackageName = dailyDripPackageName;
    }

    public User getUser() {
        return user;
    }

    public List<LocalNotification> getLocalNotifications() {
        return localNotifications;
    }

    public List<ClaimableItem> getClaimableItems() {
        return claimableItems;
    }

    public String getDailyDripPackageName() {
        return dailyDripPackageName;
    }
}
